/*
 * ButterKnife binder for BrowserActivity. bind finds the webview and progressBar1 views by id in
 * the given source, casts them and stores them in the activity's fields. findRequiredView fails
 * when an id is missing and names the field in its message.
 */
package com.almevel.waterworks.feature.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class BrowserActivity$$ViewBinder<T extends BrowserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
        target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the activity's references to the views once unbinding
        // happens.
        target.webView = null;
        target.progressBar1 = null;
    }
}
