/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), which no registry here serves: the picker's
 * settings and the result code and extra under which ImageGridActivity returns its pictures.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {

    /** Result code of ImageGridActivity when it returns pictures. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Extra holding the returned pictures, an ArrayList of bean.ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean crop;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Cropping is a touch editor of the picker's own and is not rebuilt; the flag is kept only. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }
}
