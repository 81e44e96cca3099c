/*
 * Entry point in the base package that returns whatever ApiClient.getApiService provides.
 */
package com.pellemex.base.network;

import com.pellemex.futurehotelmerchant.http.api.ApiClient;
import com.pellemex.futurehotelmerchant.http.api.ApiService;

public class RetrofitClient {
    public static ApiService getApiService() {
        return ApiClient.getApiService();
    }
}
