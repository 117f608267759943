/*
 * Holds one row of the refund list, nine strings that TuifeiListHolder reads to fill a row, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in the same order, starting with userstate and ending with username.
 */
package com.almevel.waterworks.feature.tuifei.data;

import android.os.Parcel;
import android.os.Parcelable;

public class  TuifeiListBean implements Parcelable {

    private String userstate;//用户状态
    private String areamanagertel;  //管户员电话
    /**
     * TuifeiListHolder shows the submit view only when this equals 可退 exactly; any other value,
     * including null, hides it.
     */
    private String refundstatus;  //可退与不可退
    private String areamanager;//管户员
    private String useraddress;//地址
    /**
     * TuifeiListHolder shows this after a ￥ sign without parsing it.
     */
    private String refundtotal;//可退金额
    private String usercardno;  //用热号
    private String usercode;  //客户号
    private String username;  //客户名称

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    public String getAreamanagertel() {
        return areamanagertel;
    }

    public void setAreamanagertel(String areamanagertel) {
        this.areamanagertel = areamanagertel;
    }

    public String getRefundstatus() {
        return refundstatus;
    }

    public void setRefundstatus(String refundstatus) {
        this.refundstatus = refundstatus;
    }

    public String getAreamanager() {
        return areamanager;
    }

    public void setAreamanager(String areamanager) {
        this.areamanager = areamanager;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getRefundtotal() {
        return refundtotal;
    }

    public void setRefundtotal(String refundtotal) {
        this.refundtotal = refundtotal;
    }

    public String getUsercardno() {
        return usercardno;
    }

    public void setUsercardno(String usercardno) {
        this.usercardno = usercardno;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order. The constructor reads them back in the same
     * order, so a change here needs the matching change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userstate);
        dest.writeString(this.areamanagertel);
        dest.writeString(this.refundstatus);
        dest.writeString(this.areamanager);
        dest.writeString(this.useraddress);
        dest.writeString(this.refundtotal);
        dest.writeString(this.usercardno);
        dest.writeString(this.usercode);
        dest.writeString(this.username);
    }

    /**
     * Fields stay null until the setters fill them.
     */
    public TuifeiListBean() {
    }

    /**
     * Reads in the order written above, userstate first and username last.
     */
    protected TuifeiListBean(Parcel in) {
        this.userstate = in.readString();
        this.areamanagertel = in.readString();
        this.refundstatus = in.readString();
        this.areamanager = in.readString();
        this.useraddress = in.readString();
        this.refundtotal = in.readString();
        this.usercardno = in.readString();
        this.usercode = in.readString();
        this.username = in.readString();
    }

    /**
     * Public static field Android uses to unparcel this type; createFromParcel calls the protected
     * constructor.
     */
    public static final Parcelable.Creator<TuifeiListBean> CREATOR = new Parcelable.Creator<TuifeiListBean>() {
        @Override
        public TuifeiListBean createFromParcel(Parcel source) {
            return new TuifeiListBean(source);
        }

        // Returns an array of the given size with every slot null.
        @Override
        public TuifeiListBean[] newArray(int size) {
            return new TuifeiListBean[size];
        }
    };
}
