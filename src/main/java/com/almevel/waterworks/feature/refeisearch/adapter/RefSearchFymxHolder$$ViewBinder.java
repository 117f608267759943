/*
 * Fills the eight view fields of a RefSearchFymxHolder, seven text views and one image view, from
 * the row's view. Each findRequiredView call fails if its id is absent from the item layout. Each
 * castView call casts to the field's declared type. The holder's constructor reads the text colors
 * of two of these views right after binding, so all eight must be found here first. unbind nulls
 * every field it set, in the same order as bind.
 */
package com.almevel.waterworks.feature.refeisearch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class RefSearchFymxHolder$$ViewBinder<T extends RefSearchFymxHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fymx_cnq, "field 'tv_fymx_cnq'");
    target.tv_fymx_cnq = finder.castView(view, R.id.tv_fymx_cnq, "field 'tv_fymx_cnq'");
    view = finder.findRequiredView(source, R.id.tv_fymx_sfmj, "field 'tv_fymx_sfmj'");
    target.tv_fymx_sfmj = finder.castView(view, R.id.tv_fymx_sfmj, "field 'tv_fymx_sfmj'");
    view = finder.findRequiredView(source, R.id.tv_fymx_dj, "field 'tv_fymx_dj'");
    target.tv_fymx_dj = finder.castView(view, R.id.tv_fymx_dj, "field 'tv_fymx_dj'");
    view = finder.findRequiredView(source, R.id.tv_fymx_ysrf, "field 'tv_fymx_ysrf'");
    target.tv_fymx_ysrf = finder.castView(view, R.id.tv_fymx_ysrf, "field 'tv_fymx_ysrf'");
    view = finder.findRequiredView(source, R.id.tv_fymx_yjrf, "field 'tv_fymx_yjrf'");
    target.tv_fymx_yjrf = finder.castView(view, R.id.tv_fymx_yjrf, "field 'tv_fymx_yjrf'");
    view = finder.findRequiredView(source, R.id.tv_fymx_sqrf, "field 'tv_fymx_sqrf'");
    target.tv_fymx_sqrf = finder.castView(view, R.id.tv_fymx_sqrf, "field 'tv_fymx_sqrf'");
    view = finder.findRequiredView(source, R.id.tv_fymx_wyj, "field 'tv_fymx_wyj'");
    target.tv_fymx_wyj = finder.castView(view, R.id.tv_fymx_wyj, "field 'tv_fymx_wyj'");
    view = finder.findRequiredView(source, R.id.iv_fymx_gnzt, "field 'iv_fymx_gnzt'");
    target.iv_fymx_gnzt = finder.castView(view, R.id.iv_fymx_gnzt, "field 'iv_fymx_gnzt'");
  }

  @Override public void unbind(T target) {
    target.tv_fymx_cnq = null;
    target.tv_fymx_sfmj = null;
    target.tv_fymx_dj = null;
    target.tv_fymx_ysrf = null;
    target.tv_fymx_yjrf = null;
    target.tv_fymx_sqrf = null;
    target.tv_fymx_wyj = null;
    target.iv_fymx_gnzt = null;
  }
}
