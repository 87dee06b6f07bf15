/*
 * Base fragment for chat dialog lists that builds a Glide image loader in onCreate and acts as the
 * adapter's click and long-click listener. Each image is centre-cropped and shows a placeholder
 * drawable until it loads. Subclasses hold the adapter in dialogsAdapter and pass imageLoader to
 * it after super.onCreate has run. A long press only shows a toast with the dialog's name, while
 * the plain click handler is left for subclasses to implement.
 */
package com.zensavia.sds.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;
import com.zensavia.sds.GlideApp;
import com.zensavia.sds.chat_entities_implementation.Dialog;
import com.zensavia.sds.utils.AppUtils;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogsFragment extends BaseFragment
        implements DialogsListAdapter.OnDialogClickListener<Dialog>,
        DialogsListAdapter.OnDialogLongClickListener<Dialog>{

    /**
     * Not created here; subclasses assign it.
     */
    protected DialogsListAdapter<Dialog> dialogsAdapter;
    protected ImageLoader imageLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                GlideApp.with(getContext()).load(url).centerCrop().placeholder(com.zensavia.sds.R.drawable.image_placeholder).into(imageView);
            }
        };
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDialogLongClick(Dialog dialog) {
        AppUtils.showToast(getContext(), dialog.getDialogName(), false);
    }
}
