/*
 * Stand-in for okhttputils (com.zhy:okhttputils), which no registry here serves: the entry point
 * of its request builders. The requests themselves go through OkHttp 2.7.5.
 */
package com.zhy.http.okhttp;

import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** GET; params go into the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** POST of a form; with files it is sent as multipart/form-data. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** POST with a string as the whole body. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Cancels the running and waiting requests that carry this tag. */
    public void cancelTag(Object tag) {
        client.cancel(tag);
    }
}
