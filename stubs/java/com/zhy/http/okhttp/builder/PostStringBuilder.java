/*
 * Stand-in for okhttputils (com.zhy:okhttputils), which no registry here serves: a POST whose
 * whole body is the given string (plain text, UTF-8).
 */
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");

    private String content = "";

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    Request.Builder target(Request.Builder builder) {
        return builder.url(url).post(RequestBody.create(TEXT, content));
    }
}
