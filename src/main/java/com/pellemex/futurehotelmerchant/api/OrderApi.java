/*
 * Wraps the order endpoints on RetrofitClient, which is a separate service from the ApiClient used
 * by HotelApi. Every call reads the session token from the static AppConstants.token, so a login
 * must have set it first. Requests run on the IO scheduler and are observed on the main thread,
 * and ResultConsumer's handleResult passes the model on. On failure, this layer logs the error and
 * shows a toast itself, so callers usually get onError with an empty string and only need to reset
 * their own state.
 */
package com.pellemex.futurehotelmerchant.api;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pellemex.base.model.PhoneCodeModel;
import com.pellemex.base.model.ValueOrderModel;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.base.callback.ResultConsumer;
import com.pellemex.base.network.RetrofitClient;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>订单相关接口</p>
 */
public class OrderApi {

    /**
     * 获取订单列表（分页）
     *
     * @param minPrice
     * @param pageInfo   分页信息
     * @param orderState 订单状态
     */
    public static void fetchValueOrders(String userId, String orderState, String minPrice, String pageInfo, final ResultCallback<ValueOrderModel> callback) {
        // The orderState, minPrice and pageInfo strings are forwarded exactly as the caller
        // formats them. The token comes from AppConstants rather than from a parameter.
        RetrofitClient.getApiService()
                .getValueOrders(AppConstants.token, userId, orderState, minPrice, pageInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<ValueOrderModel>() {
                    @Override
                    public void handleResult(ValueOrderModel valueOrderModel) {
                        callback.onSuccess(valueOrderModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // An empty message is passed because the toast below already tells the
                        // user. Callers should not show a second error.
                        callback.onError("");
                        LogUtils.e("获取订单失败:", e.getMessage());
                        ToastUtils.showShort("获取订单失败");
                    }
                });
    }

    /**
     * 查询订单
     *
     * @param orderState 订单状态
     * @param callback   回调
     */
    public static void fetchValueOrder(Integer userId, String orderState, final ResultCallback<ValueOrderModel> callback) {
        // The service call receives null and 0 in place of the extra filter and paging arguments
        // that fetchValueOrders supplies. The server therefore gets no price filter and page 0.
        RetrofitClient.getApiService()
                .getValueOrder(AppConstants.token, userId, null, orderState, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<ValueOrderModel>() {
                    @Override
                    public void handleResult(ValueOrderModel valueOrderModel) {
                        callback.onSuccess(valueOrderModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onError("");
                        LogUtils.e("获取订单失败:", e.getMessage());
                        ToastUtils.showShort("获取订单失败");
                    }
                });
    }

    /**
     * 切换自动
     */
    public static void switchAutoReceive(Integer shopId, Integer isAutoReceive, final ResultCallback<PhoneCodeModel> callback) {
        // Sends the shop id and the isAutoReceive flag. The reply type is reused from the
        // phone-code endpoint.
        RetrofitClient.getApiService()
                .switchAutoReceive(AppConstants.token, shopId, isAutoReceive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<PhoneCodeModel>() {
                    @Override
                    public void handleResult(PhoneCodeModel result) {
                        callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onError("");
                        LogUtils.e("切换自动失败:", e.getMessage());
                        ToastUtils.showShort("切换自动失败");
                    }
                });
    }

    /**
     * 打开接单服务
     */
    public static void openOrderReceiving(Integer shopId, Integer isOpenService, final ResultCallback<PhoneCodeModel> callback) {
        // Sends isOpenService for the shop. On failure, the log and the toast happen here, as in
        // the other order calls.
        RetrofitClient.getApiService()
                .openOrderReceiving(AppConstants.token, shopId, isOpenService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<PhoneCodeModel>() {
                    @Override
                    public void handleResult(PhoneCodeModel result) {
                        callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onError("");
                        LogUtils.e("打开接单失败:", e.getMessage());
                        ToastUtils.showShort("打开接单失败");
                    }
                });
    }

    /**
     * 接单
     *
     * @param orderId
     * @param callback
     */
    public static void acceptOrder(String orderId, final ResultCallback<PhoneCodeModel> callback) {
        // The user id comes from AppConstants and is turned into a string by concatenating it with
        // "". For example, userId 42 is sent as "42".
        RetrofitClient.getApiService()
                .acceptOrder(AppConstants.token, AppConstants.userId + "", orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<PhoneCodeModel>() {
                    @Override
                    public void handleResult(PhoneCodeModel result) {
                        callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Unlike the other order calls, this one passes the real exception message
                        // to the callback and shows that same message in the toast.
                        callback.onError(e.getMessage());
                        LogUtils.e("接单失败:", e.getMessage());
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
