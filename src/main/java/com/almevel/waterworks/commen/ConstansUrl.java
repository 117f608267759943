/*
 * Collects the client's server addresses and shared numeric and text values as fields of one
 * interface, so each is implicitly public, static and final. Almost every endpoint is BASE_URL
 * plus a relative path such as user/login. BASE_URL ends in a slash, so the paths start without
 * one, and moving the app to another server means editing only BASE_URL. Constant String
 * concatenations like these are compile-time constants that Java copies into the classes that read
 * them, so those classes must be recompiled after a change. DOWNLOADPATH is the exception: it
 * calls Environment when the interface is first initialized.
 */
package com.almevel.waterworks.commen;

import android.os.Environment;

/**
 * 请求地址
 */


public interface ConstansUrl {


    //    包含业务接口基础地址。

    /*
    * 正式地址
    * */
    String BASE_URL = "http://app.heat-service.example:9080/ThermalSysApp/";// 基础地址
    /**
     * A complete address on the same host and port as BASE_URL but under a different application
     * path, so it does not move when BASE_URL is changed.
     */
    String PAGE_URL = "http://app.heat-service.example:9080/app_jnrd_khd/www/index.html";
    /**
     * Has no port and no trailing slash, unlike BASE_URL, so any path appended to it needs its own
     * leading separator.
     */
    String ZFB_URL = "http://zfb.heat-service.example";
    /**
     * A complete HTTPS address on a separate host with its query string already attached; it is
     * not derived from BASE_URL.
     */
    String ZXKF_URL = "https://ddt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn";

    /*
    *
    *用户登录
    */
    String LOGIN = BASE_URL + "user/login";

    /*
     *发送短信验证码
     */
    String senddxyzm = BASE_URL + "pub/senddxyzm";

    /**
     * 能否转户
     */
    String getcantransferlist = BASE_URL + "user/getcantransferlist";

    /**
     * 解绑
     */
    String removebanding = BASE_URL + "user/removebanding";


    /**
     * 用户注册
     */
    String register = BASE_URL + "user/register";
    /**
     * 忘记密码
     */
    String findpassword = BASE_URL + "user/findpassword";

    /**
     * 应用版本查询
     */
    String pub_getversion_URL = BASE_URL + "pub/getversion";

    /**
     * Resolves to the base address followed by pub/getxzkfurl, which groups it under the same
     * server prefix as getversion, getcarousel and getnews.
     */
    String pub_getxzkfurl_URL = BASE_URL + "pub/getxzkfurl";

    /**
     * 查询问题描述
     */
    String getprobdesc = BASE_URL + "pub/getprobdesc";

    /**
     * 修改绑定手机号码
     */
    String xgsjhm = BASE_URL + "user/xgsjhm";

    /**
     * 查询人脸认证结果
     */
    String queryfaceauthres = BASE_URL + "contract/queryfaceauthres";


    /**
     * 查询在首页轮播的数据
     */
    String getcarousel = BASE_URL + "pub/getcarousel";



    /**
     * 绑定用户
     */
    String bindinguser = BASE_URL + "user/bindinguser";

    /**
     * 查询供热费缴费信息
     */
    String queryheatingfeepay = BASE_URL + "fee/queryheatingfeepay";


    /**
     * The only route in this interface under the bzry/ prefix.
     */
    String getrzdz = BASE_URL + "bzry/getrzdz";

    /**
     * 查询需要展示的页面地址
     */
    String queryshowpageurl = BASE_URL + "pub/queryshowpageurl";

    /**
     * 查询报修历史
     */
    String getrepairhistory = BASE_URL + "service/getrepairhistory";

    /**
     * 查询工单内容
     */
    String getworkordercontent = BASE_URL + "service/getworkordercontent";

    /**
     * 未签合同查询
     */
    String queryunsignedcontract = BASE_URL + "contract/queryunsignedcontract";


    /**
     * 人脸认证
     */
    String faceauth = BASE_URL + "contract/faceauth";


    /**
     * 查询可投诉用户
     */
    String querycancomplaint = BASE_URL + "service/querycancomplaint";


    /**
     * One of several contract/ signing routes, together with signracc and the
     * sign...accountcontract family further down.
     */
    String signrhmc = BASE_URL + "contract/signrhmc";


    /**
     * 催办
     */
    String urge = BASE_URL + "service/urge";

    /**
     * 查询投诉
     */
    String querycomplaint = BASE_URL + "service/querycomplaint";




    /**
     * 已签合同查询
     */
    String querysignedcontract = BASE_URL + "contract/querysignedcontract";

    /**
     * Differs from saveresidentaccount further down only in its last path segment; both live under
     * contract/.
     */
    String savecommunityaccount = BASE_URL + "contract/savecommunityaccount";

    /**
     * 查询历史温度
     */
    String querytemperaturehistory = BASE_URL + "service/querytemperaturehistory";


    /**
     * 查询投诉历史接口
     */
    String querycomplainthistory = BASE_URL + "service/querycomplainthistory";

    /**
     * Follows the same service/query...history pattern as querytemperaturehistory and
     * querycomplainthistory; the string must match the server route character for character.
     */
    String queryargehistory = BASE_URL + "service/queryargehistory";


    /**
     * 供热费查询
     */
    String queryheatingfee = BASE_URL + "fee/queryheatingfee";


    /**
     * 缴纳供热费
     */
    String payheating = BASE_URL + "fee/payheating";


    /**
     * 查询退费历史
     */
    String queryrefundhistory = BASE_URL + "fee/queryrefundhistory";


    /**
     * 提交投诉接口
     */

    String savecomplaint = BASE_URL + "service/savecomplaint";

    /**
     * 提交用户投诉
     */
    String saveusercomplaint = BASE_URL + "service/saveusercomplaint";

    /**
     * 查询评价
     */
    String queryevaluation = BASE_URL + "service/queryevaluation";

    /**
     * 提交评价
     */
    String saveevaluation = BASE_URL + "service/saveevaluation";

    /**
     * 提交报修
     */
    String saverepair = BASE_URL + "service/saverepair";

    /**
     * 提交报停
     */
    String savestop = BASE_URL + "service/savestop";

    /**
     * 提交恢复供热
     */
    String saveopen = BASE_URL + "service/saveopen";


    /**
     * 查询温度
     */

    String querytemperature = BASE_URL + "service/querytemperature";

    /**
     * 用户温度申报
     */

    String savetemperature = BASE_URL + "service/savetemperature";
    /**
     * 查询签约结果
     */

    String querysignres = BASE_URL + "contract/querysignres";

    /**
     *获取待签合同过程号接口
     */
    String getcontractprocessno = BASE_URL + "contract/getcontractprocessno";

    /**
     * Another contract/ signing route; signrhmc differs from it only in the final segment.
     */
    String signracc = BASE_URL + "contract/signracc";


    /**
     *  获取新闻
     */
    String getnews = BASE_URL + "pub/getnews";

    /**
     * 	查询退费用户
     */
    String queryrefunduser = BASE_URL + "fee/queryrefunduser";

    /**
     * The Java literal "\\n" is two characters, a backslash followed by the letter n, not a line
     * break, so it matches that escaped sequence where it appears literally in text.
     */
    String shifter = "\\n";

    /**
     * 	产权证识别
     */
    String ownershipocr = BASE_URL + "contract/ownershipocr";



    /**
     * Holds exactly the same address as signjdjbraccountcontract below, so code using either name
     * reaches the same endpoint; the two pairs that follow are built the same way.
     */
    String signjdjbraccountcontract_URL = BASE_URL+"contract/signjdjbraccountcontract";

    String signjdjbraccountcontract = BASE_URL + "contract/signjdjbraccountcontract";


    /**
     * Same address as signjfaccountcontract on the next line.
     */
    String signjfaccountcontract_URL = BASE_URL+"contract/signjfaccountcontract";

    String signjfaccountcontract = BASE_URL + "contract/signjfaccountcontract";


    /**
     * Same address as signjfdbraccountcontract on the next line.
     */
    String signjfdbraccountcontract_URL = BASE_URL+"contract/signjfdbraccountcontract";
    String signjfdbraccountcontract = BASE_URL + "contract/signjfdbraccountcontract";

    /**
     * Counterpart of savecommunityaccount above, also resolved under contract/.
     */
    String saveresidentaccount = BASE_URL + "contract/saveresidentaccount";



    /**
     * 	更新账户信息
     */
    String updatezhxx_URL = BASE_URL + "fee/updatezhxx";

    /**
     * 	提交退费申请
     */
    String tftj_URL = BASE_URL + "fee/refund";


    /**
     * 	新接口 提交退费申请
     */
    String refundnew_URL = BASE_URL + "fee/refundnew";


    /**
     * Part of the fee/find... group with findtfwc and findktjl_n; the _URL suffix belongs only to
     * the constant name and does not appear in the path.
     */
    String findtfblz_URL = BASE_URL + "fee/findtfblz";

    /**
     * 	PDF转图片
     */
    String xzdzfp = BASE_URL + "pub/pdftopic";

    String findtfwc_URL = BASE_URL + "fee/findtfwc";

    /**
     * The _n ending is part of the server route itself, so it must stay in the string.
     */
    String findktjl_n_URL = BASE_URL + "fee/findktjl_n";


    String yqht_URL = BASE_URL + "contract/yqht";


    String dqht_URL = BASE_URL + "contract/dqht";


    /**
     * Differs from dqht_URL only by the _n route suffix, so the two constants address distinct
     * endpoints.
     */
    String dqht_n_URL = BASE_URL + "contract/dqht_n";

    /**
     * 	查询用户费用明细
     */
    String queryapdetailbyusercode = BASE_URL + "user/queryfeedetailbyusercode";
    /**
     * 	查询用户信息接口
     */
    String queryusers = BASE_URL + "user/queryusers";

    /**
     * 	查询发票记录
     */
    String queryinvoicerecordbyusercode = BASE_URL + "invoice/queryinvoicerecordbyusercode";

    /**
     * 	按发票代码查询发票
     */
    String queryinvoicebyinvoicecode = BASE_URL + "invoice/queryinvoicebyinvoicecode";

    /**
     * 	查询开票用户列表
     */
    String finduserlist = BASE_URL + "invoice/finduserlist";

    /**
     * Both getWf constants point under common/, which also hosts poinv, issue and porec further
     * down.
     */
    String getWfqueryAttr = BASE_URL + "common/queryattr";

    /**
     * The route is common/api; the constant name does not mirror the path.
     */
    String getWfdata = BASE_URL + "common/api";


    /**
     * 更新用户信息接口
     */
    String updateuserinfo = BASE_URL + "user/updateuserinfo";


    /**
     * 查询用户费用明细
     */
    String queryfeedetailbyusercode = BASE_URL + "user/queryfeedetailbyusercode";

    /**
     * 审批页面提交接口
     */

    String ShenpiUrl = BASE_URL + "wf/approve";
    /**
     * 审批页面列表数据返回地址
     */
    String getShenpiListdata = BASE_URL + "wf/start";

    /**
     * 入库接口地址
     */
    String getRukuUrl = BASE_URL + "common/poinv";

    /**
     * 出库接口地址
     */
    String getChukuUrl = BASE_URL + "common/issue";

    /**
     * 接收接口地址
     */
    String getJieshouUrl = BASE_URL + "common/porec";



    /**
     * 查询可申报温度的用户列表
     */
    String findcantemperaturelist = BASE_URL + "service/findcantemperaturelist";



    /**
     * 上传合同数据
     */
    String schtqs_URL = BASE_URL + "contract/uploadcontractdata";




    /**
     * updatenickname and updateheadphoto share the user/ prefix; UPLOADICON further down uses a
     * separate user/icon/upload route.
     */
    String updatenickname_URL = BASE_URL + "user/updatenickname";

    String updateheadphoto_URL = BASE_URL + "user/updateheadphoto";

    /**
     * 获取邀请码二维码
     */
    String getyqmewm = BASE_URL + "user/getyqmewm";

    /**获取验证码*/
    String getverifiedcode = BASE_URL + "pub/getverifiedcode";

    /**
     * 查询绑定用户
     * **/
    String bdkhList = BASE_URL+"user/querybindinguser";


    /**
     * 账户协议记录
     * **/
    String accountagreementrecords = BASE_URL+"contract/accountagreementrecords";


    /**
     * 校验身份证
     * **/
    String checkidcard = BASE_URL+"contract/checkidcard";

    /**
     *可报停用户
     * **/
    String btList = BASE_URL+"service/getcanstopuserlist";


    /**
     *报停办理中用户
     * **/
    String btblList = BASE_URL+"service/getstopinguserlist";

    /**
     *可恢复供热用户
     * **/
    String ybtkhfList = BASE_URL+"service/getcanopenuserlist";

    /**
     *已恢复供热用户
     * **/
    String yhfList = BASE_URL+"service/getopeneduserlist";

    /**
     *已报停列表
     * **/
    String ybtList = BASE_URL+"service/getstopeduserlist";


    /**
     *可报修用户列表
     * **/
    String zcgnList = BASE_URL+"service/getcanrepairuserlist";

    /**
     *报修办理中列表
     * **/
    String bxblList = BASE_URL+"service/getrepairinglist";

    /**
     *恢复供热办理中用户
     * **/
    String hfblList = BASE_URL+"service/getopeninguserlist";



    /**
     * From here the routes use mixed-case, multi-segment paths such as homePage/find/channel; keep
     * the case exactly as written when editing them.
     */
    String GETMENULIST = BASE_URL + "homePage/find/channel"; //获取菜单列表

    /**
     * homePage/find is also the parent of GETMENULIST's and ARTICLELIST's routes, each of which
     * adds one more segment.
     */
    String HOMEPAGEURL = BASE_URL + "homePage/find";  //获取首页数据和轮播图


    String CHANNELLISTURL = BASE_URL + "sub/content/list/page"; //获取文章列表详情

    /**
     * CHANNELALL and CHANNELMY differ only in the last segment, all versus mine.
     */
    String CHANNELALL = BASE_URL + "sub/channel/all"; //获取所有标签

    String CHANNELMY = BASE_URL + "sub/channel/mine"; //获取我喜欢的标签

    String MESSAGEBOARD = BASE_URL + "publish/content/save"; //发送文章评论

    String ARTICLELIST = BASE_URL + "homePage/find/article";//获取文章列表

    /**
     * The add, delete and adjust/priority routes all sit under sub/channel/, alongside CHANNELALL
     * and CHANNELMY.
     */
    String ADDCHANNELID = BASE_URL + "sub/channel/add"; //添加标签  post

    String DELETECHANNELID = BASE_URL + "sub/channel/delete"; //删除标签  post

    String UPCHANNELID = BASE_URL + "sub/channel/adjust/priority"; //调整优先级  post

    /**
     * The add, list/page and count routes for study records share the user/study/record/ prefix.
     */
    String ADDPARTYCLASS = BASE_URL + "user/study/record/add"; //党课添加上课记录

    String ENTYRDATEUPDATE = BASE_URL + "user/entryDate/update"; // 设置入党时间

    String GETDANGKECONTENT = BASE_URL + "user/study/record/list/page"; // 获取党课上课记录列表

    String GETDANGKECOUNT = BASE_URL + "user/study/record/count"; // 获取用户听党课次数

    String POLITICSBIRTHDAYUPDATE = BASE_URL + "user/politicsBirthday/update"; // 设置政治生日

    String UPLOADICON = BASE_URL + "user/icon/upload";//上传用户头像

    /**
     * Resolves to the same address as queryrefunduser above.
     */
    String cxtfyh_URL = BASE_URL + "fee/queryrefunduser";

    /**
     * Not an address: a plain key string with no BASE_URL prefix.
     */
    String TOKEN = "token";

    /**
     * NEWPASSWORD and OLDPASSWORD are separate routes: password/update and verify/old/password
     * under user/.
     */
    String NEWPASSWORD = BASE_URL + "user/password/update";
    String OLDPASSWORD = BASE_URL + "user/verify/old/password";

    /**
     * A plain identifier value rather than a route.
     */
    String APPID = "APPCLIENT";

    //请求出错信息
    //网络超时
    int REQUEST_EMPTY = 403;
    //解析错误
    int ANALYSIS_ERROR = 406;
    //服务器连接失败
    int REQUEST_ERROE = 405;
    //文件上传失败
    int UPLOADFILE_ERROR = 407;
    //文件未找到
    int FILENOTFIND_ERROR = 408;
    //文件过大
    int FILELARGE_ERROR = 409;


    /**
     * As an interface field it is implicitly final and keeps its initial value, so a token
     * obtained at run time cannot be stored here.
     */
    String token_value = "";
    /**
     * 每页显示条数
     */
    int PAGE_TOTAL = 20;


    //页面加载方式
    // 返回页面数据。这种是不用缓存的
    public static final int MODE_DEFAULT = 0;

    // sonic模式
    public static final int MODE_SONIC = 1;

    // sonic 模式，使用离线缓存
    public static final int MODE_SONIC_WITH_OFFLINE_CACHE = 2;


    //下载文件路径
    String DOWNLOADPATH = Environment.getExternalStorageDirectory() + "/redian/";


}
