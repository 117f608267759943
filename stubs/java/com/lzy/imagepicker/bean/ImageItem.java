/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), which no registry here serves: a picked picture.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the picture file. */
    public String path;
}
