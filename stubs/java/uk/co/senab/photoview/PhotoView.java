/*
 * Stand-in for PhotoView (uk.co.senab.photoview), which no registry here serves: an ImageView that
 * shows its image. Its pinch zoom is a touch gesture of a device and is not rebuilt.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A picture file (a photo just taken) is decoded here; other addresses go to ImageView. */
    @Override
    public void setImageURI(Uri uri) {
        // PhotoView itself hands every URI to ImageView, then refreshes its zoom.
        if (uri != null && "file".equals(uri.getScheme())) {
            setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        } else {
            super.setImageURI(uri);
        }
    }
}
