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
     * 获取酒店信息
     *
     * @param user_Id
     * @param phone_Number
     * @param hotel_Code
     * @param province
     * @param city
     * @param callback
     */
    public static void fetchHotelInfo(String user_Id, String phone_Number, String hotel_Code, String province, String city, final ModelCallback<HotelInfoModel> callback) {
        ApiClient.getApiService().addHotelInfo(user_Id, phone_Number, hotel_Code, province, city)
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
     * 获取酒店房间详情
     *
     * @param callback
     */
    public static void fetchHotelRoomInfo(String phone, int hotelId, String providerName, String number, final ModelCallback<HotelRoomInfoModel> callback) {
        ApiClient.getApiService().addRoomInfo(phone, hotelId, providerName, number)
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
     * 根据酒店id获取酒店响应数据
     *
     * @param hotelId
     * @param code
     * @param callback
     */
    public static void fetchResponData(String userId, int hotelId, String token, String code, final ModelCallback<ResponDataModel> callback) {
        ApiClient.getApiService().updateRoomInfoWithPictures(userId, hotelId, code, token)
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
     * @param hotelId
     * @param code
     * @param callback
     */
    public static void fetchHotel(int hotelId, String code, final ModelCallback<HotelModel> callback) {
        ApiClient.getApiService().getHotelByUserId(hotelId, code)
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
     * @param hotelCode
     */
    public static void fetchRoomInfo(int hotelId, String hotelCode, final ResultCallback<RoomInfoModel> callback) {
        ApiClient.getApiService().getRoomsByHotelId(hotelId, hotelCode)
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
     * @param hotelCode
     */
    public static void fetchRoomDetailInfo(int roomId, String hotelCode, final ResultCallback<RoomDetailInfoModel> callback) {
        ApiClient.getApiService().getRoomDetailById(roomId, hotelCode)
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
     * @param shopCode
     * @param callback
     */
    public static void fetchOrderDetail(int orderId, String shopCode, final ResultCallback<OrderDetailModel> callback) {
        ApiClient.getApiService().getOrderDetailById(orderId, shopCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelObserver<OrderDetailModel>() {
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
     * 根据id获取响应数据
     *
     * @param hotelId    酒店ID
     * @param twoLevelId 二级标题ID
     * @param hotelCode  酒店编码
     */
    public static void fetchResponDataByIds(int hotelId, int twoLevelId, String hotelCode, final ResultCallback<ResponDataModel> callback) {
        ApiClient.getApiService().updateOrderState(hotelId, twoLevelId, hotelCode)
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
     * @param batchId
     * @param page
     * @param hotelCode
     * @param callback
     */
    public static void fetchRoomDetail(int batchId, int page, String hotelCode, final ResultCallback<RoomDetailModel> callback) {
        ApiClient.getApiService().getRoomDetailsByHotel(batchId, page, hotelCode)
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
     * 根据类型获取响应数据
     *
     * @param type
     * @param twoLevelId
     * @param hotelCode
     * @param callback
     */
    public static void fetchResponDataByType(String type, int twoLevelId, String hotelCode, final ResultCallback<ResponDataModel> callback) {
        ApiClient.getApiService().dropRoom(type, twoLevelId, hotelCode)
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
     * 提交酒店信息
     *
     * @param user_Id
     * @param phone_Number
     * @param hotel_Code
     * @param province
     * @param city
     * @param callback
     */
    public static void submitHotelInfo(String user_Id, String phone_Number, String hotel_Code, String province, String city, final ModelCallback<HotelInfoModel> callback) {
        ApiClient.getApiService().updateHotelInfo(user_Id, phone_Number, hotel_Code, province, city)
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
     * 根据类型更新响应数据
     *
     * @param type
     * @param twoLevelId
     * @param hotelCode
     * @param callback
     */
    public static void updateResponDataByType(String type, int twoLevelId, String hotelCode, final ResultCallback<ResponDataModel> callback) {
        ApiClient.getApiService().updateRoomCount(type, twoLevelId, hotelCode)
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
        OkHttpClient.Builder okHttpClientBuider = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = okHttpClientBuider.build();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("type", elementCode);
        formBody.add("token", token);
        RequestBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .url(ApiConfig.getBaseUrl() + "element/elementsByType")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("服务器链接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    call.isCanceled();
                    String result = response.body().string();
                    Gson jsonSerializer = new Gson();
                    ResponseResult responseResult = jsonSerializer.fromJson(result, ResponseResult.class);
                    switch (responseResult.getCode()) {
                        case 200:
                            callback.onSuccess(responseResult.getData().toString());
                            break;
                        default:
                            callback.onError(responseResult.getMessage().toString());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }

            }
        });
    }
}
