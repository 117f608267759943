/*
 * Holds one record of thirteen String fields behind plain getters and setters, and lets it travel
 * between Android components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * the protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The sequence is positional, so adding, removing or reordering a field means changing both
 * methods together. Nothing is checked or converted: area, status and remark stay raw strings, and
 * any field may be null.
 */
package com.almevel.waterworks.feature.dianzihetong.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DzhtdqBean implements Parcelable {

    private String usercode;
    private String usercardno;
    private String username;
    /**
     * 身份证号
     */
    private String useridcard;
    private String useraddress;
    private String userstate;
    /**
     * 计量方式
     */
    private String metrology;
    /**
     * 面积
     */
    private String area;
    /**
     * 电子合同名称
     */
    private String contractname;
    private String sfkq;

    /**
     * 面积合同电子资料审核状态 ：待审核、通过、不通过
     */
    private String mjhtzlshzt;

    private String lcbh;

    /**
     * 面积合同审核意见
     */
    private String mjhtshyj;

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

    public String getUseridcard() {
        return useridcard;
    }

    public void setUseridcard(String useridcard) {
        this.useridcard = useridcard;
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

    public String getMetrology() {
        return metrology;
    }

    public void setMetrology(String metrology) {
        this.metrology = metrology;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContractname() {
        return contractname;
    }

    public void setContractname(String contractname) {
        this.contractname = contractname;
    }

    public String getSfkq() {
        return sfkq;
    }

    public void setSfkq(String sfkq) {
        this.sfkq = sfkq;
    }

    public String getMjhtzlshzt() {
        return mjhtzlshzt;
    }

    public void setMjhtzlshzt(String mjhtzlshzt) {
        this.mjhtzlshzt = mjhtzlshzt;
    }

    public String getLcbh() {
        return lcbh;
    }

    public void setLcbh(String lcbh) {
        this.lcbh = lcbh;
    }

    public String getMjhtshyj() {
        return mjhtshyj;
    }

    public void setMjhtshyj(String mjhtshyj) {
        this.mjhtshyj = mjhtshyj;
    }

    /**
     * Zero means the parcel holds no file descriptors, since every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen fields in declaration order. The Parcel constructor below must read them
     * in exactly this order; a mismatch shifts every later field without any error. writeString
     * accepts null, so null fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.usercode);
        dest.writeString(this.usercardno);
        dest.writeString(this.username);
        dest.writeString(this.useridcard);
        dest.writeString(this.useraddress);
        dest.writeString(this.userstate);
        dest.writeString(this.metrology);
        dest.writeString(this.area);
        dest.writeString(this.contractname);
        dest.writeString(this.sfkq);
        dest.writeString(this.mjhtzlshzt);
        dest.writeString(this.lcbh);
        dest.writeString(this.mjhtshyj);
    }

    /**
     * Lets a bean be built empty and filled through the setters. Declaring the Parcel constructor
     * removes the implicit no-argument one, so this must stay.
     */
    public DzhtdqBean() {
    }

    /**
     * Mirror of writeToParcel, reached through CREATOR rather than called directly.
     */
    protected DzhtdqBean(Parcel in) {
        this.usercode = in.readString();
        this.usercardno = in.readString();
        this.username = in.readString();
        this.useridcard = in.readString();
        this.useraddress = in.readString();
        this.userstate = in.readString();
        this.metrology = in.readString();
        this.area = in.readString();
        this.contractname = in.readString();
        this.sfkq = in.readString();
        this.mjhtzlshzt = in.readString();
        this.lcbh = in.readString();
        this.mjhtshyj = in.readString();
    }

    /**
     * Android looks this field up by name when unmarshalling, so it must stay public, static and
     * named CREATOR. newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<DzhtdqBean> CREATOR = new Parcelable.Creator<DzhtdqBean>() {
        @Override
        public DzhtdqBean createFromParcel(Parcel source) {
            return new DzhtdqBean(source);
        }

        @Override
        public DzhtdqBean[] newArray(int size) {
            return new DzhtdqBean[size];
        }
    };
}
