package com.almevel.waterworks.feature.module.data;

/**
 * 温暖头条 (pub/getnews, newstype "首页文字")
 */
public class WnttgdBean {
    /**
     * Private with no setters, so only reflection-based parsing can fill these fields.
     */
    private String title;// 标题
    private String pageurl;// 页面地址

    public String getTitle() {
        return title;
    }

    public String getPageurl() {
        return pageurl;
    }
}
