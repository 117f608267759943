/*
 * Holds one work-order row as plain strings so it can be filled from a JSON object by Gson, shown
 * in a list and passed between Android components as a Parcelable. The getters and setters only
 * read and write the fields. writeToParcel and the Parcel constructor move all thirteen fields in
 * one fixed order, and CREATOR is what the platform calls to rebuild an instance from that stream.
 */
package com.almevel.waterworks.feature.tousu.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BaoxiuBLBean implements Parcelable {

    /**
     * With the default Gson used by the list fragment, each field name is also the JSON key it is
     * filled from, and a key absent from the reply leaves the field null.
     */
    private String curnode;
    private String useraddress;
    private String applytime;
    private String complaintworkorderid;
    private String curstate;
    private String curnodemanager;
    private String workorderid;
    private String curnodemanagertel;
    private String username;
    private String probdesc;
    private String processtime;
    private String usercardno;
    private String usercode;

    public String getProbdesc() {
        return probdesc;
    }

    public void setProbdesc(String probdesc) {
        this.probdesc = probdesc;
    }

    /**
     * This accessor pair reads and writes the username field, but the method names are spelled
     * getUsernname and setUsernname, so search for those names when tracing uses of the user name.
     */
    public String getUsernname() {
        return username;
    }

    public void setUsernname(String usernname) {
        this.username = usernname;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here runs from probdesc to processtime and differs from the field
        // declaration order. The Parcel constructor must mirror it exactly, because adding,
        // removing or reordering a field on one side only shifts every later read onto the wrong
        // value.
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
    }

    /**
     * The no-argument constructor lets Gson and callers create an empty instance and fill it
     * through reflection or the setters.
     */
    public BaoxiuBLBean() {
    }

    /**
     * The strings are read back in the same order writeToParcel wrote them, and a null field
     * survives the round trip because writeString and readString both carry null.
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
    }

    /**
     * The platform looks up this static field by name to unparcel single instances and arrays, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BaoxiuBLBean> CREATOR = new Parcelable.Creator<BaoxiuBLBean>() {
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
