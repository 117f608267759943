/*
 * Holds nine string fields for one work-order record, as listed in the field notes below, and
 * moves them across an Android Parcel so a record can travel inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The platform
 * rebuilds instances through CREATOR.
 */
package com.almevel.waterworks.feature.mine.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable holder: every field starts null and is set through the setters or the Parcel
 * constructor, and no getter checks or converts its value.
 */
public class CuibanHistoryBean implements Parcelable {

    /**
     * userstate : 用户状态
     * probdesc : 问题类型描述
     * servicetype : 服务类型
     * workorderid : 工单编号
     * useraddress : 用户地址
     * usercardno : 用户联系方式
     * usercode : 用户编号
     * argetime : 催办时间
     * username : 用户名称
     */

    private String userstate;
    private String probdesc;
    private String servicetype;
    private String workorderid;
    private String useraddress;
    private String usercardno;
    private String usercode;
    private String argetime;
    private String username;

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    public String getProbdesc() {
        return probdesc;
    }

    public void setProbdesc(String probdesc) {
        this.probdesc = probdesc;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getWorkorderid() {
        return workorderid;
    }

    public void setWorkorderid(String workorderid) {
        this.workorderid = workorderid;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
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

    public String getArgetime() {
        return argetime;
    }

    public void setArgetime(String argetime) {
        this.argetime = argetime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order and read back by position, so reordering or adding
        // one here without the same change in the Parcel constructor shifts every later value into
        // the wrong field. Null strings are written as null and read back as null.
        dest.writeString(this.userstate);
        dest.writeString(this.probdesc);
        dest.writeString(this.servicetype);
        dest.writeString(this.workorderid);
        dest.writeString(this.useraddress);
        dest.writeString(this.usercardno);
        dest.writeString(this.usercode);
        dest.writeString(this.argetime);
        dest.writeString(this.username);
    }

    /**
     * Lets callers build an empty record and fill it through the setters, alongside the protected
     * Parcel constructor.
     */
    public CuibanHistoryBean() {
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them, since each readString advances
     * the Parcel's position.
     */
    protected CuibanHistoryBean(Parcel in) {
        this.userstate = in.readString();
        this.probdesc = in.readString();
        this.servicetype = in.readString();
        this.workorderid = in.readString();
        this.useraddress = in.readString();
        this.usercardno = in.readString();
        this.usercode = in.readString();
        this.argetime = in.readString();
        this.username = in.readString();
    }

    /**
     * The platform finds this static field by name when unparcelling. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<CuibanHistoryBean> CREATOR = new Creator<CuibanHistoryBean>() {
        @Override
        public CuibanHistoryBean createFromParcel(Parcel source) {
            return new CuibanHistoryBean(source);
        }

        @Override
        public CuibanHistoryBean[] newArray(int size) {
            return new CuibanHistoryBean[size];
        }
    };
}
