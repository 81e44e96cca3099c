/*
 * Shows the merchant's hotel profile and fetches it again in every onResume, so changes made in
 * AddHotelActivity appear on return. loadHotelInfo requests the hotel with the stored user id and
 * token and keeps the model in hotelModel. It then fills the name, phone, introduction, score,
 * address, renovation year and picture, and turns any error into a toast. The edit button opens
 * AddHotelActivity with type 1.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.HotelApi;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.model.HotelModel;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;
import com.pellemex.futurehotelmerchant.util.format.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;

public class HotelDetailInfoActvity extends BaseActivity {
    @BindView(R.id.hotel_image)
    ImageView hotel_image;
    @BindView(R.id.hotel_name)
    TextView hotel_name;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.hotel_address)
    TextView hotel_address;
    @BindView(R.id.renovation_time)
    TextView renovation_time;
    @BindView(R.id.hotel_phone)
    TextView hotel_phone;
    @BindView(R.id.hotel_introduce)
    TextView hotel_introduce;
    HotelModel hotelModel;

    /**
     * Nothing loads here, because onResume covers the first display as well as later returns.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void loadHotelInfo() {
        HotelApi.fetchHotel(AppConstants.userId, AppConstants.token, new ModelCallback<HotelModel>() {
            @Override
            public void onSuccess(HotelModel model) {
                hotelModel = model;
                hotel_name.setText(model.data.hotel.hotel_Name);
                hotel_phone.setText(model.data.hotel.reception_Phone);
                hotel_introduce.setText(model.data.hotel.hotel_Introduce);
                grade.setText(formatScore(model.data.hotel.service_Score));
                // The address joins province, city, district name and street with no separator
                // between them.
                hotel_address.setText(model.data.district.district_Province + model.data.district.district_city + model.data.district.district_Name + model.data.hotel.hotel_Address);
                // A ParseException is only logged, which leaves the renovation label with its
                // previous text, while the image still loads.
                try {
                    renovation_time.setText("装修时间：" + DateUtils.formatDate(model.data.hotel.renovation_Time, "yyyy"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Glide.with(HotelDetailInfoActvity.this).load(model.data.hotel.pic).into(hotel_image);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_info_layout;
    }

    public void hotel_info_onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_info_back: // 返回
                finish();
                break;
            case R.id.hotel_info_editor: // 跳到修改酒店
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                jumpTo(AddHotelActivity.class, bundle);
                break;
        }
    }

    /**
     * Rounds to at most one decimal place and drops a trailing zero: 3.75 becomes 3.8 and 4.0
     * becomes 4.
     */
    public String formatScore(double score) {
        return new DecimalFormat("#.#").format(score);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHotelInfo();
    }
}
