package com.almevel.waterworks.feature.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Arrays;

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
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        File file = new File(apkFilePath);
        if (!file.exists()) {
            return;
        }
        if (!hasSameSignature(context, file)) {
            file.delete();
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.shihy.thermo.fileprovider", file);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(install);
    }

    private boolean hasSameSignature(Context context, File apk) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo ownInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return ownInfo.signatures != null && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
