/*
 * Assigns each view field of a DzhtyqHolder the view in its layout that has the matching resource
 * id, and clears those fields again. bind looks up every id under source through the ButterKnife
 * Finder and then casts the view to the field's declared type. unbind sets the same eleven fields
 * back to null. The ids and field names here must stay in step with the @Bind annotations in
 * DzhtyqHolder.
 */
package com.almevel.waterworks.feature.dianzihetong.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class DzhtyqHolder$$ViewBinder<T extends DzhtyqHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the id under source, where findRequiredView throws if the view
   * is absent, then castView checks it against the field's type. A layout that lacks any of these
   * ids, or uses another widget class, therefore fails at bind time rather than later in
   * onBindViewHolder.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_yhkh, "field 'tv_dzhtlb_yhkh'");
    target.tv_dzhtlb_yhkh = finder.castView(view, R.id.tv_dzhtlb_yhkh, "field 'tv_dzhtlb_yhkh'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_htlb, "field 'tv_dzhtlb_htlb'");
    target.tv_dzhtlb_htlb = finder.castView(view, R.id.tv_dzhtlb_htlb, "field 'tv_dzhtlb_htlb'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_yhdz, "field 'tv_dzhtlb_yhdz'");
    target.tv_dzhtlb_yhdz = finder.castView(view, R.id.tv_dzhtlb_yhdz, "field 'tv_dzhtlb_yhdz'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_sfmj, "field 'tv_dzhtlb_sfmj'");
    target.tv_dzhtlb_sfmj = finder.castView(view, R.id.tv_dzhtlb_sfmj, "field 'tv_dzhtlb_sfmj'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_jlfs, "field 'tv_dzhtlb_jlfs'");
    target.tv_dzhtlb_jlfs = finder.castView(view, R.id.tv_dzhtlb_jlfs, "field 'tv_dzhtlb_jlfs'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_qdht, "field 'tv_dzhtlb_qdht'");
    target.tv_dzhtlb_qdht = finder.castView(view, R.id.tv_dzhtlb_qdht, "field 'tv_dzhtlb_qdht'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_htqssj, "field 'tv_dzhtlb_htqssj'");
    target.tv_dzhtlb_htqssj = finder.castView(view, R.id.tv_dzhtlb_htqssj, "field 'tv_dzhtlb_htqssj'");
    // The two ll_ fields are the containers whose visibility DzhtyqHolder switches, and the two
    // tv_ fields after them carry the matching status and remark texts.
    view = finder.findRequiredView(source, R.id.ll_dzhtlb_shzt, "field 'll_dzhtlb_shzt'");
    target.ll_dzhtlb_shzt = finder.castView(view, R.id.ll_dzhtlb_shzt, "field 'll_dzhtlb_shzt'");
    view = finder.findRequiredView(source, R.id.ll_dzhtlb_shyj, "field 'll_dzhtlb_shyj'");
    target.ll_dzhtlb_shyj = finder.castView(view, R.id.ll_dzhtlb_shyj, "field 'll_dzhtlb_shyj'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_shzt, "field 'tv_dzhtlb_shzt'");
    target.tv_dzhtlb_shzt = finder.castView(view, R.id.tv_dzhtlb_shzt, "field 'tv_dzhtlb_shzt'");
    view = finder.findRequiredView(source, R.id.tv_dzhtlb_shyj, "field 'tv_dzhtlb_shyj'");
    target.tv_dzhtlb_shyj = finder.castView(view, R.id.tv_dzhtlb_shyj, "field 'tv_dzhtlb_shyj'");
  }

  /**
   * Clears the same eleven fields that bind set. After this the holder's view fields are null, so
   * touching them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tv_dzhtlb_yhkh = null;
    target.tv_dzhtlb_htlb = null;
    target.tv_dzhtlb_yhdz = null;
    target.tv_dzhtlb_sfmj = null;
    target.tv_dzhtlb_jlfs = null;
    target.tv_dzhtlb_qdht = null;
    target.tv_dzhtlb_htqssj = null;
    target.ll_dzhtlb_shzt = null;
    target.ll_dzhtlb_shyj = null;
    target.tv_dzhtlb_shzt = null;
    target.tv_dzhtlb_shyj = null;
  }
}
