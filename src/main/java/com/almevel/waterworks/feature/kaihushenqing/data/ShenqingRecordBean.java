/*
 * Holds one record of seven string fields with plain getters and setters, and implements
 * Parcelable so Android can flatten it into a Parcel and rebuild it. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must always change together.
 */
package com.almevel.waterworks.feature.kaihushenqing.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ShenqingRecordBean implements Parcelable {

    private String curstatue;//当前状态
    private String workorderid;//工单号
    private String contact;//联系人
    private String useraddress;//用户地址
    private String contactphone;//联系电话
    private String applytime;//申请时间
    /**
     * Has no description of its own; it is the last field written to and read from the parcel.
     */
    private String applytype;

    public String getCurstatue() {
        return curstatue;
    }

    public void setCurstatue(String curstatue) {
        this.curstatue = curstatue;
    }

    public String getWorkorderid() {
        return workorderid;
    }

    public void setWorkorderid(String workorderid) {
        this.workorderid = workorderid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getContactphone() {
        return contactphone;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getApplytype() {
        return applytype;
    }

    public void setApplytype(String applytype) {
        this.applytype = applytype;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout, from curstatue first to applytype last. The
        // Parcel constructor must read in exactly this sequence, or values land in the wrong
        // fields.
        dest.writeString(this.curstatue);
        dest.writeString(this.workorderid);
        dest.writeString(this.contact);
        dest.writeString(this.useraddress);
        dest.writeString(this.contactphone);
        dest.writeString(this.applytime);
        dest.writeString(this.applytype);
    }

    /**
     * Leaves every field null. Null strings survive the parcel round trip, because writeString and
     * readString carry null.
     */
    public ShenqingRecordBean() {
    }

    /**
     * Rebuilds a record from a Parcel produced by writeToParcel. It is protected, so Android
     * reaches it through CREATOR.
     */
    protected ShenqingRecordBean(Parcel in) {
        this.curstatue = in.readString();
        this.workorderid = in.readString();
        this.contact = in.readString();
        this.useraddress = in.readString();
        this.contactphone = in.readString();
        this.applytime = in.readString();
        this.applytype = in.readString();
    }

    /**
     * This is the unmarshalling entry point Android looks up. createFromParcel delegates to the
     * Parcel constructor, and newArray returns a typed array of the requested size with null
     * slots.
     */
    public static final Parcelable.Creator<ShenqingRecordBean> CREATOR = new Parcelable.Creator<ShenqingRecordBean>() {
        @Override
        public ShenqingRecordBean createFromParcel(Parcel source) {
            return new ShenqingRecordBean(source);
        }

        @Override
        public ShenqingRecordBean[] newArray(int size) {
            return new ShenqingRecordBean[size];
        }
    };
}
