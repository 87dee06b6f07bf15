// Stand-in for AdvancedRecyclerView 2.0.x (com.github.stephenvinouze.advancedrecyclerview):
// RecyclerAdapter, written from how this app calls it. Written in Java so that Kotlin callers can
// use both the property forms (items, choiceMode, onClick, selectedItemViews) and the
// getter/setter forms of the same members.
package com.github.stephenvinouze.advancedrecyclerview.core.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A RecyclerView adapter over a list of items. Subclasses create and bind one view per item.
 * The list given to {@link #setItems} is kept, not copied: a caller that changes it afterwards
 * calls notifyDataSetChanged. A tap on an item updates the selection according to the choice
 * mode, then calls {@link #getOnClick()} with the view and the item's position.
 */
public abstract class RecyclerAdapter<M> extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder> {

    /** Holds the view that the subclass created. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected final Context context;

    private List<M> items = new ArrayList<>();
    private ChoiceMode choiceMode = ChoiceMode.NONE;
    private Function2<View, Integer, Unit> onClick;
    private final TreeSet<Integer> selectedPositions = new TreeSet<>();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /** Creates the view of one item. */
    protected abstract View onCreateItemView(ViewGroup parent, int viewType);

    /** Fills the view with the item at position (an index into {@link #getItems()}). */
    protected abstract void onBindItemView(View view, int position);

    public List<M> getItems() {
        return items;
    }

    /** Replaces the items (keeping the given list) and clears the selection. */
    public void setItems(List<M> items) {
        this.items = items;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public ChoiceMode getChoiceMode() {
        return choiceMode;
    }

    public void setChoiceMode(ChoiceMode choiceMode) {
        this.choiceMode = choiceMode;
    }

    public Function2<View, Integer, Unit> getOnClick() {
        return onClick;
    }

    public void setOnClick(Function2<View, Integer, Unit> onClick) {
        this.onClick = onClick;
    }

    /**
     * Flips the selection of the item at position. In SINGLE mode selecting an item unselects the
     * others; in NONE mode, and for a position outside the items, nothing changes.
     */
    public void toggleItemView(int position) {
        if (choiceMode == ChoiceMode.NONE || position < 0 || position >= items.size()) return;
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            if (choiceMode == ChoiceMode.SINGLE) {
                for (Integer other : new ArrayList<>(selectedPositions)) {
                    selectedPositions.remove(other);
                    notifyItemChanged(adapterPositionOf(other));
                }
            }
            selectedPositions.add(position);
        }
        notifyItemChanged(adapterPositionOf(position));
    }

    public boolean isItemViewToggled(int position) {
        return selectedPositions.contains(position);
    }

    /** The positions of the selected items, in ascending order. */
    public List<Integer> getSelectedItemViews() {
        return new ArrayList<>(selectedPositions);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = createView(parent, viewType);
        if (view.getLayoutParams() == null) {
            boolean horizontal = parent instanceof RecyclerView
                    && ((RecyclerView) parent).getLayoutManager() != null
                    && ((RecyclerView) parent).getLayoutManager().canScrollHorizontally();
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            int position = itemPositionOf(adapterPosition);
            if (position >= 0) handleClick(v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int adapterPosition) {
        onBindItemView(holder.itemView, adapterPosition);
    }

    /** Creates the view for a row of this view type; the section adapter adds header rows. */
    protected View createView(ViewGroup parent, int viewType) {
        return onCreateItemView(parent, viewType);
    }

    /** The item position shown at an adapter position, or -1 for a row that is not an item. */
    protected int itemPositionOf(int adapterPosition) {
        return adapterPosition;
    }

    /** The adapter position at which the item at position is shown. */
    protected int adapterPositionOf(int position) {
        return position;
    }

    private void handleClick(View view, int position) {
        if (choiceMode == ChoiceMode.MULTIPLE || (choiceMode == ChoiceMode.SINGLE && !isItemViewToggled(position))) {
            toggleItemView(position);
        }
        if (onClick != null) onClick.invoke(view, position);
    }
}
