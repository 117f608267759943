package com.almevel.waterworks.data;

/**
 * Sent when a reference description is picked; carries its text to the repair form.
 */
public class CankaoEvent {
    /**
     * Set only in the constructor; there is no setter.
     */
    private String des;

    public CankaoEvent(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
