// Stand-in for ChatKit's com.stfalcon.chatkit.commons.ImageLoader (the library is served by no
// registry here): the app's hook that loads an image URL into an ImageView for the chat lists.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

import androidx.annotation.Nullable;

public interface ImageLoader {
    void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload);
}
