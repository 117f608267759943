/*
 * Carries one contract record of sixteen String fields, which DzhtyqHolder reads to render a list
 * row, and which can move between Android components as a Parcel. Values are only stored and
 * returned: dates, area and status stay raw strings, and any of them may be null. writeToParcel
 * and the protected Parcel constructor share one fixed field order, and CREATOR is how the
 * platform rebuilds an instance from that sequence, so both methods must change together. The list
 * row matches mjhtzlshzt against exact status texts and shows mjhtshyj only for 不通过.
 */
package com.almevel.waterworks.feature.dianzihetong.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DzhtyqBean implements Parcelable {

    private String usercode;
    private String usercardno;
    private String username;
    private String useraddress;
    private String userstate;
    /**
     * 合同编号
     */
    private String contractcode;
    /**
     * 签订日期
     */
    private String signdate;
    /**
     * 合同期限
     */
    private String term;
    private String downloadurl;
    private String viewurl;
    /**
     * 电子合同名称
     */
    private String contractname;

    /**
     * 待审核、通过、不通过
     */
    private String mjhtzlshzt;
    /**
     * 流程编号
     */
    private String lcbh;
    /**
     * 意见
     */
    private String mjhtshyj;

    /**
     * 计量方式
     */
    private String metrology;
    /**
     * 面积
     */
    private String area;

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

    public String getContractcode() {
        return contractcode;
    }

    public void setContractcode(String contractcode) {
        this.contractcode = contractcode;
    }

    /**
     * Returned as stored. DzhtyqHolder puts it straight into the sign-date view without
     * formatting, and a null value clears that view's text.
     */
    public String getSigndate() {
        return signdate;
    }

    public void setSigndate(String signdate) {
        this.signdate = signdate;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getViewurl() {
        return viewurl;
    }

    public void setViewurl(String viewurl) {
        this.viewurl = viewurl;
    }

    public String getContractname() {
        return contractname;
    }

    public void setContractname(String contractname) {
        this.contractname = contractname;
    }

    /**
     * DzhtyqHolder compares this against 待审核, 通过 and 不通过. Any other value, including null or an
     * empty string, hides both the status and the remark block.
     */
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

    /**
     * Shown by DzhtyqHolder only when the status is 不通过. For other statuses it may hold text that
     * stays hidden.
     */
    public String getMjhtshyj() {
        return mjhtshyj;
    }

    public void setMjhtshyj(String mjhtshyj) {
        this.mjhtshyj = mjhtshyj;
    }

    /**
     * Zero because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen strings in declaration order, ending with metrology and area. The Parcel
     * constructor reads that same sequence, so a field added to one method and not the other
     * misaligns everything after it. DzhtdqBean writes a different field list, so parcels of the
     * two classes are not interchangeable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.usercode);
        dest.writeString(this.usercardno);
        dest.writeString(this.username);
        dest.writeString(this.useraddress);
        dest.writeString(this.userstate);
        dest.writeString(this.contractcode);
        dest.writeString(this.signdate);
        dest.writeString(this.term);
        dest.writeString(this.downloadurl);
        dest.writeString(this.viewurl);
        dest.writeString(this.contractname);
        dest.writeString(this.mjhtzlshzt);
        dest.writeString(this.lcbh);
        dest.writeString(this.mjhtshyj);
        dest.writeString(this.metrology);
        dest.writeString(this.area);
    }

    /**
     * Needed alongside the Parcel constructor so a bean can be created empty and filled through
     * the setters.
     */
    public DzhtyqBean() {
    }

    /**
     * Reads the fields back in writeToParcel's order. It is reached through CREATOR.
     */
    protected DzhtyqBean(Parcel in) {
        this.usercode = in.readString();
        this.usercardno = in.readString();
        this.username = in.readString();
        this.useraddress = in.readString();
        this.userstate = in.readString();
        this.contractcode = in.readString();
        this.signdate = in.readString();
        this.term = in.readString();
        this.downloadurl = in.readString();
        this.viewurl = in.readString();
        this.contractname = in.readString();
        this.mjhtzlshzt = in.readString();
        this.lcbh = in.readString();
        this.mjhtshyj = in.readString();
        this.metrology = in.readString();
        this.area = in.readString();
    }

    /**
     * Found by name when the platform unmarshals this class, so it must stay public, static and
     * named CREATOR. newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<DzhtyqBean> CREATOR = new Parcelable.Creator<DzhtyqBean>() {
        @Override
        public DzhtyqBean createFromParcel(Parcel source) {
            return new DzhtyqBean(source);
        }

        @Override
        public DzhtyqBean[] newArray(int size) {
            return new DzhtyqBean[size];
        }
    };
}
