package com.almevel.waterworks.data;

/**
 * The logged-in user, as the login reply gives it (parsed with Gson).
 */
public class UserInfo {
    /**
     * Gson fills fields by name, so each must match its key in the login reply; renaming one
     * breaks parsing.
     */
    private String userid;
    private String phoneno;
    private String nickname;
    /**
     * Avatar URL.
     */
    private String yhtx;
    /**
     * "是" for staff, who may promote the app.
     */
    private String gzry;

    public String getUserid() {
        return userid;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getYhtx() {
        return yhtx;
    }

    public void setYhtx(String yhtx) {
        this.yhtx = yhtx;
    }

    public String getGzry() {
        return gzry;
    }
}
