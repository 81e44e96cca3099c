/*
 * Wraps the merchant app's hotel, room and order endpoints as static methods that report results
 * through callbacks. Most methods share one RxJava pattern: the request is made on the IO
 * scheduler, the result is observed on the Android main thread, a ModelObserver's onParsed hook
 * hands the model to the caller, and any Throwable becomes onError with its message. The element
 * lookup at the end instead builds its own OkHttp form POST and parses the JSON by hand. Because
 * of this, its callbacks run on OkHttp's callback thread, not the main thread. Every request
 * carries the caller's token, and no state is shared between calls.
 */
package com.pellemex.futurehotelmerchant.api;

import com.pellemex.base.ApiConfig;
import com.google.gson.Gson;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.bean.ResponseResult;
import com.pellemex.futurehotelmerchant.model.HotelInfoModel;
import com.pellemex.futurehotelmerchant.model.HotelModel;
import com.pellemex.futurehotelmerchant.model.HotelRoomInfoModel;
import com.pellemex.futurehotelmerchant.model.OrderDetailModel;
import com.pellemex.futurehotelmerchant.model.ResponDataModel;
import com.pellemex.futurehotelmerchant.model.RoomDetailInfoModel;
import com.pellemex.futurehotelmerchant.model.RoomDetailModel;
import com.pellemex.futurehotelmerchant.model.RoomInfoModel;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.http.ModelObserver;
import com.pellemex.futurehotelmerchant.http.api.ApiClient;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HotelApi {
    /**
     * 添加酒店信息
     *
     * @param hotel
     * @param picture
     * @param city
     * @param district
     * @param token
     * @param callback
     */
    public static void addHotelInfo(String hotel, String picture, String city, String district, String token, final ModelCallback<HotelInfoModel> callback) {
        // Both the success and the error callbacks run on the main thread because of observeOn. A
        // caller can therefore update views directly from either one.
        ApiClient.getApiService().addHotelInfo(hotel, picture, city, district, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<HotelInfoModel>() {
                    @Override
                    public void onParsed(HotelInfoModel model) {
                        callback.onSuccess(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // getMessage() can be null for exceptions created without a message, so
                        // onError may receive null.
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * 添加房间信息
     *
     * @param callback
     */
    public static void addRoomInfo(String room, int roomCount, String token, String pictures, final ModelCallback<HotelRoomInfoModel> callback) {
        // Follows the same IO-then-main-thread pattern as addHotelInfo, with the room count and
        // the pictures string passed through unchanged.
        ApiClient.getApiService().addRoomInfo(room, roomCount, token, pictures)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<HotelRoomInfoModel>() {
                    @Override
                    public void onParsed(HotelRoomInfoModel model) {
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
     * 更新房间信息及图片
     *
     * @param count
     * @param pictures
     * @param callback
     */
    public static void updateRoomInfoWithPictures(String room, int count, String token, String pictures, final ModelCallback<ResponDataModel> callback) {
        // The service call takes pictures before token, which is not the order of this method's
        // own parameters. Keep the two lists in step when either one changes.
        ApiClient.getApiService().updateRoomInfoWithPictures(room, count, pictures, token)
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
     * 获取酒店信息
     *
     * @param userId
     * @param token
     * @param callback
     */
    public static void fetchHotel(int userId, String token, final ModelCallback<HotelModel> callback) {
        // Looks up the hotel by user id. The result goes to a ModelCallback, while the room and
        // order fetchers below report through the base ResultCallback instead.
        ApiClient.getApiService().getHotelByUserId(userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<HotelModel>() {
                    @Override
                    public void onParsed(HotelModel model) {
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
     * 获取房间信息
     *
     * @param hotelId
     * @param token
     */
    public static void fetchRoomInfo(int hotelId, String token, final ResultCallback<RoomInfoModel> callback) {
        // Loads the rooms for one hotel id. Success and failure both arrive on the main thread.
        ApiClient.getApiService().getRoomsByHotelId(hotelId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<RoomInfoModel>() {
                    @Override
                    public void onParsed(RoomInfoModel model) {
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
     * 获取房间详情信息
     *
     * @param roomId
     * @param token
     */
    public static void fetchRoomDetailInfo(int roomId, String token, final ResultCallback<RoomDetailInfoModel> callback) {
        // Fetches the detail of a single room by its id. The token is sent with the request in the
        // same way as in the other calls.
        ApiClient.getApiService().getRoomDetailById(roomId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<RoomDetailInfoModel>() {
                    @Override
                    public void onParsed(RoomDetailInfoModel model) {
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
     * 获取订单详情
     *
     * @param orderId
     * @param token
     * @param callback
     */
    public static void fetchOrderDetail(int orderId, String token, final ResultCallback<OrderDetailModel> callback) {
        // Fetches one order's detail by its id. The result is delivered on the main thread.
        ApiClient.getApiService().getOrderDetailById(orderId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<OrderDetailModel>() {
                    // Only this onParsed override declares ParseException. If it were thrown, it
                    // would leave the consumer and would not reach the error Consumer below.
                    @Override
                    public void onParsed(OrderDetailModel model) throws ParseException {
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
     * 更新订单状态
     *
     * @param orderId 订单ID
     * @param state   订单状态
     * @param token
     */
    public static void updateOrderState(int orderId, int state, String token, final ResultCallback<ResponDataModel> callback) {
        // Sends the new state code for an order. The meaning of each state value is decided by the
        // server.
        ApiClient.getApiService().updateOrderState(orderId, state, token)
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
     * 获取房间详情
     *
     * @param hotelId
     * @param sameType
     * @param token
     * @param callback
     */
    public static void fetchRoomDetail(int hotelId, int sameType, String token, final ResultCallback<RoomDetailModel> callback) {
        // Passes the hotel id and the sameType flag straight through. How the server groups the
        // room details is not decided here.
        ApiClient.getApiService().getRoomDetailsByHotel(hotelId, sameType, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<RoomDetailModel>() {
                    @Override
                    public void onParsed(RoomDetailModel model) {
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
     * 删除房间
     *
     * @param room
     * @param count
     * @param token
     * @param callback
     */
    public static void dropRoom(String room, int count, String token, final ResultCallback<ResponDataModel> callback) {
        // Removes rooms named by the room string and the count. The reply is a generic
        // ResponDataModel.
        ApiClient.getApiService().dropRoom(room, count, token)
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
     * 更新酒店信息
     *
     * @param hotel
     * @param picture
     * @param city
     * @param district
     * @param token
     * @param callback
     */
    public static void updateHotelInfo(String hotel, String picture, String city, String district, String token, final ModelCallback<HotelInfoModel> callback) {
        // Takes the same arguments as addHotelInfo but hits the update endpoint. It also reports
        // through a ModelCallback of HotelInfoModel.
        ApiClient.getApiService().updateHotelInfo(hotel, picture, city, district, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<HotelInfoModel>() {
                    @Override
                    public void onParsed(HotelInfoModel model) {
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
     * 更新房间数量
     *
     * @param room
     * @param count
     * @param token
     * @param callback
     */
    public static void updateRoomCount(String room, int count, String token, final ResultCallback<ResponDataModel> callback) {
        // Changes only the count for the named room. Use updateRoomInfoWithPictures when the
        // pictures also change.
        ApiClient.getApiService().updateRoomCount(room, count, token)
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
     * 按类型获取元素
     *
     * @param elementCode
     * @param token
     * @param callback
     */
    public static void fetchElementsByType(String elementCode, String token, final com.pellemex.futurehotelmerchant.util.callback.ResultCallback callback) {
        // Builds a new client on every call, with a 5-second connect timeout. Read and write
        // timeouts are left at OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        FormBody.Builder formBody = new FormBody.Builder();
        // The body is form-encoded with the fields type and token. The endpoint is the base URL
        // from ApiConfig plus element/elementsByType.
        formBody.add("type", elementCode);
        formBody.add("token", token);
        RequestBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .url(ApiConfig.getBaseUrl() + "element/elementsByType")
                .post(requestBody)
                .build();
        // enqueue runs the request asynchronously, and both overrides below execute on an OkHttp
        // worker thread. Callers must post to the main thread themselves before touching the UI.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, such as a timeout or no network, is reported as one fixed
                // connection-failure message, and the exception itself is dropped.
                callback.onError("服务器链接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body and can be called only once. A null body
                    // throws here, and the catch below turns that into onError.
                    String result = response.body().string();
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    // Only code 200 counts as success. Any other code, for example 401, goes to
                    // the default branch with the server's message.
                    switch (responseResult.getCode()) {
                        case 200:
                            // data is passed on as its toString() text, so the caller receives a
                            // String and not a parsed model. If data is null, the call throws and
                            // the catch reports it.
                            callback.onSuccess(responseResult.getData().toString());
                            break;
                        default:
                            // If the server sends no message, toString() throws, and the catch
                            // reports that exception's message instead.
                            callback.onError(responseResult.getMessage().toString());
                            break;
                    }
                } catch (Exception e) {
                    // Catches JSON syntax errors and null fields alike. The caller then gets
                    // onError with the exception message, which may be null.
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }

            }
        });
    }
}
