/*
 * Holds one order's hotel name, creation time, phone, address, status and url, all as text.
 */
package com.pellemex.futurehotelmerchant.bean;

/**
 * 企业订单条目
 */
public class OrderInfo {
    /**
     * The fields are private and have getters only, so they can be filled only from inside the
     * class or by reflection.
     */
    private String hotelName;
    private String createTime;
    private String hotelPhone;
    private String hotelAddress;
    private String status;
    private String url;

    public String getHotelName() {
        return hotelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
