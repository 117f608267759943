/*
 * Connects the WebView and progress bar in WebviewStep4Activity's layout to its fields, and unbind
 * nulls both again. A missing id makes findRequiredView throw during bind.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class WebviewStep4Activity$$ViewBinder<T extends WebviewStep4Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar1 = null;
  }
}
