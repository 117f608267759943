/*
 * Holds one refund record, with customer, manager, refund category and branch fields as strings,
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one field order, and CREATOR rebuilds instances through that constructor.
 * Setters and getters only read and write the plain fields.
 */
package com.almevel.waterworks.feature.tuifei.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TFDblBean implements Parcelable {
    private String usercode;    //客户号
    private String usercardno;      //用热卡号
    private String username;    //客户名
    private String useraddress;     //地址
    private String userstate;        //用户状态
    private String refundstatus;     //退费状态
    private String refundtotal; //可退金额
    private String areamanager;     //管户员
    private String areamanagertel;  //管户员电话
    private String ktjl;
    private String tflb;            //退费类别
    private String fgs;//   所属分公司
    private String fgsdh; //分公司电话
    private String[] yhmc;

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

    public String getKtjl() {
        return ktjl;
    }

    public void setKtjl(String ktjl) {
        this.ktjl = ktjl;
    }

    public String getTflb() {
        return tflb;
    }

    public void setTflb(String tflb) {
        this.tflb = tflb;
    }

    public String getFgs() {
        return fgs;
    }

    public void setFgs(String fgs) {
        this.fgs = fgs;
    }

    public String getFgsdh() {
        return fgsdh;
    }

    public void setFgsdh(String fgsdh) {
        this.fgsdh = fgsdh;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order: yhmc is written after areamanagertel and
     * before ktjl. The constructor below reads in that same order, and any change must be made in
     * both places, or later fields shift into the wrong members.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(usercode);
        dest.writeString(usercardno);
        dest.writeString(username);
        dest.writeString(useraddress);
        dest.writeString(userstate);
        dest.writeString(refundstatus);
        dest.writeString(refundtotal);
        dest.writeString(areamanager);
        dest.writeString(areamanagertel);
        // A null yhmc is written as length -1 and read back as null.
        dest.writeStringArray(yhmc);
        dest.writeString(ktjl);
        dest.writeString(tflb);
        dest.writeString(fgs);
        dest.writeString(fgsdh);
    }

    /**
     * Every field starts null; the setters fill them.
     */
    public TFDblBean() {
    }

    /**
     * After nine strings the tenth value is the array. Moving createStringArray elsewhere would
     * misread ktjl and everything after it.
     */
    protected TFDblBean(Parcel in) {
        this.usercode = in.readString();
        this.usercardno = in.readString();
        this.username = in.readString();
        this.useraddress = in.readString();
        this.userstate = in.readString();
        this.refundstatus = in.readString();
        this.refundtotal = in.readString();
        this.areamanager = in.readString();
        this.areamanagertel = in.readString();
        this.yhmc = in.createStringArray();
        this.ktjl = in.readString();
        this.tflb = in.readString();
        this.fgs = in.readString();
        this.fgsdh = in.readString();
    }

    /**
     * Public static field Android looks up to unparcel this type; createFromParcel calls the
     * protected constructor.
     */
    public static final Parcelable.Creator<TFDblBean> CREATOR = new Parcelable.Creator<TFDblBean>() {
        @Override
        public TFDblBean createFromParcel(Parcel source) {
            return new TFDblBean(source);
        }

        // Returns an array of the given size with every slot null.
        @Override
        public TFDblBean[] newArray(int size) {
            return new TFDblBean[size];
        }
    };
}
