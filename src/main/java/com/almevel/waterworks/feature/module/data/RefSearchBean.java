/*
 * Holds thirteen string fields with plain getters and setters and moves them through a Parcel.
 * writeToParcel writes them in declaration order, and the Parcel constructor reads them back in
 * that same order. CREATOR exposes that constructor to the platform. Adding a field means adding
 * it at the same position in both methods.
 */
package com.almevel.waterworks.feature.module.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
  退费的信息回执
 */
public class RefSearchBean implements Parcelable {
    private String userstate;// 用户状态
    private String areamanagertel;// 区域经理电话
    private String username;// 用户姓名
    private String areamanager;// 区域经理名字
    private String useraddress;// 地址
    private String usercardno;// 用户卡号
    private String usercode;// 用户编号
    private String heatingap;
    private String lateap;// 违约金
    private String cnfyhje;
    private String cnfysje;
    private String fgs;
    private String fgsdh;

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

    /**
     * getUsernname and setUsernname both read and write the username field.
     */
    public String getUsernname() {
        return username;
    }

    public void setUsernname(String usernname) {
        this.username = usernname;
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

    public String getHeatingap() {
        return heatingap;
    }

    public void setHeatingap(String heatingap) {
        this.heatingap = heatingap;
    }

    public String getLateap() {
        return lateap;
    }

    public void setLateap(String lateap) {
        this.lateap = lateap;
    }

    public String getCnfyhje() {
        return cnfyhje;
    }

    public void setCnfyhje(String cnfyhje) {
        this.cnfyhje = cnfyhje;
    }

    public String getCnfysje() {
        return cnfysje;
    }

    public void setCnfysje(String cnfysje) {
        this.cnfysje = cnfysje;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go in field declaration order, starting with userstate and ending with fgsdh; a
        // null value survives the round trip as null.
        dest.writeString(this.userstate);
        dest.writeString(this.areamanagertel);
        dest.writeString(this.username);
        dest.writeString(this.areamanager);
        dest.writeString(this.useraddress);
        dest.writeString(this.usercardno);
        dest.writeString(this.usercode);
        // heatingap through cnfysje sit between usercode and fgs, so a reader must consume all
        // four before reaching fgs.
        dest.writeString(this.heatingap);
        dest.writeString(this.lateap);
        dest.writeString(this.cnfyhje);
        dest.writeString(this.cnfysje);
        dest.writeString(this.fgs);
        dest.writeString(this.fgsdh);
    }

    /**
     * Every field starts null; only the setters fill it.
     */
    public RefSearchBean() {
    }

    /**
     * Reads back in write order. For example, if lateap were read before heatingap, the two values
     * would trade places, and a skipped read would shift every field after it.
     */
    protected RefSearchBean(Parcel in) {
        this.userstate = in.readString();
        this.areamanagertel = in.readString();
        this.username = in.readString();
        this.areamanager = in.readString();
        this.useraddress = in.readString();
        this.usercardno = in.readString();
        this.usercode = in.readString();
        this.heatingap = in.readString();
        this.lateap = in.readString();
        this.cnfyhje = in.readString();
        this.cnfysje = in.readString();
        this.fgs = in.readString();
        this.fgsdh = in.readString();
    }

    /**
     * Looked up by the name CREATOR when a Parcel holds a RefSearchBean, so it must stay public
     * static final.
     */
    public static final Creator<RefSearchBean> CREATOR = new Creator<RefSearchBean>() {
        @Override
        public RefSearchBean createFromParcel(Parcel source) {
            // Uses the protected constructor, keeping the read order in one place.
            return new RefSearchBean(source);
        }

        @Override
        public RefSearchBean[] newArray(int size) {
            // The new array's slots are null until filled.
            return new RefSearchBean[size];
        }
    };
}
