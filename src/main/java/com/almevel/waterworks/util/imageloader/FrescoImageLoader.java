/*
 * Lets the ImagePicker library load its pictures through Fresco's pipeline. A path starting with
 * "http" is fetched as a URL and any other path as a local file, resized to the requested size
 * when one is given. The decoded bitmap is set on the view on the UI thread. clearMemoryCache
 * empties Fresco's memory caches.
 */
package com.almevel.waterworks.util.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.datasource.DataSource;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker's picture loader, on Fresco's image pipeline.
 */
public class FrescoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, final ImageView imageView, int width, int height) {
        // Only the prefix is checked, so both http and https addresses count as remote. Every
        // other string is taken as a file path.
        Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // A zero or negative width or height skips resizing, and the picture loads at its decoded
        // size.
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        // The activity is passed as caller context. Results arrive on the UI thread through the
        // immediate executor, so the view can be set directly.
        Fresco.getImagePipeline().fetchDecodedImage(request.build(), activity).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline recycles its bitmap after this call, so the view gets a copy.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            // A failed load leaves the view as it was.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }
}
