package com.almevel.waterworks.feature.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * 下载完成广播: registered by HomeFragment.downloadAPK for DownloadManager.ACTION_DOWNLOAD_COMPLETE.
 * Opens the installer for the downloaded APK, as HomeFragment's update task does: only when the
 * file is there and signed like the installed app; otherwise the file is deleted.
 */
public class DownloadReceiver extends BroadcastReceiver {
    private String apkFilePath;

    public DownloadReceiver(String apkFilePath) {
        this.apkFilePath = apkFilePath;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 只接收一次
        try {
            // The receiver acts on the first completion broadcast only. Unregistering twice throws
            // IllegalArgumentException, which is caught.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        File file = new File(apkFilePath);
        // No file, from a failed or removed download, means nothing to install.
        if (!file.exists()) {
            return;
        }
        // The installer opens only for a matching signature; any other file is deleted so it is
        // not offered again.
        if (HomeFragment.hasSameSignature(context, file)) {
            HomeFragment.openFile(context, file);
        } else {
            file.delete();
        }
    }
}
