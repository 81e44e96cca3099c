/*
 * Matches the whole string against the pattern, so "110101" passes, while "110100" (ends in 00)
 * and "11010" (five digits) fail, as does null.
 */
package com.pellemex.futurehotelmerchant.util.city.utils;

/**
 * 区县行政区划代码：6 位数字，末两位不为 00（00 为省或市）
 */
public class CityCodeValidator {
    public static boolean isValid(String code) {
        return code != null && code.matches("\\d{4}(?!00)\\d{2}");
    }
}
