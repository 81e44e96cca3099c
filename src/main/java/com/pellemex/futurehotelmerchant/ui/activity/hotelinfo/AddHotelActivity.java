/*
 * Collects a hotel's name, phone, introduction, district, street address, renovation date, type
 * code and licence image, then submits them in one of two modes chosen by the intent extra "type".
 * Mode 0 enters a new hotel and shows the Next button. Mode 1 loads the current hotel through
 * HotelApi.fetchHotel and shows the Complete button. Either button copies the inputs into fields,
 * validates them and starts an asynchronous geocode. Submission happens only in onGeocodeSearched,
 * which reads those fields together with hotelType, districtCity, districtName, licenseImagePath
 * and isComplete. After a successful add, the new id goes into AppConstants.hotelId and the
 * room-entry screen opens.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.HotelApi;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.bean.HotelInfo;
import com.pellemex.futurehotelmerchant.model.HotelInfoModel;
import com.pellemex.futurehotelmerchant.model.HotelModel;
import com.pellemex.futurehotelmerchant.ui.activity.CameraBaseActvity;
import com.pellemex.futurehotelmerchant.ui.activity.login.LoginActivity;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;
import com.pellemex.futurehotelmerchant.util.image.ImageEncoder;
import com.pellemex.futurehotelmerchant.util.city.data.CityDataManager;
import com.pellemex.futurehotelmerchant.util.city.utils.CityCodeValidator;
import com.pellemex.futurehotelmerchant.util.city.view.CityPickerDialog;
import com.pellemex.futurehotelmerchant.util.format.DateUtils;
import com.pellemex.futurehotelmerchant.util.widget.DateTimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 酒店信息录入界面
 */

public class AddHotelActivity extends CameraBaseActvity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * AddHotelActivity_ViewBinding assigns these views. Note that founding_time_layout comes from
     * R.id.hotel_renovation_time_edittext and hotel_renovation_time from
     * R.id.founding_time_edittext.
     */
    @BindView(R.id.hotel_name_edittext)
    EditText hotel_name;
    @BindView(R.id.hotel_renovation_time_edittext)
    FrameLayout founding_time_layout;
    @BindView(R.id.founding_time_edittext)
    TextView hotel_renovation_time;
    @BindView(R.id.hotel_naddress_edittext)
    EditText hotel_detail_address;
    @BindView(R.id.hotel_phone_edittext)
    EditText hotel_phone;
    @BindView(R.id.hotel_introduce_edittext)
    EditText hotel_introduce;
    @BindView(R.id.city_text)
    TextView city_text;
    @BindView(R.id.spinner_type_1)
    Spinner hotel_type;
    @BindView(R.id.spinner_type_2)
    Spinner hotel_sub_type;
    @BindView(R.id.business_license_image)
    ImageView image_bg;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.complect_btn)
    Button compelect_btn;
    @BindView(R.id.business_license_layout)
    LinearLayout business_license_layout;

    /**
     * 0 means entry and 1 means completing existing data. It also decides whether the back button
     * opens the login screen.
     */
    private int activityType;//跳转类型

    /**
     * The input fields below are copied from the views on each button click, because
     * onGeocodeSearched runs later and reads them from here.
     */
    private String nameText;//名称
    private String phoneText;//电话
    private String cityName;//城市名
    private String introduceText;//介绍
    private String addressText;//详细地址
    private String renovationTimeText;//装修时间
    /**
     * Holds the string returned by ImageEncoder.encode, not the file path. It stays null in mode 1
     * until a new photo is taken.
     */
    private String licenseImagePath;//营业执照图片

    /**
     * Filled from the first geocode result just before submission.
     */
    private double longitude;//经度
    private double latitude;//纬度

    /**
     * Sent with the submission. It is set either from the fetched hotel's district or from the
     * city picker.
     */
    private String districtName;//区名
    private String districtCity;//区所属城市

    /**
     * The last picker choice, passed back as the dialog's default when it is opened again. All
     * four are null until the first pick.
     */
    private String province,city,county,districtCode;

    /**
     * Chooses updateHotelInfo (true) or addHotelInfo (false) in onGeocodeSearched.
     */
    private boolean isComplete = false;//是完善资料还是录入资料

    //酒店类型
    private int hotelType;//酒店类型标识
    /**
     * 0 while the first spinner is at position 0 or 1, and 1 at position 2. The sub-type listener
     * writes hotelType only when this is 1.
     */
    private int typeCategory;//酒店类型种类
    private GeocodeSearch geocodeSearch;

    ArrayAdapter<String> typeAdapter;

    DateTimePickerDialog dateTimePicker;

    @Override
    public int getLayoutId() {
        return R.layout.add_hotel_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The geocoder must exist before any button can call geocodeAddress. Its answers arrive in
        // onGeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Puts today's date into the renovation field. In mode 1, the fetched date overwrites it
        // if it parses.
        initTimePicker();

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a missing extra falls into entry mode. A
        // value other than 0 or 1 leaves both buttons in their layout state.
        activityType = bundle.getInt("type");
        switch (activityType){
            case 0://录入
                setupTypeSpinner(0);
                hotel_name.setText(bundle.getString("name"));
                next_btn.setVisibility(View.VISIBLE);
                compelect_btn.setVisibility(View.GONE);
                break;
            case 1://完善
                // The views are filled only when this asynchronous fetch answers; the button swap
                // below happens at once.
                HotelApi.fetchHotel(AppConstants.userId, AppConstants.token, new ModelCallback<HotelModel>() {
                    @Override
                    public void onSuccess(HotelModel model) {
                        hotel_name.setText(model.data.hotel.hotel_Name);
                        hotel_phone.setText(model.data.hotel.reception_Phone);
                        hotel_introduce.setText(model.data.hotel.hotel_Introduce);
                        // Province, city and district names are joined with no separator.
                        city_text.setText(model.data.district.district_Province + model.data.district.district_city + model.data.district.district_Name);
                        city_text.setTextColor(getResources().getColor(R.color.background_dark));
                        hotel_detail_address.setText(model.data.hotel.hotel_Address);
                        hotelType = model.data.hotel.hotel_Type;
                        districtCity = model.data.district.district_city;
                        districtName = model.data.district.district_Name;
                        // If renovation_Time fails to parse, the field keeps today's date from
                        // initTimePicker.
                        try {
                            hotel_renovation_time.setText(DateUtils.formatDate(model.data.hotel.renovation_Time,"yyyy-MM-dd"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Shows the stored licence picture in place of the add-image prompt.
                        // licenseImagePath stays unset, so an update sends "" unless a new photo
                        // is taken.
                        image_bg.setVisibility(View.VISIBLE);
                        business_license_layout.setVisibility(View.GONE);
                        Glide.with(AddHotelActivity.this).load(model.data.hotel.pic).into(image_bg);

                        // Maps the stored type code to spinner positions. 37 and 38 give positions
                        // 0 and 1 with the standard sub-types. 89 to 92 give position 2 with
                        // special sub-type index code minus 89, for example 91 gives 2. Any other
                        // code leaves both spinners without an adapter.
                        switch (hotelType) {
                            case 37:
                                setupTypeSpinner(0);
                                setupSubTypeSpinner(AppConstants.standardSubTypes, 0);
                                break;
                            case 38:
                                setupTypeSpinner(1);
                                setupSubTypeSpinner(AppConstants.standardSubTypes, 0);
                                break;
                            case 89:
                                setupTypeSpinner(2);
                                setupSubTypeSpinner(AppConstants.specialSubTypes, 0);
                                break;
                            case 90:
                                setupTypeSpinner(2);
                                setupSubTypeSpinner(AppConstants.specialSubTypes, 1);
                                break;
                            case 91:
                                setupTypeSpinner(2);
                                setupSubTypeSpinner(AppConstants.specialSubTypes, 2);
                                break;
                            case 92:
                                setupTypeSpinner(2);
                                setupSubTypeSpinner(AppConstants.specialSubTypes, 3);
                                break;
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
                next_btn.setVisibility(View.GONE);
                compelect_btn.setVisibility(View.VISIBLE);
                break;
        }

        // The picker opens preset to the date currently shown.
        founding_time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTimePicker.show(hotel_renovation_time.getText().toString());
            }
        });
    }


    /**
     * Dispatches clicks by view id. Both submit paths end in geocodeAddress, and the upload itself
     * follows in onGeocodeSearched.
     */
    public void onClick_hotel(View v) {
        switch (v.getId()) {
            case R.id.complect_btn://完善酒店信息
                isComplete = true;
                nameText = hotel_name.getText().toString();
                phoneText = hotel_phone.getText().toString();
                introduceText = hotel_introduce.getText().toString();
                addressText = hotel_detail_address.getText().toString();
                renovationTimeText = hotel_renovation_time.getText().toString();
                cityName= city_text.getText().toString();
                // In completion mode the district and the licence image are optional, and a
                // missing district is sent as an empty string.
                if (TextUtils.isEmpty(districtName)){
                    districtName="";
                }
                // When no area was ever shown, city_text still holds the placeholder "所属区域".
                // Clearing it makes the geocode query the street address alone.
                if(cityName.equals("所属区域")){
                    cityName = "";
                }
                // checkInputs returns true after it has already shown the message for the first
                // empty field.
                if (checkInputs())return;
                geocodeAddress(cityName + addressText);
                break;
            case R.id.next_btn://下一步 录入房型信息
                isComplete = false;
                nameText = hotel_name.getText().toString();
                phoneText = hotel_phone.getText().toString();
                introduceText = hotel_introduce.getText().toString();
                addressText = hotel_detail_address.getText().toString();
                renovationTimeText = hotel_renovation_time.getText().toString();
                cityName= city_text.getText().toString();
                // Entry mode requires a picked district and a photo before the common checks.
                // districtName is set only by the picker in this mode, so city_text then holds the
                // picked address.
                if (TextUtils.isEmpty(districtName)){
                    showToast("请选择区域地址");
                    return;
                }
                if (TextUtils.isEmpty(licenseImagePath)) {
                    showToast("您还没有添加图片请点击图片添加");
                    return;
                }

                if (checkInputs())return;
                // The query is the shown area text followed directly by the street address, with
                // no separator.
                geocodeAddress(cityName + addressText);
                break;
            case R.id.business_license_image_layout://展示弹窗选择
                showBottomDialog();
                break;
            case R.id.select_city_layout://选区区域
                showCityPicker();
                break;
            case R.id.add_hotel_back:
                // In entry mode, leaving opens the login screen before this screen finishes.
                if(activityType==0) {
                    jumpTo(LoginActivity.class);//录入时则返回登录界面
                }
                finish();
                break;
        }
    }

    /**
     * Checks name, phone, introduction, address and renovation time in that order and stops at the
     * first empty one. The renovation field starts as today's date, so it is empty only if that
     * text was cleared.
     */
    private boolean checkInputs() {
        if (TextUtils.isEmpty(nameText)) {
            showToast("酒店名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(phoneText)) {
            showToast("酒店电话不能为空");
            return true;
        }
        if (TextUtils.isEmpty(introduceText)) {
            showToast("酒店介绍不能为空");
            return true;
        }
        if (TextUtils.isEmpty(addressText)) {
            showToast("酒店详细地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(renovationTimeText)) {
            showToast("酒店装修时间不能为空");
            return true;
        }
        return false;
    }

    private void setupTypeSpinner(int position) {
        // Each call builds a new adapter and replaces the listener, so calling it again resets the
        // first spinner.
        typeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_text, AppConstants.hotelTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hotel_type.setAdapter(typeAdapter);
        // Positions 0 and 1 set hotelType directly to 37 or 38 and reload the standard sub-types
        // at index 0.
        hotel_type.setSelection(position, true);
        hotel_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        hotelType = 37;
                        typeCategory = 0;
                        setupSubTypeSpinner(AppConstants.standardSubTypes, 0);
                        break;
                    case 1:
                        hotelType = 38;
                        typeCategory = 0;
                        setupSubTypeSpinner(AppConstants.standardSubTypes, 0);
                        break;
                    // hotelType is not set here. It is assigned when the second spinner reports a
                    // selection, which starts at the loaded special type (90 to 92) or else at 0.
                    case 2:
                        typeCategory = 1;
                        // For a loaded 90 this gives 90 - 89 = 1. A loaded 89 fails the test but
                        // still lands on index 0, which the sub-type listener maps back to 89.
                        setupSubTypeSpinner(AppConstants.specialSubTypes, hotelType > 89 && hotelType <= 92 ? hotelType - 89 : 0);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the type falls back to the first standard code and the
                // sub-type prompt shows "无".
                hotelType = 37;
                typeCategory = 0;
                hotel_sub_type.setPrompt("无");
            }
        });
    }

    /**
     * position must be a valid index into types. In the special category, positions 0 to 3 map to
     * codes 89 to 92. In the standard category selections are ignored, so hotelType keeps 37 or
     * 38.
     */
    private void setupSubTypeSpinner(List types, int position) {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item_text, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hotel_sub_type.setAdapter(adapter);
        hotel_sub_type.setSelection(position, true);
        hotel_sub_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (typeCategory == 1) {
                    switch (position) {
                        case 0:
                            hotelType = 89;
                            break;
                        case 1:
                            hotelType = 90;
                            break;
                        case 2:
                            hotelType = 91;
                            break;
                        case 3:
                            hotelType = 92;
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first special code when the special list has nothing selected.
                if (typeCategory == 1)
                    hotelType = 89;
            }
        });
    }

    /**
     * 具体选择方法根据数据组件进行选择
     */
    private void showCityPicker() {
        // Each pick overwrites province, city and county. districtCode is replaced only when
        // CityCodeValidator accepts the code, otherwise it keeps its previous value.
        final CityPickerDialog choseDialog = new CityPickerDialog();
        choseDialog.setOnCitySelectListener(new CitySelectListener() {
            @Override
            public void onCitySelected(String provinceName,String cityName,String countyName,String code) {
                province = provinceName;
                city = cityName;
                county = countyName;
                if (CityCodeValidator.isValid(code)) {
                    districtCode = code;
                    // This local districtName shadows the field. The display text comes from
                    // getAddress, while the submitted field is set through
                    // AddHotelActivity.this.districtName from the county lookup.
                    String districtName = CityDataManager.getInstance().getAddress(provinceName, cityName, countyName, code);
                    // The county is looked up by name alone, and the city through its province,
                    // for both the stored name fields.
                    CityDataManager.CountyInfo districtCountyInfo = CityDataManager.CityInfo.findCounty(county);
                    CityDataManager.CityInfo districtCityInfo = CityDataManager.getInstance().getProvince(province).getCity(city);
                    AddHotelActivity.this.districtName = districtCountyInfo.getName();
                    districtCity = districtCityInfo.getName();
                    city_text.setText(districtName);
                    city_text.setTextColor(getResources().getColor(R.color.background_dark));
                } else {
                    // The same steps as the valid-code branch, but getAddress is called without
                    // the code.
                    String districtName = CityDataManager.getInstance().getAddress(provinceName, cityName, countyName);
                    CityDataManager.CountyInfo countyInfo = CityDataManager.CityInfo.findCounty(county);
                    CityDataManager.CityInfo cityInfo = CityDataManager.getInstance().getProvince(province).getCity(city);
                    AddHotelActivity.this.districtName = countyInfo.getName();
                    districtCity = cityInfo.getName();
                    city_text.setText(districtName);
                    city_text.setTextColor(getResources().getColor(R.color.background_dark));
                }

            }
        });
        // On the first open all four defaults are null.
        choseDialog.setDefaultSelection(province, city, county, districtCode);
        choseDialog.show(getFragmentManager(), "address");
    }

    //===========================高德坐标转换与地址转换Api========================
    //地址转坐标接口后续获取到坐标后紧接着进行上传录入申请即可

    /**
     * 地址转经纬度
     */
    public void geocodeAddress(String address) {
        // The search is asynchronous and passes an empty city argument to GeocodeQuery. The result
        // arrives in onGeocodeSearched.
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(address, ""));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
        // Only result code 1000 continues. Any other code is shown as a toast of the bare number.
        if (code == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first candidate address is used. If it is null, nothing is submitted
                // and no message appears.
                GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                if (geocodeAddress != null) {
                    latitude = geocodeAddress.getLatLonPoint().getLatitude();
                    longitude = geocodeAddress.getLatLonPoint().getLongitude();
                    HotelInfo hotel = new HotelInfo();
                    hotel.setHotel_Name(nameText);
                    hotel.setReception_Phone(phoneText);
                    hotel.setHotel_Id(AppConstants.hotelId);
                    // X carries the longitude and Y the latitude.
                    hotel.setDetail_Position_X(longitude);
                    hotel.setDetail_Position_Y(latitude);
                    hotel.setHotel_Address(addressText);
                    hotel.setHotel_Introduce(introduceText);
                    try {
                        // If the date text fails to parse, the renovation time stays unset and
                        // submission still goes ahead.
                        hotel.setRenovation_Time(DateUtils.toTimestamp(renovationTimeText));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    hotel.setHotel_Type(hotelType);
                    hotel.setUser_Id(AppConstants.userId);

                    // The licence string is required only in entry mode, so an empty string is
                    // sent when completing without a new photo.
                    if (TextUtils.isEmpty(licenseImagePath))
                        licenseImagePath = "";

                    // Each callback below dismisses this dialog, on success and on error.
                    showLoadingDialog();
                    if (isComplete) {//完善酒店信息
                        HotelApi.updateHotelInfo(new Gson().toJson(hotel), licenseImagePath,districtCity,districtName,AppConstants.token, new ModelCallback<HotelInfoModel>() {
                            @Override
                            public void onSuccess(HotelInfoModel model) {
                                finish();
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                                dismissLoadingDialog();
                            }
                        });
                    } else {//录入流程
                        HotelApi.addHotelInfo(new Gson().toJson(hotel), licenseImagePath,districtCity,districtName,AppConstants.token, new ModelCallback<HotelInfoModel>() {
                            @Override
                            public void onSuccess(HotelInfoModel model) {
                                // Stores the new hotel id globally, then opens room entry with
                                // type 0.
                                AppConstants.hotelId = model.data.hotel_Id;
                                Bundle bundle = new Bundle();
                                bundle.putInt("type",0);
                                jumpTo(AddRoomInfoActvity.class, bundle);
                                finish();
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                                dismissLoadingDialog();
                            }
                        });
                    }
                }
            } else {
                showToast(getResources().getString(R.string.no_result));
            }
        } else {
            showToast(code + "");
        }
    }

    @Override
    public String onPhotoTaken(String path) {
        // Keeps the encoded string for upload while displaying the local file. The method returns
        // null.
        licenseImagePath = ImageEncoder.encode(path);
        image_bg.setVisibility(View.VISIBLE);
        business_license_layout.setVisibility(View.GONE);
        Glide.with(this).load(path).into(image_bg);
        return null;
    }


    /**
     * 区域选择回调
     */
    public interface CitySelectListener {
        /**
         * code is checked with CityCodeValidator in showCityPicker before it is stored.
         */
        void onCitySelected(String provinceName,String cityName,String countyName,String districtCode);
    }


    private void initTimePicker() {
        // The picker's range runs from this start to the current minute. Both ends use the pattern
        // "yyyy-MM-dd HH:mm".
        String beginTime = "1970-01-01 00:00";//时间选择器的初始时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String endTime = sdf.format(new Date());
        // Keeps only the part before the space, so "yyyy-MM-dd HH:mm" text becomes "yyyy-MM-dd".
        hotel_renovation_time.setText(endTime.split(" ")[0]);
        hotel_renovation_time.setTextColor(getResources().getColor(R.color.nav_text_color));
        dateTimePicker = new DateTimePickerDialog(this, new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(String time) {
                hotel_renovation_time.setText(time.split(" ")[0]);
                hotel_renovation_time.setTextColor(getResources().getColor(R.color.nav_text_color));
            }
        }, beginTime, endTime);
        // Only date columns are shown, and they do not wrap around.
        dateTimePicker.setShowTime(false);
        dateTimePicker.setLoop(false);
    }
}
