/*
 * Carries one tracking record across component boundaries as a Parcelable: a work order's
 * description, state, id, gdlx value, two times and a list of process-content lines. The string
 * fields and the processcontent list are written and read in one shared order, and CREATOR
 * rebuilds the object from that stream.
 */
package com.almevel.waterworks.feature.tousu.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaoxiuZhuizongBean implements Parcelable {

    private String probdesc;
    private String curstate;
    private String workorderid;
    /**
     * The field is kept as List<String> so it can go through writeStringList and come back as an
     * ArrayList from createStringArrayList.
     */
    private List<String> processcontent;
    private String gdlx;
    private String processtime;
    private String applytime;

    public String getProbdesc() {
        return probdesc;
    }

    public void setProbdesc(String probdesc) {
        this.probdesc = probdesc;
    }

    public String getCurstate() {
        return curstate;
    }

    public void setCurstate(String curstate) {
        this.curstate = curstate;
    }

    public String getWorkorderid() {
        return workorderid;
    }

    public void setWorkorderid(String workorderid) {
        this.workorderid = workorderid;
    }

    public List<String> getProcesscontent() {
        return processcontent;
    }

    public void setProcesscontent(List<String> processcontent) {
        this.processcontent = processcontent;
    }

    public String getGdlx() {
        return gdlx;
    }

    public void setGdlx(String gdlx) {
        this.gdlx = gdlx;
    }

    public String getProcesstime() {
        return processtime;
    }

    public void setProcesstime(String processtime) {
        this.processtime = processtime;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor line for line, with the list in
        // fourth position between workorderid and gdlx.
        dest.writeString(this.probdesc);
        dest.writeString(this.curstate);
        dest.writeString(this.workorderid);
        dest.writeStringList(this.processcontent);
        dest.writeString(this.gdlx);
        dest.writeString(this.processtime);
        dest.writeString(this.applytime);
    }

    public BaoxiuZhuizongBean() {
    }

    protected BaoxiuZhuizongBean(Parcel in) {
        this.probdesc = in.readString();
        this.curstate = in.readString();
        this.workorderid = in.readString();
        // createStringArrayList pairs with writeStringList above, and a list written as null is
        // read back as null rather than as an empty list.
        this.processcontent = in.createStringArrayList();
        this.gdlx = in.readString();
        this.processtime = in.readString();
        this.applytime = in.readString();
    }

    public static final Parcelable.Creator<BaoxiuZhuizongBean> CREATOR = new Parcelable.Creator<BaoxiuZhuizongBean>() {
        @Override
        public BaoxiuZhuizongBean createFromParcel(Parcel source) {
            return new BaoxiuZhuizongBean(source);
        }

        @Override
        public BaoxiuZhuizongBean[] newArray(int size) {
            return new BaoxiuZhuizongBean[size];
        }
    };
}
