/*
 * Carries a record of eighteen string fields with getters and setters, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR exposes that constructor to the
 * platform. Nothing is validated, so any field may be null, and writeString and readString carry
 * null through unchanged.
 */
package com.almevel.waterworks.feature.baoting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BaoxiuBLBean implements Parcelable {
    private String probdesc;
    /**
     * Stored as username but read through getUsernname and written through setUsername, so callers
     * must use those exact method names.
     */
    private String username;//用户名字

    private String curnode;//当前环节
    private String useraddress;//用户地址
    private String applytime;//申请时间

    private String complaintworkorderid;//工单id
    private String curstate;//状态
    private String curnodemanager;//负责人

    private String workorderid;
    /**
     * Read by baoxiublListHolder for the phone row text and passed unchanged to onPhoneClick.
     */
    private String curnodemanagertel;//负责人电话
    private String usercardno;//用户卡号

    private String usercode;
    private String processtime;
    private String userstate;

    private String servicetype;
    private String argetime;

    /**
     * The refund accessors come before their fields, which are declared further down; declaration
     * order has no effect on parcel order, which writeToParcel fixes.
     */
    public String getRefunddate() {
        return refunddate;
    }

    public void setRefunddate(String refunddate) {
        this.refunddate = refunddate;
    }

    public String getRefundstatus() {
        return refundstatus;
    }

    public void setRefundstatus(String refundstatus) {
        this.refundstatus = refundstatus;
    }

    /**
     * These two fields come last in both writeToParcel and the Parcel constructor, so any new
     * field must be appended to both lists at matching positions.
     */
    private String refunddate;
    private String refundstatus;

    public String getProbdesc() {
        return probdesc;
    }

    public void setProbdesc(String probdesc) {
        this.probdesc = probdesc;
    }

    public String getUsernname() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCurnode() {
        return curnode;
    }

    public void setCurnode(String curnode) {
        this.curnode = curnode;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getComplaintworkorderid() {
        return complaintworkorderid;
    }

    public void setComplaintworkorderid(String complaintworkorderid) {
        this.complaintworkorderid = complaintworkorderid;
    }

    public String getCurstate() {
        return curstate;
    }

    public void setCurstate(String curstate) {
        this.curstate = curstate;
    }

    public String getCurnodemanager() {
        return curnodemanager;
    }

    public void setCurnodemanager(String curnodemanager) {
        this.curnodemanager = curnodemanager;
    }

    public String getWorkorderid() {
        return workorderid;
    }

    public void setWorkorderid(String workorderid) {
        this.workorderid = workorderid;
    }

    public String getCurnodemanagertel() {
        return curnodemanagertel;
    }

    public void setCurnodemanagertel(String curnodemanagertel) {
        this.curnodemanagertel = curnodemanagertel;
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

    public String getProcesstime() {
        return processtime;
    }

    public void setProcesstime(String processtime) {
        this.processtime = processtime;
    }

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getArgetime() {
        return argetime;
    }

    public void setArgetime(String argetime) {
        this.argetime = argetime;
    }

    /**
     * Leaves all eighteen fields null until setters fill them.
     */
    public BaoxiuBLBean() {

    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened object has no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    // Order is the contract: the Parcel constructor reads by position, so swapping the username
    // and curnode writes without swapping the reads would put curnode's value into username.
    dest.writeString(this.probdesc);
    dest.writeString(this.username);
    dest.writeString(this.curnode);
    dest.writeString(this.useraddress);
    dest.writeString(this.applytime);
    dest.writeString(this.complaintworkorderid);
    dest.writeString(this.curstate);
    dest.writeString(this.curnodemanager);
    dest.writeString(this.workorderid);
    dest.writeString(this.curnodemanagertel);
    dest.writeString(this.usercardno);
    dest.writeString(this.usercode);
    dest.writeString(this.processtime);
    dest.writeString(this.userstate);
    dest.writeString(this.servicetype);
    dest.writeString(this.argetime);
    dest.writeString(this.refunddate);
    dest.writeString(this.refundstatus);
    }

    /**
     * Reads the eighteen strings in exactly the order writeToParcel wrote them; a missing or extra
     * read shifts every later field by one slot.
     */
    protected BaoxiuBLBean(Parcel in) {
        this.probdesc = in.readString();
        this.username = in.readString();
        this.curnode = in.readString();
        this.useraddress = in.readString();
        this.applytime = in.readString();
        this.complaintworkorderid = in.readString();
        this.curstate = in.readString();
        this.curnodemanager = in.readString();
        this.workorderid = in.readString();
        this.curnodemanagertel = in.readString();
        this.usercardno = in.readString();
        this.usercode = in.readString();
        this.processtime = in.readString();
        this.userstate = in.readString();
        this.servicetype = in.readString();
        this.argetime = in.readString();
        this.refunddate = in.readString();
        this.refundstatus = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild a record, and newArray to allocate a typed
     * array of the requested size with every entry null.
     */
    public static final Creator<BaoxiuBLBean> CREATOR = new Creator<BaoxiuBLBean>() {
        @Override
        public BaoxiuBLBean createFromParcel(Parcel source) {
            return new BaoxiuBLBean(source);
        }

        @Override
        public BaoxiuBLBean[] newArray(int size) {
            return new BaoxiuBLBean[size];
        }
    };


}
