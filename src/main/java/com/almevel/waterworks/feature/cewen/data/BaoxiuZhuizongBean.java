/*
 * Holds one tracking record: six string fields plus a list of strings, with getters and setters.
 * It implements Parcelable so it can be put in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must stay in matching order, with the list written by writeStringList and read back
 * by createStringArrayList.
 */
package com.almevel.waterworks.feature.cewen.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaoxiuZhuizongBean implements Parcelable {
    private String probdesc;//问题描述
    private String curstate;//工单状态
    private String workorderid;//业务流程号
    private List<String> processcontent;//追踪
    private String gdlx;//工单大类
    private String processtime;//处理时间 注任务审批时间
    private String applytime;//申请时间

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
        // Returns the stored list itself, so a caller that changes it also changes this bean's
        // contents.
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
        // Returns 0 because the object holds only strings and a string list, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.probdesc);
        dest.writeString(this.curstate);
        dest.writeString(this.workorderid);
        // A null list is written as a length marker and comes back as null from
        // createStringArrayList. A non-null list comes back as a new ArrayList, not the same
        // instance.
        dest.writeStringList(this.processcontent);
        dest.writeString(this.gdlx);
        dest.writeString(this.processtime);
        dest.writeString(this.applytime);
    }

    public BaoxiuZhuizongBean() {
    }

    protected BaoxiuZhuizongBean(Parcel in) {
        // Reads in the same order as writeToParcel. The list sits fourth, between workorderid and
        // gdlx, so moving it on either side shifts every later field.
        this.probdesc = in.readString();
        this.curstate = in.readString();
        this.workorderid = in.readString();
        this.processcontent = in.createStringArrayList();
        this.gdlx = in.readString();
        this.processtime = in.readString();
        this.applytime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field when unparceling; createFromParcel
     * delegates to the Parcel constructor.
     */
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
