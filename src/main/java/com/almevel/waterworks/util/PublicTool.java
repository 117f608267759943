package com.almevel.waterworks.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

public class PublicTool {

    /**
     * Root of the shared storage; pictures for the gallery go below it.
     */
    public static File imagesCacheDirFile = Environment.getExternalStorageDirectory();

    /**
     * The app's own picture folder (photos, downloads, temporary files).
     */
    public static String imagesCacheDirPath = imagesCacheDirFile.getPath() + "/redian/images";

    /**
     * Saves the bitmap as a JPEG under DCIM/Camera and lets the gallery index it. Returns whether
     * the file was written.
     */
    public static boolean saveBmp2Gallery(Context context, Bitmap bmp, String fileName) {
        File dir = new File(imagesCacheDirFile, "DCIM/Camera");
        // mkdirs returns false both when the folder exists and when it cannot be made. A real
        // failure surfaces as the IOException below.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            writeJpeg(bmp, file, 90);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan runs asynchronously. True means the file is written, not that the gallery lists
        // it yet.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return true;
    }

    /**
     * Writes the bitmap to the file as a JPEG of that quality.
     */
    static void writeJpeg(Bitmap bmp, File file, int quality) throws IOException {
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    /**
     * Writes Base64 picture data (a "data:...;base64," prefix is allowed) to a new JPEG file in
     * dirPath.
     */
    public static File base64ToFile(String base64, String dirPath) throws FileNotFoundException {
        // Without a comma, indexOf gives -1, so the whole string is taken as data.
        String data = base64.substring(base64.indexOf(',') + 1);
        File dir = new File(dirPath);
        dir.mkdirs();
        // A random name per call, so earlier files are never overwritten.
        File file = new File(dir, StringUtil.PublicGetUUID() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(Base64.getMimeDecoder().decode(data));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * A duration in milliseconds as days, hours and minutes, e.g. "1天2小时5分钟".
     */
    public static String timeStampToTime(long millis) {
        // Seconds are dropped. For example, 90,300,000 ms is 1505 minutes, which is 1 day, 1 hour
        // and 5 minutes, giving "1天1小时5分钟".
        long minutes = millis / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are written whenever days are, even as 0, for example "1天0小时3分钟".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes % 60).append("分钟");
        return sb.toString();
    }
}
