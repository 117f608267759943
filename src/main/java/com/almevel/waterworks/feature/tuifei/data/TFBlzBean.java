/*
 * Holds one refund record, with status, failure reason, account and bank fields as strings, and
 * passes it between Android components as a Parcelable. Setters and getters read and write plain
 * fields. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * CREATOR is the entry point Android uses to rebuild the object.
 */
package com.almevel.waterworks.feature.tuifei.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TFBlzBean implements Parcelable {
    private String tfbh;      //退费编号
    private String usercode;    //客户号
    private String usercardno;      //用热卡号
    private String username;    //客户名
    private String useraddress;        //地址
    private String userstate;      //用户状态
    private String refundstatus;        //退费状态
    private String sbyy;        //失败原因
    private String ggzh;        //公共账号
    private String refundtotal; //可退金额
    private String areamanager;     //管户员
    private String areamanagertel;  //管户员电话
    private String refundbankaccountname;       //账户姓名
    private String refundbankaccount;   //银行账号
    private String[] yhmc;

    public String getTfbh() {
        return tfbh;
    }

    public void setTfbh(String tfbh) {
        this.tfbh = tfbh;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsercardno() {
        return usercardno;
    }

    public void setUsercardno(String usercardno) {
        this.usercardno = usercardno;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    public String getRefundstatus() {
        return refundstatus;
    }

    public void setRefundstatus(String refundstatus) {
        this.refundstatus = refundstatus;
    }

    public String getSbyy() {
        return sbyy;
    }

    public void setSbyy(String sbyy) {
        this.sbyy = sbyy;
    }

    public String getGgzh() {
        return ggzh;
    }

    public void setGgzh(String ggzh) {
        this.ggzh = ggzh;
    }

    public String getRefundtotal() {
        return refundtotal;
    }

    public void setRefundtotal(String refundtotal) {
        this.refundtotal = refundtotal;
    }

    public String getAreamanager() {
        return areamanager;
    }

    public void setAreamanager(String areamanager) {
        this.areamanager = areamanager;
    }

    public String getRefundbankaccountname() {
        return refundbankaccountname;
    }

    public void setRefundbankaccountname(String refundbankaccountname) {
        this.refundbankaccountname = refundbankaccountname;
    }

    public String getRefundbankaccount() {
        return refundbankaccount;
    }

    public void setRefundbankaccount(String refundbankaccount) {
        this.refundbankaccount = refundbankaccount;
    }

    public String getAreamanagertel() {
        return areamanagertel;
    }

    public void setAreamanagertel(String areamanagertel) {
        this.areamanagertel = areamanagertel;
    }

    public String[] getYhmc() {
        return yhmc;
    }

    public void setYhmc(String[] yhmc) {
        this.yhmc = yhmc;
    }

    /**
     * Returns 0 because none of the parceled values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen strings and then the array. A Parcel stores values by position with no
     * names, so adding, removing or reordering a line here needs the same change in the Parcel
     * constructor. Otherwise every later field is read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tfbh);
        dest.writeString(usercode);
        dest.writeString(usercardno);
        dest.writeString(username);
        dest.writeString(useraddress);
        dest.writeString(userstate);
        dest.writeString(refundstatus);
        dest.writeString(sbyy);
        dest.writeString(ggzh);
        dest.writeString(refundtotal);
        dest.writeString(areamanager);
        dest.writeString(areamanagertel);
        dest.writeString(refundbankaccountname);
        dest.writeString(refundbankaccount);
        // writeStringArray records the length first and writes -1 for a null array, which
        // createStringArray turns back into null.
        dest.writeStringArray(yhmc);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public TFBlzBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, tfbh first and yhmc last.
     */
    protected TFBlzBean(Parcel in) {
        this.tfbh = in.readString();
        this.usercode = in.readString();
        this.usercardno = in.readString();
        this.username = in.readString();
        this.useraddress = in.readString();
        this.userstate = in.readString();
        this.refundstatus = in.readString();
        this.sbyy = in.readString();
        this.ggzh = in.readString();
        this.refundtotal = in.readString();
        this.areamanager = in.readString();
        this.areamanagertel = in.readString();
        this.refundbankaccountname = in.readString();
        this.refundbankaccount = in.readString();
        this.yhmc = in.createStringArray();
    }

    /**
     * Android unparcels through this public static field; createFromParcel delegates to the
     * protected constructor, which is why that constructor need not be public.
     */
    public static final Parcelable.Creator<TFBlzBean> CREATOR = new Parcelable.Creator<TFBlzBean>() {
        @Override
        public TFBlzBean createFromParcel(Parcel source) {
            return new TFBlzBean(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public TFBlzBean[] newArray(int size) {
            return new TFBlzBean[size];
        }
    };
}
