/*
 * Holds five string fields for a single invoice record and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back in that same order.
 */
package com.almevel.waterworks.feature.dianzifapiao.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DzfpDetail2Bean implements Parcelable {

    private String invoiceno;
    private String invoicedlurl;
    private String invoicefee;
    private String invoicedate;
    private String invoicecode;

    public String getInvoiceno() {
        return invoiceno;
    }

    public void setInvoiceno(String invoiceno) {
        this.invoiceno = invoiceno;
    }

    public String getInvoicedlurl() {
        return invoicedlurl;
    }

    public void setInvoicedlurl(String invoicedlurl) {
        this.invoicedlurl = invoicedlurl;
    }

    public String getInvoicefee() {
        return invoicefee;
    }

    public void setInvoicefee(String invoicefee) {
        this.invoicefee = invoicefee;
    }

    public String getInvoicedate() {
        return invoicedate;
    }

    public void setInvoicedate(String invoicedate) {
        this.invoicedate = invoicedate;
    }

    public String getInvoicecode() {
        return invoicecode;
    }

    public void setInvoicecode(String invoicecode) {
        this.invoicecode = invoicecode;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. The Parcel constructor must read the same five
        // strings in the same order, or each later field gets the value meant for its neighbour;
        // for example, inserting a write before invoicefee without a matching read would put the
        // fee into invoicedate.
        dest.writeString(this.invoiceno);
        dest.writeString(this.invoicedlurl);
        dest.writeString(this.invoicefee);
        dest.writeString(this.invoicedate);
        dest.writeString(this.invoicecode);
    }

    public DzfpDetail2Bean() {
    }

    protected DzfpDetail2Bean(Parcel in) {
        this.invoiceno = in.readString();
        this.invoicedlurl = in.readString();
        this.invoicefee = in.readString();
        this.invoicedate = in.readString();
        this.invoicecode = in.readString();
    }

    /**
     * The platform finds this by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<DzfpDetail2Bean> CREATOR = new Creator<DzfpDetail2Bean>() {
        @Override
        public DzfpDetail2Bean createFromParcel(Parcel source) {
            return new DzfpDetail2Bean(source);
        }

        @Override
        public DzfpDetail2Bean[] newArray(int size) {
            return new DzfpDetail2Bean[size];
        }
    };
}
