/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), which no registry here serves: the loader the
 * app gives the picker to show pictures.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
