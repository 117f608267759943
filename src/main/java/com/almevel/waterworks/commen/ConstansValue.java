package com.almevel.waterworks.commen;

/**
 * 常用的常量
 */

public interface ConstansValue {

    //返回的结果code
    String CODESTR = "code";
    //返回的结果data
    String DATASTR = "data";
    //返回的结果msg
    String MSGSTR = "message";



    //返回状态码 200，成功。
    public static final String CODE_200 = "200";


    //  返回状态码 400
    public static final String CODE_400 = "400";

    //  返回状态码 404
    public static final String CODE_404 = "404";

    //  返回状态码 414
    public static final String CODE_414 = "414";


    //   返回状态码 444
    public static final String CODE_444 = "444";

    //  返回状态码 500
    public static final String CODE_500 = "500";


    //  返回状态码 501
    public static final String CODE_501 = "501";




    //请求网络出错
    String ResponseErrNet = "网络请求错误,请检查网络";

    //请求解析错误
    String ResponseErrANALYSIS= "解析错误";

    //提示错误
    String ResponseErrTip= "请求错误:";



    //是否可退 中文 是
    String STR_TF_S = "是";

    //是否可退 中文 正常
    String STR_TF_ZC = "正常";

    //是否可退 中文 可退
    String STR_TF_KF = "可退";

    //是否可退 中文 不可退
    String STR_TF_BKF = "不可退";

    //审批状态 待审核
    String STR_SHZT_DSH = "待审核";
    //审批状态 已通过
    String STR_SHZT_TG = "通过";
    //审批状态 驳回
    String STR_SHZT_BTG = "不通过";


    //居民热计量合同
    String STR_JMRJLHT = "居民热计量合同";

}
