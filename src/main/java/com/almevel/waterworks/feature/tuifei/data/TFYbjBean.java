/*
 * Holds one refund record, with completion time, bank account, status and failure reason, as
 * strings and passes it between Android components as a Parcelable. Unlike TFBlzBean and TFDblBean
 * it has no string array, so its parcel holds thirteen strings and nothing else. writeToParcel and
 * the Parcel constructor must keep one shared order.
 */
package com.almevel.waterworks.feature.tuifei.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TFYbjBean implements Parcelable {
    private String usercode;// 客户号
    private String usercardno;// 用热卡号
    private String username;// 客户名
    private String useraddress;// 地址
    private String userstate;// 用户状态
    private String refundtotal;// 退费金额
    private String areamanager;// 管户员
    private String areamanagertel;// 管户员电话
    private String wcsj;// 完成时间
    private String refundbankaccountname;// 账户姓名
    private String refundbankaccount;// 银行账号
    private String refundstatus;// 状态
    private String sbyy;// 失败原因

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

    public String getWcsj() {
        return wcsj;
    }

    public void setWcsj(String wcsj) {
        this.wcsj = wcsj;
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


    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order runs usercode, usercardno, username, useraddress, userstate, refundtotal,
     * areamanager, areamanagertel, wcsj, the two account fields, refundstatus, sbyy. The
     * constructor reads the same thirteen slots in that order, so a change on one side needs the
     * same change on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(usercode);
        dest.writeString(usercardno);
        dest.writeString(username);
        dest.writeString(useraddress);
        dest.writeString(userstate);
        dest.writeString(refundtotal);
        dest.writeString(areamanager);
        dest.writeString(areamanagertel);
        dest.writeString(wcsj);
        dest.writeString(refundbankaccountname);
        dest.writeString(refundbankaccount);
        dest.writeString(refundstatus);
        dest.writeString(sbyy);
    }

    /**
     * Every field stays null until set.
     */
    public TFYbjBean() {
    }

    /**
     * Each readString takes the next slot, so the ninth read lands in wcsj; skipping or adding a
     * read shifts every later field.
     */
    protected TFYbjBean(Parcel in) {
        this.usercode = in.readString();
        this.usercardno = in.readString();
        this.username = in.readString();
        this.useraddress = in.readString();
        this.userstate = in.readString();
        this.refundtotal = in.readString();
        this.areamanager = in.readString();
        this.areamanagertel = in.readString();
        this.wcsj = in.readString();
        this.refundbankaccountname = in.readString();
        this.refundbankaccount = in.readString();
        this.refundstatus = in.readString();
        this.sbyy = in.readString();
    }

    /**
     * Android finds this public static field when unparceling; createFromParcel goes through the
     * protected constructor.
     */
    public static final Parcelable.Creator<TFYbjBean> CREATOR = new Parcelable.Creator<TFYbjBean>() {
        @Override
        public TFYbjBean createFromParcel(Parcel source) {
            return new TFYbjBean(source);
        }

        // Returns an array of the given size with every slot null.
        @Override
        public TFYbjBean[] newArray(int size) {
            return new TFYbjBean[size];
        }
    };
}
