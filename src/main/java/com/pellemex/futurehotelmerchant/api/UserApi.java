/*
 * Handles login, re-login, resource lookup, password reset and profile update for the merchant
 * user. The login calls post a form with OkHttp, parse the JSON with Gson, and on codes 200 and
 * 428 store the session fields in the static AppConstants. The order APIs later read those fields.
 * Failure messages from OkHttp's onFailure are posted to the main thread through a shared Handler.
 * onSuccess and the server-error onError are called directly on OkHttp's worker thread, while only
 * the toast is posted. The last two methods use the RxJava ApiClient pattern, so their callbacks
 * already arrive on the main thread.
 */
package com.pellemex.futurehotelmerchant.api;

import com.pellemex.base.ApiConfig;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pellemex.futurehotelmerchant.app.AppContext;
import com.pellemex.futurehotelmerchant.model.AppPageUrlModel;
import com.pellemex.futurehotelmerchant.model.LoginModel;
import com.pellemex.futurehotelmerchant.model.ResponDataModel;
import com.pellemex.futurehotelmerchant.model.UserInfoModel;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.http.ModelObserver;
import com.pellemex.futurehotelmerchant.http.api.ApiClient;
import com.pellemex.futurehotelmerchant.util.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserApi {
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads UserApi.
     * Runnables posted here run on the main thread only if that load happens there.
     */
    public static Handler mainHandler = new Handler();

    /**
     * 获取资源链接
     *
     * @param type
     * @param callback
     */
    public static void fetchResource(final int type, final ResultCallback callback) {
        // Uses a 2-second connect timeout, which is shorter than the 5 seconds used by the login
        // calls.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(2, TimeUnit.SECONDS).build();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("role", type + "");
        // The role field carries the caller's type as text, while the type field is fixed. For
        // example, type 3 is sent as role=3.
        formBody.add("type", "104");
        RequestBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .url(ApiConfig.getBaseUrl() + "resource/getResource")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only this fixed failure message is moved to the main thread before onError is
                // called.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError("服务器链接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    final AppPageUrlModel appPageUrlModel = new Gson().fromJson(result, AppPageUrlModel.class);
                    // Code 200 returns just the resource URL string from data. data must be
                    // present, or the catch reports a NullPointerException message.
                    switch (appPageUrlModel.code) {
                        case 200:
                            callback.onSuccess(appPageUrlModel.data.resource_Url);
                            break;
                        default:
                            //在主线程显示错误信息
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(appPageUrlModel.message);
                                }
                            });
                            // onError runs on the OkHttp thread, while the toast is posted to the
                            // main thread. The two may happen in either order.
                            callback.onError(appPageUrlModel.message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures and null fields reach the caller here, and this path shows no
                    // toast.
                    callback.onError(e.getMessage());
                }

            }
        });
    }

    /**
     * 用户登录
     *
     * @param userNumber
     * @param password
     * @param callback
     */
    public static void login(String userNumber, final String password, final ResultCallback callback) {
        // The push registration id is sent with the credentials. If push registration has not
        // finished, it may be empty.
        String registerId = JPushInterface.getRegistrationID(AppContext.getInstance());
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("userNum", userNumber);
        formBody.add("pwd", password);
        formBody.add("registerId", registerId);
        RequestBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .url(ApiConfig.getBaseUrl() + "login/loginUser/shop")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError("服务器链接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    final LoginModel loginModel = new Gson().fromJson(result, LoginModel.class);

                    // Both 200 and 428 are treated as success and fill AppConstants. The whole
                    // JSON text is handed to onSuccess so the caller can tell the two codes apart.
                    switch (loginModel.code) {
                        // Only code 200 saves the user to SharedPreferences, as phone, password
                        // and role joined by commas. For example, phone p, password x and role 2
                        // give the value "p,x,2".
                        case 200:
                            //存储用户名和密码到SharedPreferences
                            SPUtils.getInstance().put("user", loginModel.data.phone_Number + "," + password + "," + loginModel.data.role_Id);
                            AppConstants.token = loginModel.data.token;
                            AppConstants.userId = loginModel.data.user_Id;
                            AppConstants.userPwd = loginModel.data.user_Pwd;
                            AppConstants.roleId = loginModel.data.role_Id;
                            AppConstants.phoneNumber = loginModel.data.phone_Number;
                            callback.onSuccess(result);
                            break;
                        // Code 428 sets the same session fields as 200 but does not write the
                        // "user" preference. A later automatic login therefore cannot rely on it.
                        case 428:
                            AppConstants.token = loginModel.data.token;
                            AppConstants.userId = loginModel.data.user_Id;
                            AppConstants.userPwd = loginModel.data.user_Pwd;
                            AppConstants.roleId = loginModel.data.role_Id;
                            AppConstants.phoneNumber = loginModel.data.phone_Number;
                            callback.onSuccess(result);
                            break;
                        default:
                            //在主线程显示错误信息
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(loginModel.message);
                                }
                            });
                            // As in fetchResource, the callback runs on the OkHttp thread while
                            // the toast waits for the main thread.
                            callback.onError(loginModel.message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }

            }
        });
    }

    /**
     * 重新登录
     *
     * @param userNumber
     * @param password
     * @param callback
     */
    public static void reLogin(String userNumber, final String password, final ResultCallback callback) {
        // Posts the same form to the same endpoint as login. It differs only in how a successful
        // reply is handled.
        String registerId = JPushInterface.getRegistrationID(AppContext.getInstance());
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("userNum", userNumber);
        formBody.add("pwd", password);
        formBody.add("registerId", registerId);
        RequestBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .url(ApiConfig.getBaseUrl() + "login/loginUser/shop")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError("服务器链接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    final LoginModel loginModel = new Gson().fromJson(result, LoginModel.class);
                    switch (loginModel.code) {
                        case 200:
                        // 428 falls through into the 200 branch, so both codes refresh the session
                        // in the same way.
                        case 428:
                            // roleId is not updated and nothing is saved to SharedPreferences, so
                            // the values stored by the earlier login stay in place.
                            AppConstants.token = loginModel.data.token;
                            AppConstants.userId = loginModel.data.user_Id;
                            AppConstants.userPwd = loginModel.data.user_Pwd;
                            AppConstants.phoneNumber = loginModel.data.phone_Number;
                            callback.onSuccess(result);
                            break;
                        default:
                            //在主线程显示错误信息
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(loginModel.message);
                                }
                            });
                            callback.onError(loginModel.message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }

            }
        });
    }

    /**
     * 重置密码
     *
     * @param phoneNumber
     * @param password
     * @param token
     * @param verifyCode
     * @param callback
     */
    public static void resetPassword(String phoneNumber, String password, String token, String verifyCode, final ModelCallback<ResponDataModel> callback) {
        // Sends the phone number, the new password, the token and the verification code. The reply
        // is a generic ResponDataModel delivered on the main thread.
        ApiClient.getApiService().resetPassword(phoneNumber, password, token, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<ResponDataModel>() {
                    @Override
                    public void onParsed(ResponDataModel model) {
                        callback.onSuccess(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callback.onError(e.getMessage());
                    }
                });
    }

    /**
     * 更新用户信息
     *
     * @param userInfo
     * @param token
     * @param callback
     */
    public static void updateUserInfo(String userInfo, String token, final ModelCallback<UserInfoModel> callback) {
        // userInfo is sent exactly as the caller formatted it. The updated UserInfoModel comes
        // back on the main thread.
        ApiClient.getApiService().updateUserInfo(userInfo, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<UserInfoModel>() {
                    @Override
                    public void onParsed(UserInfoModel model) {
                        callback.onSuccess(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callback.onError(e.getMessage());
                    }
                });
    }
}
