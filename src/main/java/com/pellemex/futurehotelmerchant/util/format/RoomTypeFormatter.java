/*
 * Maps a room type code to its display name with a switch; any code outside 41 to 48 gives an
 * empty string rather than null, so callers can show the result directly.
 */
package com.pellemex.futurehotelmerchant.util.format;

/**
 * 房型编码（41–48）对应的名称
 */
public class RoomTypeFormatter {
    public static String format(int roomType) {
        switch (roomType) {
            case 41:
                return "单人间";
            case 42:
                return "豪华单人间";
            case 43:
                return "双人标准间";
            case 44:
                return "双人豪华间";
            case 45:
                return "三人间";
            case 46:
                return "普通套房";
            case 47:
                return "总统套房";
            case 48:
                return "商务套房";
            default:
                return "";
        }
    }
}
