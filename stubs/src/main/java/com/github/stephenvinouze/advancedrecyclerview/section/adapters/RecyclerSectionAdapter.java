// Stand-in for AdvancedRecyclerView 2.0.x (com.github.stephenvinouze.advancedrecyclerview):
// RecyclerSectionAdapter, written from how this app calls it. Written in Java so that Kotlin
// callers can use both property and getter/setter forms.
package com.github.stephenvinouze.advancedrecyclerview.section.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A RecyclerAdapter that groups its items into sections by the key that {@code section} gives
 * each item, and shows a header row before each section's items. Items with equal keys share one
 * section; sections come in the order of their first item, and each section lists its items in
 * list order. Item positions (in binds, clicks, selection and {@link #getItems()}) are indexes into
 * the items and do not count headers; a section position is the index of a section.
 * The sections are built again whenever the adapter is notified of a change.
 */
public abstract class RecyclerSectionAdapter<S, M> extends RecyclerAdapter<M> {

    private static final int ITEM_VIEW_TYPE = 0;
    private static final int SECTION_VIEW_TYPE = 1;

    private final Function1<M, S> section;

    private boolean built;
    private final List<S> sections = new ArrayList<>();
    /** For each row: the item position, or -(section position + 1) for a header. */
    private int[] rows = new int[0];
    private int[] rowOfItem = new int[0];

    public RecyclerSectionAdapter(Context context, Function1<M, S> section) {
        super(context);
        this.section = section;
    }

    /** Rebuilds the sections on each change; registered once a list shows the adapter, so that callers may still set stable ids before. */
    private final RecyclerView.AdapterDataObserver changes = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { built = false; }
        @Override public void onItemRangeChanged(int positionStart, int itemCount) { built = false; }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { built = false; }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { built = false; }
        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { built = false; }
    };
    private int attached;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (attached++ == 0) registerAdapterDataObserver(changes);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (--attached == 0) unregisterAdapterDataObserver(changes);
    }

    /** Creates the view of a section header. */
    protected abstract View onCreateSectionItemView(ViewGroup parent, int viewType);

    /** Fills a section header with the section at sectionPosition. */
    protected abstract void onBindSectionItemView(View sectionView, int sectionPosition);

    @Override
    public void setItems(List<M> items) {
        built = false;
        super.setItems(items);
        build();
    }

    /** The key of the section at sectionPosition, or null when there is no such section. */
    public S sectionAt(int sectionPosition) {
        build();
        return sectionPosition >= 0 && sectionPosition < sections.size() ? sections.get(sectionPosition) : null;
    }

    @Override
    public int getItemCount() {
        build();
        return rows.length;
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        build();
        return rows[adapterPosition] < 0 ? SECTION_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    protected View createView(ViewGroup parent, int viewType) {
        return viewType == SECTION_VIEW_TYPE ? onCreateSectionItemView(parent, viewType) : onCreateItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int adapterPosition) {
        build();
        int row = rows[adapterPosition];
        if (row < 0) {
            onBindSectionItemView(holder.itemView, -row - 1);
        } else {
            onBindItemView(holder.itemView, row);
        }
    }

    @Override
    protected int itemPositionOf(int adapterPosition) {
        build();
        return adapterPosition < rows.length && rows[adapterPosition] >= 0 ? rows[adapterPosition] : -1;
    }

    @Override
    protected int adapterPositionOf(int position) {
        build();
        return rowOfItem[position];
    }

    private void build() {
        if (built) return;
        List<M> items = getItems();
        Map<S, List<Integer>> groups = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            S key = section.invoke(items.get(i));
            List<Integer> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(i);
        }
        sections.clear();
        rows = new int[items.size() + groups.size()];
        rowOfItem = new int[items.size()];
        int row = 0;
        for (Map.Entry<S, List<Integer>> entry : groups.entrySet()) {
            sections.add(entry.getKey());
            rows[row++] = -sections.size();
            for (int item : entry.getValue()) {
                rowOfItem[item] = row;
                rows[row++] = item;
            }
        }
        built = true;
    }
}
