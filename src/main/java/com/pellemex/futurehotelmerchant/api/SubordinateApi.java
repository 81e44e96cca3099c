/*
 * Calls the back end's subordinate-review endpoints with the same OkHttp pattern as the binding
 * calls: a fresh client with a 5-second connect timeout posts a form body to
 * ApiConfig.getBaseUrl() plus a fixed path. The reply's code field routes it to onSuccess for 200
 * or to onError otherwise, on an OkHttp worker thread. updateVerifyResult hands back the
 * response's data as text, while getSubordinates hands back the whole response parsed as
 * ShopHotelModel.
 */
package com.pellemex.futurehotelmerchant.api;

import com.pellemex.base.ApiConfig;
import com.google.gson.Gson;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.bean.ResponseResult;
import com.pellemex.futurehotelmerchant.model.ShopHotelModel;
import com.pellemex.futurehotelmerchant.util.callback.RequestCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SubordinateApi {
    /**
     * Records a review decision by posting user_Id, verify_id and verify_Result as decimal text,
     * plus the token, to backManager/update/subordinate/listinfo.
     */
    public static void updateVerifyResult(int user_Id, int verify_id, int verify_Result, String token, final RequestCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBuilder = new FormBody.Builder();

        formBuilder.add("user_Id",  "" + user_Id);
        formBuilder.add("verify_id", ""+ verify_id);

        formBuilder.add("verify_Result", "" + verify_Result);
        formBuilder.add("token", token);
        FormBody body = formBuilder.build();
        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/update/subordinate/listinfo")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a connect timeout end here; the
                // IOException is dropped in favour of a fixed message.
                callback.onError("服务器链接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String json = response.body().string();
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);

                    if (result.getCode() != 200) {
                        callback.onError(result.getMessage());
                    } else {
                        // On success the callback gets the data field's toString(), not the server
                        // message as in the binding calls.
                        callback.onSuccess(result.getData().toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }
        });
    }




    /**
     * Lists subordinates of enterprise_Id filtered by verify_Result, which, unlike in
     * updateVerifyResult, is a String sent as given.
     */
    public static void getSubordinates(int enterprise_Id, String verify_Result, String token, final ResultCallback<ShopHotelModel> callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();

        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("enterprise_Id", "" + enterprise_Id);
        formBuilder.add("verify_Result", verify_Result);
        formBuilder.add("token", token);
        FormBody body = formBuilder.build();

        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/get/subordinate/listinfo")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("服务器链接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String json = response.body().string();
                    // The whole reply is deserialized as ShopHotelModel, and its code and message
                    // fields are read directly, so the model itself carries the response's status.
                    ShopHotelModel result = new Gson().fromJson(json, ShopHotelModel.class);
                    if (result.code != 200) {
                        callback.onError(result.message);
                    } else {
                        callback.onSuccess(result);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Non-JSON bodies and Gson failures land here; getMessage() may be null.
                    callback.onError(e.getMessage());
                }
            }
        });
    }
}
