package com.almevel.waterworks.feature.module.fragment;

/**
 * 缴费银行: the same page view as RdFuwuWangdianFragment, for its own tab title.
 */
public class YhFuwuWangdianFragment extends RdFuwuWangdianFragment {

    @Override
    protected String getPagetype() {
        // The tab title doubles as the page type sent to the server.
        return "缴费银行";
    }
}
