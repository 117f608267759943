/*
 * Models a detail record: a set of string summary fields plus a list of per-row entries, all
 * carried between Android components as Parcelables. The outer class writes its ten strings and
 * then the entry list. Its Parcel constructor reads them back in the same order, delegating each
 * entry to the nested class's CREATOR. The nested class is a flat holder of fourteen strings with
 * its own Parcel round trip. Getters and setters store and return values unchanged, with no
 * validation, so nulls pass through.
 */
package com.almevel.waterworks.feature.refeisearch.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RefsearchDetailBean implements Parcelable {

    private String userstate;
    private String areamanagertel;
    private String lateaptotal;
    private String areamanager;
    private String aptotal;
    private String useraddress;
    private String usercardno;
    private String usercode;
    private String heatingaptotal;
    private String username;
    /**
     * The setter and getter hand over the list reference itself, so a caller that later edits its
     * list also edits this bean's entries.
     */
    private List<RefsearchFeedetailBean> feedetail;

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

    public String getLateaptotal() {
        return lateaptotal;
    }

    public void setLateaptotal(String lateaptotal) {
        this.lateaptotal = lateaptotal;
    }

    public String getAreamanager() {
        return areamanager;
    }

    public void setAreamanager(String areamanager) {
        this.areamanager = areamanager;
    }

    public String getAptotal() {
        return aptotal;
    }

    public void setAptotal(String aptotal) {
        this.aptotal = aptotal;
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

    public String getHeatingaptotal() {
        return heatingaptotal;
    }

    public void setHeatingaptotal(String heatingaptotal) {
        this.heatingaptotal = heatingaptotal;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<RefsearchFeedetailBean> getFeedetail() {
        return feedetail;
    }

    public void setFeedetail(List<RefsearchFeedetailBean> feedetail) {
        this.feedetail = feedetail;
    }

    /**
     * 0 signals that neither this object nor its entries, whose describeContents also returns 0,
     * include file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten strings are written first and the list last, and the Parcel constructor must
        // read in this same order because Parcel values are positional.
        dest.writeString(this.userstate);
        dest.writeString(this.areamanagertel);
        dest.writeString(this.lateaptotal);
        dest.writeString(this.areamanager);
        dest.writeString(this.aptotal);
        dest.writeString(this.useraddress);
        dest.writeString(this.usercardno);
        dest.writeString(this.usercode);
        dest.writeString(this.heatingaptotal);
        dest.writeString(this.username);
        // writeTypedList writes the size and then each entry through the nested writeToParcel. A
        // null list is written as a marker that createTypedArrayList turns back into null, and an
        // empty list comes back as an empty list.
        dest.writeTypedList(this.feedetail);
    }

    public RefsearchDetailBean() {
    }

    /**
     * Mirrors writeToParcel field by field, so adding a field means inserting a read here at the
     * same position as its write.
     */
    protected RefsearchDetailBean(Parcel in) {
        this.userstate = in.readString();
        this.areamanagertel = in.readString();
        this.lateaptotal = in.readString();
        this.areamanager = in.readString();
        this.aptotal = in.readString();
        this.useraddress = in.readString();
        this.usercardno = in.readString();
        this.usercode = in.readString();
        this.heatingaptotal = in.readString();
        this.username = in.readString();
        // Rebuilds each entry with the nested CREATOR, so each entry's write and read order must
        // also agree. The result is a new ArrayList whatever list type was written.
        this.feedetail = in.createTypedArrayList(RefsearchFeedetailBean.CREATOR);
    }

    /**
     * Static CREATOR the platform uses to unparcel this class; newArray returns an array of nulls
     * of the given length.
     */
    public static final Parcelable.Creator<RefsearchDetailBean> CREATOR = new Parcelable.Creator<RefsearchDetailBean>() {
        @Override
        public RefsearchDetailBean createFromParcel(Parcel source) {
            return new RefsearchDetailBean(source);
        }

        @Override
        public RefsearchDetailBean[] newArray(int size) {
            return new RefsearchDetailBean[size];
        }
    };

    /**
     * Per-row entry inside the detail record and the element type of the fragment's list. It has
     * the same thirteen fields as RefSearchFymxBean plus wqye, but in a different parcel order, so
     * a parcel written by one class cannot be read with the other's CREATOR.
     */
    public static class RefsearchFeedetailBean implements Parcelable {

        private String area;
        private String heatingpay;
        private String laterefund;
        private String price;
        private String heatingrefund;
        private String metrology;
        private String heatingap;
        private String laterepay;
        private String lateap;
        private String heatingar;
        private String quarter;
        private String latear;
        private String userstate;
        /**
         * Field only this entry class has; it is parcelled last, after userstate.
         */
        private String wqye;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHeatingpay() {
            return heatingpay;
        }

        public void setHeatingpay(String heatingpay) {
            this.heatingpay = heatingpay;
        }

        public String getLaterefund() {
            return laterefund;
        }

        public void setLaterefund(String laterefund) {
            this.laterefund = laterefund;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getHeatingrefund() {
            return heatingrefund;
        }

        public void setHeatingrefund(String heatingrefund) {
            this.heatingrefund = heatingrefund;
        }

        public String getMetrology() {
            return metrology;
        }

        public void setMetrology(String metrology) {
            this.metrology = metrology;
        }

        public String getHeatingap() {
            return heatingap;
        }

        public void setHeatingap(String heatingap) {
            this.heatingap = heatingap;
        }

        public String getLaterepay() {
            return laterepay;
        }

        public void setLaterepay(String laterepay) {
            this.laterepay = laterepay;
        }

        public String getLateap() {
            return lateap;
        }

        public void setLateap(String lateap) {
            this.lateap = lateap;
        }

        public String getHeatingar() {
            return heatingar;
        }

        public void setHeatingar(String heatingar) {
            this.heatingar = heatingar;
        }

        public String getQuarter() {
            return quarter;
        }

        public void setQuarter(String quarter) {
            this.quarter = quarter;
        }

        public String getLatear() {
            return latear;
        }

        public void setLatear(String latear) {
            this.latear = latear;
        }

        public String getUserstate() {
            return userstate;
        }

        public void setUserstate(String userstate) {
            this.userstate = userstate;
        }

        public String getWqye() {
            return wqye;
        }

        public void setWqye(String wqye) {
            this.wqye = wqye;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here runs from area first to wqye last, and the Parcel constructor
            // below must keep exactly this sequence.
            dest.writeString(this.area);
            dest.writeString(this.heatingpay);
            dest.writeString(this.laterefund);
            dest.writeString(this.price);
            dest.writeString(this.heatingrefund);
            dest.writeString(this.metrology);
            dest.writeString(this.heatingap);
            dest.writeString(this.laterepay);
            dest.writeString(this.lateap);
            dest.writeString(this.heatingar);
            dest.writeString(this.quarter);
            dest.writeString(this.latear);
            dest.writeString(this.userstate);
            dest.writeString(this.wqye);
        }

        /**
         * Leaves all fields null; the setters or the Parcel constructor fill them.
         */
        public RefsearchFeedetailBean() {
        }

        /**
         * Reads fourteen strings in the order writeToParcel wrote them. Because every value is a
         * String, reordering only one of the two methods raises no error and silently shifts each
         * later value into the wrong field.
         */
        protected RefsearchFeedetailBean(Parcel in) {
            this.area = in.readString();
            this.heatingpay = in.readString();
            this.laterefund = in.readString();
            this.price = in.readString();
            this.heatingrefund = in.readString();
            this.metrology = in.readString();
            this.heatingap = in.readString();
            this.laterepay = in.readString();
            this.lateap = in.readString();
            this.heatingar = in.readString();
            this.quarter = in.readString();
            this.latear = in.readString();
            this.userstate = in.readString();
            this.wqye = in.readString();
        }

        /**
         * Used both by the platform and by the outer class's createTypedArrayList call to rebuild
         * each entry.
         */
        public static final Parcelable.Creator<RefsearchFeedetailBean> CREATOR = new Parcelable.Creator<RefsearchFeedetailBean>() {
            @Override
            public RefsearchFeedetailBean createFromParcel(Parcel source) {
                return new RefsearchFeedetailBean(source);
            }

            @Override
            public RefsearchFeedetailBean[] newArray(int size) {
                return new RefsearchFeedetailBean[size];
            }
        };
    }
}
