/*
 * Calls the back end's binding, bank-card and withdrawal endpoints. Six methods follow one
 * pattern: build a fresh OkHttpClient with a 5-second connect timeout, post a form body to
 * ApiConfig.getBaseUrl() plus a fixed path, and enqueue it. The reply is then parsed as
 * ResponseResult and routed by its code field, 200 to onSuccess and anything else to onError, on
 * an OkHttp worker thread. withdraw instead goes through RetrofitClient with RxJava and delivers
 * on the Android main thread. No fields are kept, so calls share no state and may run in any
 * order.
 */
package com.pellemex.futurehotelmerchant.api;

import com.pellemex.base.ApiConfig;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.base.callback.ResultConsumer;
import com.pellemex.base.network.RetrofitClient;
import com.pellemex.base.model.DataModel;
import com.pellemex.futurehotelmerchant.bean.ResponseResult;
import com.pellemex.futurehotelmerchant.util.callback.RequestCallback;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BindingApi {
    /**
     * Binds a personal account by posting personal, type, token and verifyCode to
     * backManager/add/personal/binding. It returns at once; the outcome arrives later through
     * callback, with the server's message text on success.
     */
    public static void bindPersonal(String personal, int type, String token, String verifyCode, final RequestCallback callback) {
        // Only connection setup is capped at 5 seconds; read and write timeouts stay at OkHttp's
        // defaults, so a slow server can still hold the call longer.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("personal", personal);
        // Form values are strings, so the int is concatenated onto an empty string; for example,
        // type 3 is sent as "3".
        formBuilder.add("type", "" + type);
        formBuilder.add("token", token);
        formBuilder.add("verifyCode", verifyCode);
        FormBody body = formBuilder.build();

        // The base URL is joined to the path with no separator added, so getBaseUrl() must already
        // end with a slash for the path to land where intended.
        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/add/personal/binding")
                .post(body)
                .build();
        // enqueue returns immediately, and exactly one of onFailure or onResponse runs later on an
        // OkHttp background thread. A callback that updates views therefore has to switch to the
        // main thread itself.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached for transport problems such as no connection, a connect timeout or
                // cancellation; the IOException is discarded and the callback gets a fixed
                // message.
                callback.onError("服务器链接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP status lands here, 4xx and 5xx included. The body is still parsed as
                // JSON, so a non-JSON error page throws and is reported from the catch below.
                try {
                    // string() reads the whole body into memory and closes it, so it can be read
                    // only once.
                    String json = response.body().string();
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);
                    // Success is decided by the code field in the JSON, not by the HTTP status: an
                    // HTTP 200 reply carrying code 401 goes to onError with the server's message.
                    if (result.getCode() != 200) {
                        callback.onError(result.getMessage());
                    } else {
                        callback.onSuccess(result.getMessage());

                    }

                } catch (Exception e) {
                    // An exception thrown from the callback's own onError or onSuccess also ends
                    // up here, and is reported through onError.
                    e.printStackTrace();
                    // getMessage() can be null, so onError may receive null rather than text.
                    callback.onError(e.getMessage());
                }
            }
        });
    }


    /**
     * Same flow as bindPersonal, but sends the account under the subordinate field to
     * backManager/add/subordinate/binding.
     */
    public static void bindSubordinate(String subordinate, int type, String token, String verifyCode, final RequestCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("subordinate", subordinate);
        formBuilder.add("type", "" + type);
        formBuilder.add("token", token);
        formBuilder.add("verifyCode", verifyCode);
        FormBody body = formBuilder.build();

        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/add/subordinate/binding")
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
                    String json = response.body().string();
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);
                    if (result.getCode() != 200) {
                        callback.onError(result.getMessage());
                    } else {
                        callback.onSuccess(result.getMessage());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }
        });
    }


    /**
     * Attaches a bank account to a subordinate by sending bank, with subordinate_id as decimal
     * text, to backManager/add/subordinate/bank. On success the callback gets the server's
     * message.
     */
    public static void bindSubordinateBank(String bank, int subordinate_id, String token, String verifyCode, final RequestCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("bank", bank);
        formBuilder.add("subordinate_id", "" + subordinate_id);
        formBuilder.add("token", token);
        formBuilder.add("verifyCode", verifyCode);
        FormBody body = formBuilder.build();

        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/add/subordinate/bank")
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
                    String json = response.body().string();
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);
                    if (result.getCode() != 200) {
                        callback.onError(result.getMessage());
                    } else {
                        callback.onSuccess(result.getMessage());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }
        });
    }


    /**
     * Counterpart of bindSubordinateBank for the personal account, keyed by business_id and posted
     * to backManager/add/personal/bank.
     */
    public static void bindPersonalBank(String bank, int business_id, String token, String verifyCode, final RequestCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("bank", bank);
        formBuilder.add("business_id", "" + business_id);
        formBuilder.add("token", token);
        formBuilder.add("verifyCode", verifyCode);
        FormBody body = formBuilder.build();

        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/add/personal/bank")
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
                    String json = response.body().string();
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);
                    if (result.getCode() != 200) {
                        callback.onError(result.getMessage());
                    } else {
                        callback.onSuccess(result.getMessage());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }
        });
    }


    /**
     * Posts binding_Id, role_id and id with the token to backManager/relieve/bank; unlike the add
     * calls, it sends no verifyCode.
     */
    public static void relieveBank(int binding_Id, int role_id, int id, String token, final RequestCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();

        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("binding_Id", "" + binding_Id);
        formBuilder.add("role_id", "" + role_id);
        formBuilder.add("id", "" + id);
        formBuilder.add("token", token);
        FormBody body = formBuilder.build();

        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/relieve/bank")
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
                    String json = response.body().string();
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);
                    if (result.getCode() != 200) {
                        callback.onError(result.getMessage());
                    } else {
                        callback.onSuccess(result.getMessage());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }
        });
    }


    /**
     * Fetches binding details for user_Id under role_id. It is the only OkHttp method here whose
     * success result is the raw response body rather than the message.
     */
    public static void getBindingInfo(int user_Id, int role_id, String token, final RequestCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();

        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("user_Id", "" + user_Id);
        formBuilder.add("role_id", "" + role_id);
        formBuilder.add("token", token);
        FormBody body = formBuilder.build();

        Request request = new Request.Builder().url(ApiConfig.getBaseUrl() + "backManager/get/binding/info")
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
                    String json = response.body().string();
                    // The parsed result serves only to check code and to supply the failure
                    // message. On success, callers receive the JSON text and must parse the data
                    // themselves.
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);
                    if (result.getCode() != 200) {
                        callback.onError(result.getMessage());
                    } else {
                        // 成功时返回完整的原始JSON
                        callback.onSuccess(json);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }
        });
    }



    /**
     * Submits a withdrawal through the Retrofit service, passing AppConstants.WITHDRAW_PATH and
     * jsonData through unchanged, so the caller must serialize the request itself. Success reaches
     * callback.onSuccess through ResultConsumer.handleResult.
     */
    public static void withdraw(
            String jsonData,
            ResultCallback<DataModel> callback) {
        RetrofitClient.getApiService()
                .withdraw(AppConstants.WITHDRAW_PATH, jsonData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<DataModel>() {
                            @Override
                            public void handleResult(DataModel dataModel) {
                                callback.onSuccess(dataModel);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                // The callback gets an empty string, not the error text. The
                                // throwable's message goes only to the log, and the user is told
                                // by a short toast.
                                callback.onError("");

                                LogUtils.e("提现失败:", throwable.getMessage());
                                ToastUtils.showShort("提现失败");
                            }
                        });
    }




}
