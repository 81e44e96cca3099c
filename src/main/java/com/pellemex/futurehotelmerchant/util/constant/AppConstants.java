package com.pellemex.futurehotelmerchant.util.constant;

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
}
