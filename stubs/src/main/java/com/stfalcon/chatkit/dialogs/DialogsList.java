// Stand-in for ChatKit's com.stfalcon.chatkit.dialogs.DialogsList (the library is served by no
// registry here): the RecyclerView of the conversations, one row per dialog.
package com.stfalcon.chatkit.dialogs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IDialog;

public class DialogsList extends RecyclerView {

    public DialogsList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's dialogs top to bottom, or bottom to top when reversed is true. */
    public <DIALOG extends IDialog<?>> void setAdapter(DialogsListAdapter<DIALOG> adapter, boolean reversed) {
        // ChatKit's DialogsList also hands the style from its XML attributes to the adapter here;
        // this stub applies no style, so rows keep the look of their layout.
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reversed));
        super.setAdapter(adapter);
    }
}
