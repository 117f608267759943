/*
 * Stand-in for libzxing (com.xys.libzxing), which no registry here serves. Scanning a QR code with
 * the camera is a device and is not rebuilt: this plain screen says so, and leaving it returns
 * RESULT_CANCELED (no code scanned).
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("扫一扫需要相机，本机无法扫描");
        text.setGravity(Gravity.CENTER);
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
