/*
 * Pairs a customNumber string with an int type code.
 */
package com.zenmerio.android.Bean;

public class CustomBean {
    private String customNumber;
    private int type;

    /**
     * Type codes 0, 1 and 2; the constructor and setType accept any int, not just these.
     */
    public static final int QQ_TYPE = 0;
    public static final int WX_TYPE = 1;
    public static final int PH_TYPE = 2;

    public CustomBean(String customNumber, int type) {
        this.customNumber = customNumber;
        this.type = type;
    }



    public String getCustomNumber() {
        return customNumber;
    }

    public void setCustomNumber(String customNumber) {
        this.customNumber = customNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
