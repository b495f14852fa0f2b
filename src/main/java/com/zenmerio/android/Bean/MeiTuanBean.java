/*
 * Carries one city name, readable through its only getter.
 */
package com.zenmerio.android.Bean;

/**
 * 城市列表的一项。
 */
public class MeiTuanBean {
    private String city;

    public String getCity() {
        return city;
    }
}
