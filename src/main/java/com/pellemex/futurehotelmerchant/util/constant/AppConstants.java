/*
 * Holds session values after login, plus shared lookup lists, as plain mutable statics that every
 * class reads and writes; they start at null, 0 or an empty list and go back to that only when the
 * process restarts.
 */
package com.pellemex.futurehotelmerchant.util.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后保存的用户信息与公共常量
 */
public class AppConstants {
    public static final String WITHDRAW_PATH = "backManager/add/enchashment";

    public static String token;
    public static int userId;
    public static String userPwd;
    public static int roleId;
    public static String phoneNumber;
    public static String verifyCode;
    public static String associationCode;

    public static int hotelId;
    public static int businessId;
    public static int subordinateId;
    public static String subordinateName;
    public static String uniqueId;
    public static int enterpriseId;

    //酒店类型（元素类型 6）、特色酒店子类型（22）、房型（7），首页加载
    public static List<String> hotelTypes = new ArrayList<>();
    /**
     * The lists start empty, never null, so callers can iterate them before anything has been
     * added.
     */
    public static List<String> standardSubTypes = new ArrayList<>();
    public static List<String> specialSubTypes = new ArrayList<>();
    public static List<String> roomTypes = new ArrayList<>();
    public static List<String> tempList = new ArrayList<>();
}
