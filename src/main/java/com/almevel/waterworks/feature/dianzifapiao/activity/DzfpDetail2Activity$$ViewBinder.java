/*
 * ButterKnife binder for DzfpDetail2Activity that fills the activity's two package-visible fields.
 * bind finds each view by id in the source and casts it to the field's type. unbind sets both
 * fields back to null.
 */
package com.almevel.waterworks.feature.dianzifapiao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.almevel.waterworks.R;

public class DzfpDetail2Activity$$ViewBinder<T extends DzfpDetail2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so
    // activity_dzfpdetail2 has to contain both views.
    view = finder.findRequiredView(source, R.id.tv_xzfp, "field 'tv_xzfp'");
    target.tv_xzfp = finder.castView(view, R.id.tv_xzfp, "field 'tv_xzfp'");
    view = finder.findRequiredView(source, R.id.pdfv_dzfqdetail2_dzfppdf, "field 'pdfv_dzfqdetail2_dzfppdf'");
    target.pdfv_dzfqdetail2_dzfppdf = finder.castView(view, R.id.pdfv_dzfqdetail2_dzfppdf, "field 'pdfv_dzfqdetail2_dzfppdf'");
  }

  @Override
  public void unbind(T target) {
    target.tv_xzfp = null;
    target.pdfv_dzfqdetail2_dzfppdf = null;
  }
}
