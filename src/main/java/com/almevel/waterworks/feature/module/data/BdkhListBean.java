/*
 * Carries one customer record as twelve string fields so it can be passed between Android
 * components through a Parcel. writeToParcel and the Parcel constructor move the fields in one
 * fixed order, and CREATOR lets the platform call that constructor when it rebuilds the object.
 * Both lists must therefore change together.
 */
package com.almevel.waterworks.feature.module.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
    补登客户
 */
public class BdkhListBean implements Parcelable {
    private String userstate;// 用户状态
    private String areamanagertel;// 区域经理电话
    private String username;// 用户姓名
    private String areamanager;// 区域经理名字
    private String useraddress;// 地址
    private String usercardno;// 用户卡号
    private String usercode;// 用户编号
    private String useridcard;// 身份证号
    private String phoneno;// 用户电话
    private String applytime;// 提交申请时间
    private String fgs;
    private String fgsdh;


    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getFgs() {
        return fgs;
    }

    public void setFgs(String fgs) {
        this.fgs = fgs;
    }

    public String getFgsdh() {
        return fgsdh;
    }

    public void setFgsdh(String fgsdh) {
        this.fgsdh = fgsdh;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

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

    /**
     * Returns the username field that setUsername writes.
     */
    public String getUsernname() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getUseridcard() {
        return useridcard;
    }

    public void setUseridcard(String useridcard) {
        this.useridcard = useridcard;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public BdkhListBean() {
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order that BdkhListBean(Parcel) reads back; a null field is written as a
        // null marker and read back as null.
        dest.writeString(this.userstate);
        dest.writeString(this.areamanagertel);
        dest.writeString(this.username);
        dest.writeString(this.areamanager);
        dest.writeString(this.useraddress);
        dest.writeString(this.usercardno);
        dest.writeString(this.usercode);
        dest.writeString(this.useridcard);
        dest.writeString(this.phoneno);
        dest.writeString(this.applytime);
        dest.writeString(this.fgs);
        dest.writeString(this.fgsdh);
    }

    /**
     * Reads must follow the write order exactly. If the phoneno and applytime reads were swapped,
     * the phone number would land in applytime and the time in phoneno. Dropping one read shifts
     * every later field by one.
     */
    protected BdkhListBean(Parcel in) {
        this.userstate = in.readString();
        this.areamanagertel = in.readString();
        this.username = in.readString();
        this.areamanager = in.readString();
        this.useraddress = in.readString();
        this.usercardno = in.readString();
        this.usercode = in.readString();
        this.useridcard = in.readString();
        this.phoneno = in.readString();
        this.applytime = in.readString();
        this.fgs = in.readString();
        this.fgsdh = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild BdkhListBean objects and arrays
     * from a Parcel.
     */
    public static final Creator<BdkhListBean> CREATOR = new Creator<BdkhListBean>() {
        @Override
        public BdkhListBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor so the read order is kept in one place.
            return new BdkhListBean(source);
        }

        @Override
        public BdkhListBean[] newArray(int size) {
            // Returns an array of size nulls for the caller to fill.
            return new BdkhListBean[size];
        }
    };
}
