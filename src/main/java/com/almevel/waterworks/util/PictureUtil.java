/*
 * Bitmap helpers. createCardImage draws a user card picture in code. compressImage downsamples a
 * picture file and rewrites it as a JPEG through PublicTool.writeJpeg.
 */
package com.almevel.waterworks.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.IOException;

public class PictureUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Draws the user card: a blue card with the heat account number and the address.
     */
    public static Bitmap createCardImage(String cardNo, String address, Context context) {
        int width = ResourceUtil.dpToPixel(context, 320);
        // Height is 5/8 of the width. For example, 320 dp at density 2 gives 640 × 400 px.
        int height = width * 5 / 8;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x22, 0x90, 0xCA));
        // The corner radius, margin and text sizes are all fractions of the width, so the card
        // keeps its look at any density. At 640 px wide the radius is 32, the margin 40 and the
        // title text about 45.7 px.
        float radius = width / 20f;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setColor(Color.WHITE);
        float margin = width / 16f;
        paint.setTextSize(width / 14f);
        paint.setFakeBoldText(true);
        canvas.drawText("用户卡", margin, margin + paint.getTextSize(), paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(width / 18f);
        // Text y values are baselines. The number sits one text height below the middle, and the
        // address 2.6 heights below it. A null value prints as just its label.
        canvas.drawText("用热号：" + (cardNo == null ? "" : cardNo), margin, height / 2f + paint.getTextSize(), paint);
        canvas.drawText("地址：" + (address == null ? "" : address), margin, height / 2f + paint.getTextSize() * 2.6f, paint);
        return bitmap;
    }

    /**
     * Scales the picture down to at most 1280 px on its longer side and writes it as a JPEG of
     * the given quality to targetPath. Returns targetPath, or srcPath when it could not be done.
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the size, without pixels, so the sampling factor can be
        // chosen before any memory is spent.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The factor doubles until the longer side fits. A 4000 × 3000 picture gives 2000 at
        // sample 2, then 1000 at sample 4, so it decodes at about 1000 × 750. A file that cannot
        // be read reports size -1, so the sample stays 1 and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File target = new File(targetPath);
        target.getParentFile().mkdirs();
        try {
            PublicTool.writeJpeg(bitmap, target, quality);
            return targetPath;
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            // The bitmap is recycled after the write, whether it succeeded or threw.
            bitmap.recycle();
        }
    }
}
