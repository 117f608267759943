/*
 * Holds one home carousel entry, the picture URL returned by getPicurl.
 */
package com.almevel.waterworks.feature.main.data;

/**
 * 首页轮播图 (pub/getcarousel)
 */
public class BannerBean {
    private String picurl;// 图片地址

    public String getPicurl() {
        return picurl;
    }
}
