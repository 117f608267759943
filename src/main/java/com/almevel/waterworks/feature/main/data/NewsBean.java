/*
 * Holds one home news entry: a title, a picture URL and a page URL, each read through its getter.
 */
package com.almevel.waterworks.feature.main.data;

/**
 * 首页新闻 (pub/getnews)
 */
public class NewsBean {
    private String title;// 标题
    private String picurl;// 图片地址
    private String pageurl;// 页面地址

    public String getTitle() {
        return title;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getPageurl() {
        return pageurl;
    }
}
