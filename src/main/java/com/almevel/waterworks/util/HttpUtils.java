/*
 * Wraps the OkHttpUtils request builders in a lazily created singleton, so callers can send GET,
 * form POST, multipart file POST and JSON string POST requests with one call. Each method builds a
 * fresh request and gives it a 10-second connect timeout and 20-second read and write timeouts
 * (1000 * 10 and 1000 * 20 milliseconds). It then hands the response to the caller's Callback
 * without waiting. Only requestForFile tags its request with a Context, and cancel later uses that
 * tag to drop those requests.
 */
package com.almevel.waterworks.util;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Http工具类，用于网络访问
 */

public class HttpUtils {

    private HttpUtils() {
    }


    /**
     * Holder idiom: INSTANCE is created only when getInstance first touches this nested class, and
     * JVM class initialization makes that happen once.
     */
    private static class HttpUtilsHolder {
        private static final HttpUtils INSTANCE = new HttpUtils();
    }

    public static final HttpUtils getInstance() {
        return HttpUtilsHolder.INSTANCE;
    }

    public void requestForGetMultiParams(String url, HashMap<String, String> params, Callback callBack) {
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    /**
     * Same as requestForGetMultiParams, but every entry of heaed is also sent as a request header.
     */
    public void requestForGetHaredMultiParams(String url,HashMap<String,String> heaed, HashMap<String, String> params, Callback callBack) {
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .headers(heaed)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    public void requestForGet(String url, Callback callBack) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    public void requsetForPost(String url, Callback callBack) {
        OkHttpUtils.post()
                .url(url)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    /**
     * Sends a single query parameter, e.g. key "id" and value "7" add id=7 to the url's query.
     */
    public void requestForGetOneParams(String url, String key, String value, Callback callBack) {
        OkHttpUtils.get()
                .url(url)
                .addParams(key, value)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    public void requestForPostMultiParams(String url, HashMap<String, String> params, Callback callBack) {
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    public void requestForPostOneParams(String url, String key, String value, Callback callBack) {
        OkHttpUtils.post()
                .url(url)
                .addParams(key, value)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    /**
     * Multipart POST: every file in files is attached under the same form field key, with its own
     * name as the file name, and params are added as plain form fields. For a.jpg and b.jpg with
     * key "img", the body holds two "img" parts. An empty list sends only the fields, and a null
     * list throws before any request is built.
     */
    public void requestForPostFileParams(String url, String key, List<File> files, HashMap<String, String> params, Callback callBack) {
        PostFormBuilder builder = OkHttpUtils.post();
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                builder = builder.addFile(key, file.getName(), files.get(i));
            }
        }

        builder.url(url)
                .params(params)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }

    public void requestForPostFilesParams(String url, String type, HashMap<String, File> fileMap, HashMap<String, String> params, Callback callBack) {


    }


    /**
     * Sends json as the raw request body rather than as form fields.
     */
    public void requestForPostJsonParams(String url, String json, Callback callBack) {
        OkHttpUtils.postString()
                .url(url)
                .content(json)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }


    /**
     * A GET request, despite the name. Its request is the only one tagged with context, so
     * cancel(context) can stop it.
     */
    public void requestForFile(String url,HashMap<String,String> params, Context context, Callback callBack) {
        OkHttpUtils.get()
                .url(url)
                .tag(context)
                .params(params)
                .build()
                .connTimeOut(1000 * 10)
                .readTimeOut(1000 * 20)
                .writeTimeOut(1000 * 20)
                .execute(callBack);
    }


    /**
     * Cancels requests whose tag equals context; in this class only requestForFile sets such a
     * tag.
     */
    public void cancel(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }


}
