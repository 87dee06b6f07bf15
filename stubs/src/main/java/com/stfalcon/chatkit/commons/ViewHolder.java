// Stand-in for ChatKit's com.stfalcon.chatkit.commons.ViewHolder (the library is served by no
// registry here): a RecyclerView holder that binds one item.
package com.stfalcon.chatkit.commons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(DATA data);
}
