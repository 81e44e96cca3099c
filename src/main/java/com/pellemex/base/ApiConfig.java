/*
 * Returns the backend base address, reading the system property on every call so a value set after
 * startup still takes effect.
 */
package com.pellemex.base;

/**
 * 后台服务地址，可通过系统属性 api.base.url 指定
 */
public class ApiConfig {
    public static final String DEFAULT_BASE_URL = "https://www.merchant-api.example/Maxwell/";

    public static String getBaseUrl() {
        return System.getProperty("api.base.url", DEFAULT_BASE_URL);
    }
}
