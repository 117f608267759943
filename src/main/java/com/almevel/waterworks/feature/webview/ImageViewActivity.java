/*
 * Shows local picture files, one per added ImageView, under the title "查看图片". handlerIntent stores
 * the path array from the extras, and initUiAndListener builds the views from it. If the array is
 * still null at that point, only the title is set.
 */
package com.almevel.waterworks.feature.webview;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;

/**
 * 查看图片: shows, one under the other, the local image files named by the String[] extra
 * "img_array".
 */
public class ImageViewActivity extends BaseActivity {
    public static final String PARAM_IMG_ARRAY = "img_array";

    private String[] mImgArray;

    @Override
    public int initContentView() {
        return R.layout.activity_imageview;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("查看图片");
        LinearLayout ll_images = (LinearLayout) findViewById(R.id.ll_images);
        // Without the extra, the screen keeps its title and an empty image list.
        if (mImgArray == null) {
            return;
        }
        for (String path : mImgArray) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each file is decoded at full size. A path that fails to decode gives null, which
            // leaves that image view empty. adjustViewBounds with a wrap_content height keeps the
            // picture's aspect ratio at full width.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            ll_images.addView(imageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        mImgArray = bundle.getStringArray(PARAM_IMG_ARRAY);
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }
}
