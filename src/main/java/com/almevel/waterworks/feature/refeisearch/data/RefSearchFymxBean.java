/*
 * Holds one row of string values and lets Android pass it between components as a Parcelable.
 * Getters and setters only store and return each field, with no parsing or checks, so nulls and
 * any text pass through unchanged. writeToParcel and the Parcel constructor move the thirteen
 * fields in one fixed order. CREATOR is the entry the platform calls to rebuild an instance from
 * that stream.
 */
package com.almevel.waterworks.feature.refeisearch.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RefSearchFymxBean implements Parcelable {

    /**
     * Every field, price and area included, is kept as a String, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String quarter;
    private String metrology;
    private String area;
    private String price;
    private String heatingar;
    private String latear;
    private String heatingap;
    private String lateap;
    private String heatingrefund;
    private String laterefund;
    private String heatingpay;
    private String laterepay;
    private String userstate;

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHeatingar() {
        return heatingar;
    }

    public void setHeatingar(String heatingar) {
        this.heatingar = heatingar;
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

    public String getLatear() {
        return latear;
    }

    public void setLatear(String latear) {
        this.latear = latear;
    }

    public String getHeatingrefund() {
        return heatingrefund;
    }

    public void setHeatingrefund(String heatingrefund) {
        this.heatingrefund = heatingrefund;
    }

    public String getLaterefund() {
        return laterefund;
    }

    public void setLaterefund(String laterefund) {
        this.laterefund = laterefund;
    }

    public String getHeatingpay() {
        return heatingpay;
    }

    public void setHeatingpay(String heatingpay) {
        this.heatingpay = heatingpay;
    }

    public String getLaterepay() {
        return laterepay;
    }

    public void setLaterepay(String laterepay) {
        this.laterepay = laterepay;
    }

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    /**
     * Returning 0 tells the platform the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional: this write order must stay identical to the read order in the
        // Parcel constructor, or every later field is read into the wrong member. writeString
        // accepts null, so unset fields survive the round trip as null.
        dest.writeString(this.quarter);
        dest.writeString(this.metrology);
        dest.writeString(this.area);
        dest.writeString(this.price);
        dest.writeString(this.heatingar);
        dest.writeString(this.latear);
        dest.writeString(this.heatingap);
        dest.writeString(this.lateap);
        dest.writeString(this.heatingrefund);
        dest.writeString(this.laterefund);
        dest.writeString(this.heatingpay);
        dest.writeString(this.laterepay);
        dest.writeString(this.userstate);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public RefSearchFymxBean() {
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel wrote them. Being protected,
     * only CREATOR, subclasses and package code can build from a Parcel.
     */
    protected RefSearchFymxBean(Parcel in) {
        this.quarter = in.readString();
        this.metrology = in.readString();
        this.area = in.readString();
        this.price = in.readString();
        this.heatingar = in.readString();
        this.latear = in.readString();
        this.heatingap = in.readString();
        this.lateap = in.readString();
        this.heatingrefund = in.readString();
        this.laterefund = in.readString();
        this.heatingpay = in.readString();
        this.laterepay = in.readString();
        this.userstate = in.readString();
    }

    /**
     * The platform looks up this static field by name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray sizes typed arrays, so size 3 gives an
     * array of three null slots.
     */
    public static final Parcelable.Creator<RefSearchFymxBean> CREATOR = new Parcelable.Creator<RefSearchFymxBean>() {
        @Override
        public RefSearchFymxBean createFromParcel(Parcel source) {
            return new RefSearchFymxBean(source);
        }

        @Override
        public RefSearchFymxBean[] newArray(int size) {
            return new RefSearchFymxBean[size];
        }
    };
}
