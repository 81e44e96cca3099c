/*
 * Compares dotted version strings segment by segment as integers, so version order does not follow
 * plain string order.
 */
package com.pellemex.base;

public class VersionUtils {
    /**
     * 比较两个以点分隔的版本号：version1 较新返回 1，相同返回 0，较旧返回 -1；缺少的段按 0 计
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.trim().split("\\.");
        String[] v2 = version2.trim().split("\\.");
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            // A missing segment counts as 0. For example, "1.2" against "1.10" compares 2 with 10
            // and returns -1, while "1.0" against "1" returns 0. A non-numeric segment makes
            // Integer.parseInt throw NumberFormatException.
            int a = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int b = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }
}
