/*
 * Detail screen for one invoice. handlerIntent reads a code from the PARAM_USERCODE extra, and
 * initUiAndListener asks the presenter for that invoice's details. Showsuccess stores the parsed
 * DzfpDetail2Bean and asks the presenter to download its PDF under a file name built from the
 * invoice number, and showPDF can render such a file. dzfpDetail2Bean is the shared state: it
 * stays null until Showsuccess runs, and until then the save button does nothing. Once it is set,
 * a tap posts the bean's download URL to ConstansUrl.xzdzfp on a new thread and writes the
 * response into a timestamped file.
 */
package com.almevel.waterworks.feature.dianzifapiao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.dianzifapiao.DianzifapiaoContract;
import com.almevel.waterworks.feature.dianzifapiao.data.DzfpDetail2Bean;
import com.almevel.waterworks.feature.dianzifapiao.presenter.Dzfpdetail2Presenter;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;

import rx.functions.Action1;

public class DzfpDetail2Activity extends BaseActivity<Dzfpdetail2Presenter> implements DianzifapiaoContract.IDzfpDetail2View
{

    private Gson mGson;
    /**
     * 用户编号
     */
    private String invoicecode;
    /**
     * The value stored under this key is an invoice code: start writes it and handlerIntent reads
     * it back into invoicecode.
     */
    public static final String PARAM_USERCODE = "PARAM_USERCODE";
    /**
     * Set only in Showsuccess; the click handler and downloadImage both read its download URL.
     */
    private DzfpDetail2Bean dzfpDetail2Bean;
    @Bind(R.id.tv_xzfp)
    TextView tv_xzfp;
    @Bind(R.id.pdfv_dzfqdetail2_dzfppdf)
    PDFView pdfv_dzfqdetail2_dzfppdf;

    @Override
    public int initContentView() {
        return R.layout.activity_dzfpdetail2;
    }

        @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("电子发票详情");
        mGson = new Gson();
        showProgressDialog();
            // invoicecode is the value handlerIntent took from the extra; when the extra is absent
            // it stays null and is passed on as null.
            getPresenter().getData(UserInfoCache.getMyUserInfo().getUserid(),invoicecode);
        // throttleFirst keeps only the first tap in any one-second window, so a quick double tap
        // starts a single download thread; bindSubscription ties the subscription to the activity.
        bindSubscription( RxView.clicks(tv_xzfp).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (dzfpDetail2Bean == null) {
                            return;
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the UI thread because downloadImage does blocking
                                // network and file I/O; taps before Showsuccess are ignored above.
                                downloadImage(ConstansUrl.xzdzfp,dzfpDetail2Bean.getInvoicedlurl());
                            }
                        }).start();

                    }
                }));
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // bundle is dereferenced directly, so the activity has to be started with extras, as start
        // does.
        if (bundle.containsKey(PARAM_USERCODE)) {
            invoicecode = bundle.getString(PARAM_USERCODE);
        }
    }

    @Nullable
    @Override
    protected Dzfpdetail2Presenter createPresenter() {
        return new Dzfpdetail2Presenter(this);
    }

    @Override
    public void Showerror(String error, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, error, _type);
    }

    @Override
    public void Showsuccess(String message) {
        hideProgressDialog();
        dzfpDetail2Bean = mGson.fromJson(message, DzfpDetail2Bean.class);
        // Re-opens the progress dialog that was just hidden, but only when the invoice date is
        // non-empty; with an empty date the download below runs with no dialog.
        if (StringUtil.isNotEmpty(dzfpDetail2Bean.getInvoicedate())) {
            showProgressDialog();
        }
        // The name is built from the invoice number, so invoiceno 123 gives 电子发票_123.pdf.
        getPresenter().downloadUrl(dzfpDetail2Bean.getInvoicedlurl(),"电子发票_"+dzfpDetail2Bean.getInvoiceno()+".pdf");
    }

    /**
     * 用于本页的跳转
     */
    public static void start(Context context, String usercode) {
        Intent intent = new Intent();
        intent.setClass(context, DzfpDetail2Activity.class);
        intent.putExtra(PARAM_USERCODE, usercode);
        context.startActivity(intent);
    }

    public void showPDF(File fdfFile)
    {
        // getWidth returns 0 until the view has been laid out; the height is set to 70% of the
        // width, so a width of 1000 px gives a height of 700 px.
        int width = pdfv_dzfqdetail2_dzfppdf.getWidth();
        int width_1 = (int) (width * 0.7);
        pdfv_dzfqdetail2_dzfppdf.setLayoutParams(new LinearLayout.LayoutParams(width, width_1));

        pdfv_dzfqdetail2_dzfppdf.fromFile(fdfFile ).load();

    }


    /**
     * Does blocking network and file I/O, so it has to run off the main thread. Every toast it
     * shows goes through runOnUiThread.
     */
    public  void downloadImage(String _url, String _imageURL) {
        // The millisecond timestamp gives each save its own file under the cache directory's DCIM
        // folder; the .jpg name is kept whatever bytes the server sends back.
        File _apkTempFile = new File(PublicTool.imagesCacheDirFile.getPath()+"/DCIM", "jnrdfp_"+new Date().getTime()+".jpg");
        if (!_apkTempFile.exists()) {
            try {
                // Failures here are swallowed; if the file cannot be created, opening the stream
                // below throws, is caught, and the save counts as failed.
                _apkTempFile.getParentFile().mkdirs();
                _apkTempFile.createNewFile();
            } catch (Exception e) {
            }
        }
        FileOutputStream fos = null;
        BufferedReader reader = null;
        InputStream is = null;
        boolean _saved = false;
        try {
            fos = new FileOutputStream(_apkTempFile);
            List<Part> _partlist = new ArrayList<Part>();
            String _params = "{\"pdfurl\":\""+_imageURL+"\"}";
            String _deviceid = ObjUtil.getDeviceId(this);
            String _appid = "APPCLIENT";
            if (_params != null && !_params.equals("")) {
                try {
                    // The JSON parameter is AES-encrypted into the data part; if encryption
                    // throws, the part is left out and the request is still sent without it.
                    _partlist.add(new StringPart("data", AESOperator.getInstance().encrypt(_params), "utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The deviceid part is added only when ObjUtil returns a non-empty id.
            if (_deviceid != null && !_deviceid.equals("")) {
                _partlist.add(new StringPart("deviceid", _deviceid, "utf-8"));
            }
            if (_appid != null && !_appid.equals("")) {
                _partlist.add(new StringPart("appid", _appid, "utf-8"));
            }
            HttpClient hc = null;
                PostMethod method = new PostMethod(_url);
                hc = new HttpClient();
                // The appid part is always present, so this branch always runs and the request
                // always has at least one part.
                if (_partlist != null && _partlist.size() > 0) {
                    Part[] _parts = new Part[_partlist.size()];
                    for (int i = 0; i < _partlist.size(); i++) {
                        _parts[i] = _partlist.get(i);
                    }
                    MultipartRequestEntity mre = new MultipartRequestEntity(_parts, method.getParams());
                    method.setRequestEntity(mre);
                    try {
                        int statusCode = hc.executeMethod(method);
                        // Only a 200 response is copied into the file; any other status leaves it
                        // empty and no success toast is shown.
                        if (statusCode == HttpStatus.SC_OK) {
                             is = method.getResponseBodyAsStream();
                            reader = new BufferedReader(new InputStreamReader(is));
                            // 得到文件总长度
                            long total = method.getResponseContentLength();
                            // The body is copied in chunks of up to 128 bytes until read returns
                            // -1, and only then is the save marked as done.
                            byte[] buffer = new byte[128];
                            int ch = -1;
                            while ((ch = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, ch);
                            }
                            _saved = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("eeeee", e.getMessage());
                    } finally {
                        // The output stream is closed here whether the request succeeded or threw,
                        // before the outer finally closes the input stream.
                        fos.close();
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }
        // The success toast runs only when the response body was copied into the file.
        if (!_saved) {
            // Deleting the file keeps a failed or partial download from staying in the DCIM
            // folder.
            _apkTempFile.delete();
            runOnUiThread(() -> ToastUtils.showShort(DzfpDetail2Activity.this, "发票保存失败", 1));
            return;
        }
        // The path is copied into a final local so the UI-thread Runnable can use it in the toast
        // text.
        final String _path = _apkTempFile.getPath();
        runOnUiThread(new Runnable() {
            public void run() {
                ToastUtils.showShort(DzfpDetail2Activity.this, "发票保存成功，已将发票以图片形式保存到“" + _path + "”", 1);
            }
        });
    }

}
