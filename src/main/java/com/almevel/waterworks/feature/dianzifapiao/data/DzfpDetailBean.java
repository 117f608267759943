/*
 * Models a summary record of user, address, area-manager and term strings, plus a nested list of
 * invoice entries, and makes the whole tree Parcelable. writeToParcel writes the nine strings and
 * then the list. The protected Parcel constructor reads them back in the same order, rebuilding
 * each list entry through InvoiceList.CREATOR. InvoiceList parcels its own three strings the same
 * way, so the field order in all four methods must stay in step.
 */
package com.almevel.waterworks.feature.dianzifapiao.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DzfpDetailBean implements Parcelable {

    private String userstate;
    private String areamanagertel;
    private String areamanager;
    private String useraddress;
    private String term;
    private String usercardno;
    private String usercode;
    private String username;
    /**
     * Kept as a string like the other fields. Nothing here checks it against the size of
     * invoicelist, so the two values are independent.
     */
    private String invoicecount;
    /**
     * May be null; the parcel round trip keeps a null list as null rather than turning it into an
     * empty list.
     */
    private List<InvoiceList> invoicelist;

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

    public String getAreamanager() {
        return areamanager;
    }

    public void setAreamanager(String areamanager) {
        this.areamanager = areamanager;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getInvoicecount() {
        return invoicecount;
    }

    public void setInvoicecount(String invoicecount) {
        this.invoicecount = invoicecount;
    }

    public List<InvoiceList> getInvoicelist() {
        return invoicelist;
    }

    public void setInvoicelist(List<InvoiceList> invoicelist) {
        this.invoicelist = invoicelist;
    }


    @Override
    public int describeContents() {
        // Only strings and string-only entries are written, so no file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userstate);
        dest.writeString(this.areamanagertel);
        dest.writeString(this.areamanager);
        dest.writeString(this.useraddress);
        dest.writeString(this.term);
        dest.writeString(this.usercardno);
        dest.writeString(this.usercode);
        dest.writeString(this.username);
        dest.writeString(this.invoicecount);
        // Written last, after the nine strings. writeTypedList stores the element count (or -1 for
        // a null list) and then each element through its own writeToParcel, so InvoiceList's field
        // order is also part of this format.
        dest.writeTypedList(this.invoicelist);
    }

    public DzfpDetailBean() {
    }

    protected DzfpDetailBean(Parcel in) {
        this.userstate = in.readString();
        this.areamanagertel = in.readString();
        this.areamanager = in.readString();
        this.useraddress = in.readString();
        this.term = in.readString();
        this.usercardno = in.readString();
        this.usercode = in.readString();
        this.username = in.readString();
        this.invoicecount = in.readString();
        // createTypedArrayList reads back what writeTypedList wrote, using InvoiceList.CREATOR for
        // each element, and returns an ArrayList or null. A list of another List type set before
        // parceling therefore comes back as an ArrayList. Example: a two-entry list is written as
        // count 2 followed by two triples of strings, and is rebuilt as a two-element ArrayList.
        this.invoicelist = in.createTypedArrayList(InvoiceList.CREATOR);
    }

    public static final Parcelable.Creator<DzfpDetailBean> CREATOR = new Parcelable.Creator<DzfpDetailBean>() {
        @Override
        public DzfpDetailBean createFromParcel(Parcel source) {
            return new DzfpDetailBean(source);
        }

        @Override
        public DzfpDetailBean[] newArray(int size) {
            return new DzfpDetailBean[size];
        }
    };

    /**
     * One entry of invoicelist, carrying only fee, date and code strings; unlike DzfpDetail2Bean
     * it has no invoice number or download link field. Being static, it can be created and
     * unparceled without an outer instance.
     */
    public static class InvoiceList implements Parcelable {

        private String invoicefee;
        private String invoicedate;
        private String invoicecode;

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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the read order in InvoiceList(Parcel): fee, then date, then code.
            dest.writeString(this.invoicefee);
            dest.writeString(this.invoicedate);
            dest.writeString(this.invoicecode);
        }

        public InvoiceList() {
        }

        protected InvoiceList(Parcel in) {
            this.invoicefee = in.readString();
            this.invoicedate = in.readString();
            this.invoicecode = in.readString();
        }

        /**
         * Referenced directly by the outer Parcel constructor when it rebuilds invoicelist.
         */
        public static final Parcelable.Creator<InvoiceList> CREATOR = new Parcelable.Creator<InvoiceList>() {
            @Override
            public InvoiceList createFromParcel(Parcel source) {
                return new InvoiceList(source);
            }

            @Override
            public InvoiceList[] newArray(int size) {
                return new InvoiceList[size];
            }
        };
    }
}
