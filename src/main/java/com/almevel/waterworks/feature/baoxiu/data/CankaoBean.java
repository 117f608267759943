/*
 * Wraps a single string, probdesc, with a getter, a setter and Parcelable support that writes and
 * reads that one value.
 */
package com.almevel.waterworks.feature.baoxiu.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CankaoBean implements Parcelable {

    private String probdesc;

    public String getProbdesc() {
        return probdesc;
    }

    public void setProbdesc(String probdesc) {
        this.probdesc = probdesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only probdesc is written, so the Parcel constructor must read exactly one string; a null
     * value comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.probdesc);
    }

    public CankaoBean() {
    }

    protected CankaoBean(Parcel in) {
        this.probdesc = in.readString();
    }

    public static final Parcelable.Creator<CankaoBean> CREATOR = new Parcelable.Creator<CankaoBean>() {
        @Override
        public CankaoBean createFromParcel(Parcel source) {
            return new CankaoBean(source);
        }

        @Override
        public CankaoBean[] newArray(int size) {
            return new CankaoBean[size];
        }
    };
}
