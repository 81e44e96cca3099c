/*
 * Runs the screen where a hotel merchant adds a new room type or edits an existing one, chosen by
 * the "type" extra read in initData. The form's prices, counts, sizes, name, description, facility
 * flags and pictures are read when the next button is tapped, checked, and sent through HotelApi
 * as a RoomInfo in JSON, together with AppConstants.hotelId and AppConstants.token. In edit mode
 * the room detail is fetched first to fill the form, and a bottom sheet can change the listed
 * counts or delete the room. Facility flags are int fields holding 0 or 1; onClick_room toggles
 * them, and refreshFacilityTags copies them into the tag list. Picked pictures are added to both
 * the display list and the upload list, and removals made in the preview screen become entries in
 * pictureParams for the edit request.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.HotelApi;
import com.pellemex.futurehotelmerchant.app.AppContext;
import com.pellemex.futurehotelmerchant.bean.RoomInfo;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.model.HotelRoomInfoModel;
import com.pellemex.futurehotelmerchant.model.ResponDataModel;
import com.pellemex.futurehotelmerchant.model.RoomDetailModel;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.ui.adapter.FacilitiesAdapter;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;
import com.pellemex.futurehotelmerchant.util.image.ImageEncoder;
import com.pellemex.futurehotelmerchant.util.picture.PictureSelectorHelper;
import com.pellemex.futurehotelmerchant.util.picture.PlusImageActivity;
import com.pellemex.futurehotelmerchant.util.picture.PictureGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives taps from the facility tag list through FacilitiesAdapter.OnItemClickListener. Only
 * position -1 does anything there: it opens the right-hand drawer that holds the facility toggles.
 */
public class AddRoomInfoActvity extends BaseActivity implements FacilitiesAdapter.OnItemClickListener {

    /**
     * Shows the labels in facilityNames as tags, laid out by initFacilityList in a grid three
     * columns wide.
     */
    @BindView(R.id.recyclerView_room_facility)
    RecyclerView recyclerView_room_facility;
    /**
     * Built over the same facilityNames instance that refreshFacilityTags rebuilds, and handed
     * that list again through setData after each rebuild.
     */
    private FacilitiesAdapter facilitiesAdapter;
    /**
     * Holds the facility toggle buttons in its end drawer. initData locks it closed against
     * swipes.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Made visible only in edit mode (1). A tap on it reaches onClick_room, which opens
     * showRoomEditDialog.
     */
    @BindView(R.id.room_info_editor)
    LinearLayout room_info_editor;
    /**
     * Holds the room type spinner. It is visible only in add mode (0), because an edited room
     * keeps the roomType passed in its extras.
     */
    @BindView(R.id.room_type_layout)
    LinearLayout room_type_layout;
    /**
     * The selected position is turned into a roomType code by the listener set in
     * initRoomTypeSpinner.
     */
    @BindView(R.id.room_type_1)
    Spinner spinner_room;
    /**
     * Read as a string into price when next is tapped. submitRoom parses it with Double.valueOf,
     * so decimals are accepted.
     */
    @BindView(R.id.room_price_edit)
    EditText room_price_text;
    @BindView(R.id.room_market_price_edit)
    EditText room_market_price_edit;
    /**
     * Must hold a whole number. The next handler parses it into roomCount and rejects empty text
     * and values below 1.
     */
    @BindView(R.id.room_num_edit)
    EditText room_count_text;
    /**
     * This TextView and the one below act as a yes/no pair for hasBreakfast. Tapping either one
     * sets the flag, and the chosen label gets the highlight colour.
     */
    @BindView(R.id.have_breakfaster)
    TextView have_breakfaster;
    @BindView(R.id.not_breakfaster)
    TextView not_breakfaster;
    /**
     * Yes/no pair for hasWindow, handled the same way as the breakfast pair above.
     */
    @BindView(R.id.have_window)
    TextView have_window;
    @BindView(R.id.not_window)
    TextView not_window;
    /**
     * This and the following facility TextViews down to park_text are drawer toggles. Each tap
     * flips its own has* flag in onClick_room and repaints only that view.
     */
    @BindView(R.id.wifi_text)
    TextView wifi_text;
    @BindView(R.id.air_text)
    TextView air_text;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.washing_machine_text)
    TextView washing_machine_text;
    @BindView(R.id.wash_text)
    TextView wash_text;
    @BindView(R.id.water_heater_text)
    TextView water_heater_text;
    @BindView(R.id.blower_text)
    TextView blower_text;
    @BindView(R.id.freezer_text)
    TextView freezer_text;
    @BindView(R.id.park_text)
    TextView park_text;
    /**
     * Free-text description copied into introduce. The next handler does not require it to be
     * filled.
     */
    @BindView(R.id.hotel_room_introduce)
    EditText hotel_room_introduce;
    @BindView(R.id.room_name_edit)
    EditText room_name_edit;
    /**
     * Shows pictureList through pictureAdapter. initPictureGrid treats the last laid-out cell as
     * the add-picture cell.
     */
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Parsed with Integer.parseInt in submitRoom, so the area must be entered as a whole number.
     */
    @BindView(R.id.room_area_edit)
    EditText room_area_text;
    /**
     * Bed length and, below, bed width are parsed with Double.parseDouble in submitRoom, so
     * decimals are accepted.
     */
    @BindView(R.id.bed_long_edit)
    EditText room_bed_chang;
    @BindView(R.id.bed_wide_edit)
    EditText room_bed_kuan;
    /**
     * Built over AppConstants.roomTypes. Each list position maps to a roomType code in the spinner
     * listener.
     */
    ArrayAdapter<String> roomTypeAdapter;
    @BindView(R.id.nav_view)
    LinearLayout nav_view;

    /**
     * Created again on every showRoomEditDialog call, so the click handlers always dismiss the
     * sheet that is currently showing.
     */
    private Dialog editDialog;
    /**
     * Created again by each showConfirmDialog call. The handlers set in bindConfirmDialog dismiss
     * whichever instance was built last.
     */
    private Dialog confirmDialog;

    /**
     * The picture addresses returned by fetchRoomDetail. They are copied into pictureList, so
     * later changes to the grid never touch this list.
     */
    private List<String> pictureUrls;
    /**
     * Room type code sent in every request. The default 41 matches spinner position 0; in edit
     * mode the "roomType" extra replaces it.
     */
    private int roomType = 41;
    /**
     * Besides picking the layout in initData, it picks between the add request and the update
     * request in submitRoom.
     */
    private int mode;//0、新增房型 1、编辑房间
    /**
     * Labels of the facilities whose flag is 1, in the fixed order used by refreshFacilityTags.
     * Breakfast and window are never added to it.
     */
    private ArrayList<String> facilityNames;
    /**
     * The "sameType" extra, used only to fetch the room detail. The same_Type value that comes
     * back is stored in sameTypeCode, and that value identifies the room in updates, count changes
     * and deletion.
     */
    private int sameType;
    private int sameTypeCode;
    /**
     * What the grid shows: server picture addresses first, then the compressed local paths of
     * newly picked pictures, in pick order. The whole list is passed to the preview screen.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    PictureGridAdapter pictureAdapter;
    /**
     * Encoded images of the newly picked pictures, one per pick and in the same order. They line
     * up with the last picturePaths.size() entries of pictureList. The add request sends them as a
     * JSON array, and the edit request wraps each in a "str" entry.
     */
    List<String> picturePaths = new ArrayList<>();
    /**
     * Keeps the removal entries gathered from the preview screen across visits, until an edit
     * request is built from them.
     */
    List<Map<String, String>> pictureParams = new ArrayList<>();//照片参数
    /**
     * Replaced by the "delete_list" of the most recent preview result.
     */
    ArrayList<String> deletedPictures = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.add_room_info;
    }

    /**
     * Builds the picture grid and the facility list before the mode switch. The edit-mode fetch
     * callback writes into pictureAdapter and calls refreshFacilityTags, and both need those
     * objects to exist already.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // The launching intent must carry extras. A missing "type" reads as 0 through getInt,
        // which selects add mode.
        Bundle bundle = getIntent().getExtras();
        mode = bundle.getInt("type");

        initPictureGrid();
        initFacilityList();
        room_name_edit.setHintTextColor(getResources().getColor(R.color.nav_text_color));

        // Gestures cannot open the drawer. It opens only through onItemClick with position -1 and
        // closes through sure_facilities.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);//禁止手势滑出右侧抽屉

        switch (mode) {

            case 0:
                // Starts on position 0, which agrees with the default roomType of 41.
                initRoomTypeSpinner(0);
                room_info_editor.setVisibility(View.GONE);
                room_type_layout.setVisibility(View.VISIBLE);
                break;

            // Edit mode hides the spinner, takes the type from the extras, and fills the form once
            // the detail request returns.
            case 1:
                room_info_editor.setVisibility(View.VISIBLE);
                room_type_layout.setVisibility(View.GONE);

                roomType = bundle.getInt("roomType");
                sameType = bundle.getInt("sameType");
                HotelApi.fetchRoomDetail(AppConstants.hotelId, sameType, AppConstants.token, new ResultCallback<RoomDetailModel>() {
                    @Override
                    public void onSuccess(RoomDetailModel roomDetailModel) {

                        // Numbers are joined with "" to turn them into text. The next handler
                        // parses these same fields back when the form is submitted.
                        room_price_text.setText(roomDetailModel.data.money + "");
                        room_market_price_edit.setText(roomDetailModel.data.original_Price + "");
                        room_count_text.setText(roomDetailModel.data.room_Count + "");
                        room_area_text.setText(roomDetailModel.data.area + "");
                        room_bed_chang.setText(roomDetailModel.data.bed_Length + "");
                        room_bed_kuan.setText(roomDetailModel.data.bed_Width + "");
                        hotel_room_introduce.setText(roomDetailModel.data.comments);
                        // Facility flags are copied as the server sends them. onClick_room can
                        // toggle a flag only when it is exactly 0 or 1.
                        hasPark = roomDetailModel.data.has_Park;
                        hasTv = roomDetailModel.data.has_Tv;
                        hasIndependentBath = roomDetailModel.data.has_Hyqient;
                        hasBlower = roomDetailModel.data.has_Blower;
                        hasWifi = roomDetailModel.data.has_WiFi;
                        hasAirConditioner = roomDetailModel.data.air_Conditioning;
                        hasWashingMachine = roomDetailModel.data.has_Washing_Machine;
                        hasWaterHeater = roomDetailModel.data.has_geyser;
                        hasFreezer = roomDetailModel.data.has_IceBox;
                        hasBreakfast = roomDetailModel.data.has_Breakfast;
                        hasWindow = roomDetailModel.data.has_Window;
                        pictureUrls = roomDetailModel.data.pictures;
                        room_name_edit.setText(roomDetailModel.data.room_Name + "");

                        // Needed by every later request; the update, the count changes and the
                        // deletion all send this value as same_Type.
                        sameTypeCode = roomDetailModel.data.same_Type;

                        // The server addresses go into pictureList while no local picks are
                        // normally present, so they sit at the front of the list. The index
                        // arithmetic in onActivityResult relies on that ordering.
                        for (int i = 0; i < pictureUrls.size(); i++) {
                            pictureList.add(pictureUrls.get(i));
                            pictureAdapter.notifyDataSetChanged();
                        }

                        // Paints every toggle and the breakfast and window pairs from the loaded
                        // flags, and rebuilds the tag list to match.
                        refreshFacilityTags();
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the form keeps its blank fields and the default flags.
                        showToast(message);
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Facility flags: 1 means the room has the facility and 0 means it does not. They are sent
     * unchanged through the RoomInfo setters. Each starts at 0, so add mode begins with no
     * facilities.
     */
    private int hasPark = 0;
    private int hasTv = 0;
    private int hasIndependentBath = 0;
    private int hasBlower = 0;
    private int hasWifi = 0;
    private int hasAirConditioner = 0;
    private int hasWashingMachine = 0;
    private int hasWaterHeater = 0;
    private int hasFreezer = 0;
    private int hasBreakfast = 0;
    private int hasWindow = 0;


    /**
     * Rebuilds facilityNames from the flags in this fixed order: park, TV, bath, WIFI, blower, air
     * conditioner, washing machine, water heater, freezer. It also repaints each toggle to match
     * its flag. Example: with hasTv 1 and hasWifi 1 and all others 0, the list becomes the TV
     * label followed by the WIFI label, and those two views are highlighted.
     */
    private void refreshFacilityTags() {

        // Clearing first keeps repeated calls, for example on each drawer confirm, from adding the
        // same label twice.
        facilityNames.clear();

        // Highlighted style is button_fill_color text on nav_button_border. Off style is
        // background_dark text on btn_gray_border. onClick_room and resetFacilities use the same
        // pair of styles.
        if (hasPark == 1) {
            facilityNames.add("停车场");
            park_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            park_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("停车场");
            park_text.setTextColor(getResources().getColor(R.color.background_dark));
            park_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        if (hasTv == 1) {
            facilityNames.add("电视");
            tv_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            tv_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("电视");
            tv_text.setTextColor(getResources().getColor(R.color.background_dark));
            tv_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }


        if (hasIndependentBath == 1) {
            facilityNames.add("独立卫生间");
            wash_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            wash_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("独立卫生间");
            wash_text.setTextColor(getResources().getColor(R.color.background_dark));
            wash_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        if (hasWifi == 1) {
            facilityNames.add("免费WIFI");
            wifi_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            wifi_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("免费WIFI");
            wifi_text.setTextColor(getResources().getColor(R.color.background_dark));
            wifi_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        if (hasBlower == 1) {
            facilityNames.add("吹风机");
            blower_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            blower_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("吹风机");
            blower_text.setTextColor(getResources().getColor(R.color.background_dark));
            blower_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        if (hasAirConditioner == 1) {
            facilityNames.add("空调");
            air_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            air_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("空调");
            air_text.setTextColor(getResources().getColor(R.color.background_dark));
            air_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        if (hasWashingMachine == 1) {
            facilityNames.add("洗衣机");
            washing_machine_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            washing_machine_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("洗衣机");
            washing_machine_text.setTextColor(getResources().getColor(R.color.background_dark));
            washing_machine_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        if (hasWaterHeater == 1) {
            facilityNames.add("热水器");
            water_heater_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            water_heater_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("热水器");
            water_heater_text.setTextColor(getResources().getColor(R.color.background_dark));
            water_heater_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        if (hasFreezer == 1) {
            facilityNames.add("冰箱");
            freezer_text.setTextColor(getResources().getColor(R.color.button_fill_color));
            freezer_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
        } else {
            facilityNames.remove("冰箱");
            freezer_text.setTextColor(getResources().getColor(R.color.background_dark));
            freezer_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
        }

        //有早餐
        if (hasBreakfast == 1) {
            have_breakfaster.setTextColor(getResources().getColor(R.color.button_fill_color));
            not_breakfaster.setTextColor(getResources().getColor(R.color.background_dark));
        } else {
            have_breakfaster.setTextColor(getResources().getColor(R.color.background_dark));
            not_breakfaster.setTextColor(getResources().getColor(R.color.button_fill_color));
        }

        //有窗
        if (hasWindow == 1) {
            have_window.setTextColor(getResources().getColor(R.color.button_fill_color));
            not_window.setTextColor(getResources().getColor(R.color.background_dark));
        } else {
            have_window.setTextColor(getResources().getColor(R.color.background_dark));
            not_window.setTextColor(getResources().getColor(R.color.button_fill_color));
        }

        // Passes the rebuilt list to the adapter so the tag grid redraws.
        facilitiesAdapter.setData(facilityNames);
    }

    /**
     * Attaches the room type list to the spinner and selects defaultSelect. The listener maps
     * positions 0 to 7 onto codes 41 to 48, so roomType is 41 plus the position; for example,
     * position 3 gives 44. A position outside 0 to 7 leaves roomType as it was.
     */
    private void initRoomTypeSpinner(int defaultSelect) {
        roomTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_text, AppConstants.roomTypes);
        roomTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_room.setAdapter(roomTypeAdapter);
        spinner_room.setSelection(defaultSelect, true);
        spinner_room.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        roomType = 41;
                        break;
                    case 1:
                        roomType = 42;
                        break;
                    case 2:
                        roomType = 43;
                        break;
                    case 3:
                        roomType = 44;
                        break;
                    case 4:
                        roomType = 45;
                        break;
                    case 5:
                        roomType = 46;
                        break;
                    case 6:
                        roomType = 47;
                        break;
                    case 7:
                        roomType = 48;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                roomType = 41;
            }
        });
    }

    /**
     * Handles every tap on this screen by view id. A facility toggle flips its flag between 0 and
     * 1 and repaints only its own view. The tag list changes only when sure_facilities is tapped.
     * A flag holding any value other than 0 or 1 matches neither case, so tapping its toggle does
     * nothing.
     */
    public void onClick_room(View view) {
        switch (view.getId()) {
            case R.id.add_room_back:
                finish();
                break;
            // Example: with hasTv at 0, a tap sets it to 1 and highlights the view; a second tap
            // sets it back to 0 and greys it.
            case R.id.tv_text:
                switch (hasTv) {
                    case 0:
                        hasTv = 1;
                        tv_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        tv_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasTv = 0;
                        tv_text.setTextColor(getResources().getColor(R.color.background_dark));
                        tv_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.wifi_text:
                switch (hasWifi) {
                    case 0:
                        hasWifi = 1;
                        wifi_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        wifi_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasWifi = 0;
                        wifi_text.setTextColor(getResources().getColor(R.color.background_dark));
                        wifi_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.air_text:
                switch (hasAirConditioner) {
                    case 0:
                        hasAirConditioner = 1;
                        air_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        air_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasAirConditioner = 0;
                        air_text.setTextColor(getResources().getColor(R.color.background_dark));
                        air_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.wash_text:
                switch (hasIndependentBath) {
                    case 0:
                        hasIndependentBath = 1;
                        wash_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        wash_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasIndependentBath = 0;
                        wash_text.setTextColor(getResources().getColor(R.color.background_dark));
                        wash_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.washing_machine_text:
                switch (hasWashingMachine) {
                    case 0:
                        hasWashingMachine = 1;
                        washing_machine_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        washing_machine_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasWashingMachine = 0;
                        washing_machine_text.setTextColor(getResources().getColor(R.color.background_dark));
                        washing_machine_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.water_heater_text:
                switch (hasWaterHeater) {
                    case 0:
                        hasWaterHeater = 1;
                        water_heater_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        water_heater_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasWaterHeater = 0;
                        water_heater_text.setTextColor(getResources().getColor(R.color.background_dark));
                        water_heater_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.blower_text:
                switch (hasBlower) {
                    case 0:
                        hasBlower = 1;
                        blower_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        blower_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasBlower = 0;
                        blower_text.setTextColor(getResources().getColor(R.color.background_dark));
                        blower_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.freezer_text:
                switch (hasFreezer) {
                    case 0:
                        hasFreezer = 1;
                        freezer_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        freezer_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasFreezer = 0;
                        freezer_text.setTextColor(getResources().getColor(R.color.background_dark));
                        freezer_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            case R.id.park_text:
                switch (hasPark) {
                    case 0:
                        hasPark = 1;
                        park_text.setTextColor(getResources().getColor(R.color.button_fill_color));
                        park_text.setBackground(getResources().getDrawable(R.drawable.nav_button_border));
                        break;
                    case 1:
                        hasPark = 0;
                        park_text.setTextColor(getResources().getColor(R.color.background_dark));
                        park_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));
                        break;
                }
                break;
            // Breakfast and window are set, not toggled. Tapping the yes label twice leaves the
            // flag at 1.
            case R.id.have_breakfaster:
                hasBreakfast = 1;
                have_breakfaster.setTextColor(getResources().getColor(R.color.button_fill_color));
                not_breakfaster.setTextColor(getResources().getColor(R.color.background_dark));
                break;
            case R.id.not_breakfaster:
                hasBreakfast = 0;
                have_breakfaster.setTextColor(getResources().getColor(R.color.background_dark));
                not_breakfaster.setTextColor(getResources().getColor(R.color.button_fill_color));
                break;
            case R.id.have_window:
                hasWindow = 1;
                have_window.setTextColor(getResources().getColor(R.color.button_fill_color));
                not_window.setTextColor(getResources().getColor(R.color.background_dark));
                break;
            case R.id.not_window:
                hasWindow = 0;
                have_window.setTextColor(getResources().getColor(R.color.background_dark));
                not_window.setTextColor(getResources().getColor(R.color.button_fill_color));
                break;
            case R.id.room_info_editor:
                showRoomEditDialog();
                break;
            // Copies every field into the instance fields that submitRoom reads. The empty-count
            // check runs before Integer.valueOf, because that parse needs text. Prices, area and
            // bed sizes are then required in order, and finally the count must be at least 1. The
            // name and description may be empty.
            case R.id.next_btn:
                price = room_price_text.getText().toString();
                introduce = hotel_room_introduce.getText().toString();
                marketPrice = room_market_price_edit.getText().toString();
                if (TextUtils.isEmpty(room_count_text.getText().toString())) {
                    showToast("房间数量要大于0");
                    return;
                }
                roomCount = Integer.valueOf(room_count_text.getText().toString());
                area = room_area_text.getText().toString();
                bedLength = room_bed_chang.getText().toString();
                bedWidth = room_bed_kuan.getText().toString();
                roomName = room_name_edit.getText().toString();

                if (TextUtils.isEmpty(price)) {
                    showToast("房间价格不能为空");
                    return;
                }

                if (TextUtils.isEmpty(marketPrice)) {
                    showToast("房间市场价格不能为空");
                    return;
                }

                if (TextUtils.isEmpty(area)) {
                    showToast("房间面积不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bedLength)) {
                    showToast("床的长度不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bedWidth)) {
                    showToast("床的宽度不能为空");
                    return;
                }

                // Parses the count again, so an entry of "0" or a negative number stops here with
                // a toast.
                if (Integer.valueOf(room_count_text.getText().toString()) < 1) {
                    showToast("房间数量要大于0");
                    return;
                }

                // submitRoom reads the values stored above, so it has to run after them.
                submitRoom();
                break;

            // Copies the flags chosen in the drawer into the tag list, then closes the drawer.
            case R.id.sure_facilities:
                refreshFacilityTags();
                drawerLayout.closeDrawer(Gravity.END);
                break;

            case R.id.reset_facilities:
                resetFacilities();
                break;
        }
    }

    /**
     * Sets every flag to 0 and greys its view. Both labels of the breakfast and window pairs are
     * greyed, so neither choice looks selected until one is tapped. The tag list is rebuilt only
     * when sure_facilities is tapped.
     */
    private void resetFacilities() {
        hasPark = 0;
        park_text.setTextColor(getResources().getColor(R.color.background_dark));
        park_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasIndependentBath = 0;
        wash_text.setTextColor(getResources().getColor(R.color.background_dark));
        wash_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasWifi = 0;
        wifi_text.setTextColor(getResources().getColor(R.color.background_dark));
        wifi_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasBlower = 0;
        blower_text.setTextColor(getResources().getColor(R.color.background_dark));
        blower_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasTv = 0;
        tv_text.setTextColor(getResources().getColor(R.color.background_dark));
        tv_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasAirConditioner = 0;
        air_text.setTextColor(getResources().getColor(R.color.background_dark));
        air_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasWashingMachine = 0;
        washing_machine_text.setTextColor(getResources().getColor(R.color.background_dark));
        washing_machine_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasWaterHeater = 0;
        water_heater_text.setTextColor(getResources().getColor(R.color.background_dark));
        water_heater_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasFreezer = 0;
        freezer_text.setTextColor(getResources().getColor(R.color.background_dark));
        freezer_text.setBackground(getResources().getDrawable(R.drawable.btn_gray_border));

        hasBreakfast = 0;
        have_breakfaster.setTextColor(getResources().getColor(R.color.background_dark));
        not_breakfaster.setTextColor(getResources().getColor(R.color.background_dark));

        hasWindow = 0;
        have_window.setTextColor(getResources().getColor(R.color.background_dark));
        not_window.setTextColor(getResources().getColor(R.color.background_dark));
    }

    /**
     * Filled by the next handler just before submitRoom runs.
     */
    private int roomCount;
    private String area;
    private String bedLength;
    private String bedWidth;
    private String introduce;
    private String roomName;

    /**
     * Builds a RoomInfo from the stored field values and flags, then sends it with one of two
     * requests. Prices and bed sizes are parsed as doubles and the area as an int. In mode 0 it
     * requires at least one new picture and calls addRoomInfo. In mode 1 it adds same_Type and the
     * picture change list and calls updateRoomInfoWithPictures.
     */
    private void submitRoom() {
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setHotel_Id(AppConstants.hotelId);
        roomInfo.setHas_Blower(hasBlower);
        roomInfo.setHas_Hyqient(hasIndependentBath);
        roomInfo.setHas_Tv(hasTv);
        roomInfo.setHas_Park(hasPark);
        roomInfo.setHas_WiFi(hasWifi);
        roomInfo.setHas_geyser(hasWaterHeater);
        roomInfo.setHas_IceBox(hasFreezer);
        roomInfo.setHas_Washing_Machine(hasWashingMachine);
        roomInfo.setHas_Breakfast(hasBreakfast);
        roomInfo.setAir_Conditioning(hasAirConditioner);
        roomInfo.setMoney(Double.valueOf(price));
        roomInfo.setRoom_Type(roomType);
        roomInfo.setComments(introduce);
        roomInfo.setRoom_Name(roomName);
        roomInfo.setBed_Length(Double.parseDouble(bedLength));
        roomInfo.setBed_Width(Double.parseDouble(bedWidth));
        roomInfo.setArea(Integer.parseInt(area));
        roomInfo.setHas_Window(hasWindow);
        roomInfo.setOriginal_Price(Double.valueOf(marketPrice));
        roomInfo.setRoom_Name(roomName);

        // The loading dialog is shown before the branch. The early return and every callback below
        // dismiss it.
        showLoadingDialog();

        switch (mode) {

            case 0:
                // Only the add request requires a picture. An edit may keep the pictures the room
                // already has.
                if (picturePaths.size() < 1) {
                    showToast("请上传房间图片");
                    dismissLoadingDialog();
                    return;
                }
                // Sends the room JSON, the room count, the token, and picturePaths as a JSON array
                // of encoded images.
                HotelApi.addRoomInfo(new Gson().toJson(roomInfo), roomCount, AppConstants.token, new Gson().toJson(picturePaths), new ModelCallback<HotelRoomInfoModel>() {
                    @Override
                    public void onSuccess(HotelRoomInfoModel model) {
                        dismissLoadingDialog();
                        switch (mode) {
                            case 0:
                                jumpTo(AddRoomActivity.class);
                                finish();
                                break;
                            case 1:
                                Intent intent = new Intent();
                                setResult(2, intent);
                                finish();
                                break;
                        }
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        dismissLoadingDialog();
                    }
                });
                break;
            case 1:
                roomInfo.setSame_Type(sameTypeCode);

                // pictureParams is the picture change list for an edit. Each entry has "url" and
                // "str". A picture removed in the preview screen gets "url" set to its address and
                // an empty "str". A newly picked picture gets an empty "url" and its encoded image
                // in "str". When there are neither additions nor removals, one null entry is sent
                // in place of an empty list.
                // Entries added below are taken back if the request fails, so a retry does not
                // send them twice.
                final int removalCount = pictureParams.size();
                if (picturePaths.size() != 0 || pictureParams.size() != 0) {
                    for (int i = 0; i < picturePaths.size(); i++) {
                        Map<String, String> paramPicture = new HashMap<>();
                        paramPicture.put("url", "");
                        paramPicture.put("str", picturePaths.get(i));
                        pictureParams.add(paramPicture);
                    }
                } else {
                    pictureParams.add(null);
                }

                // The edit request sends the room JSON, the count, the token, and pictureParams
                // serialized by Gson.
                HotelApi.updateRoomInfoWithPictures(new Gson().toJson(roomInfo), roomCount, AppConstants.token, new Gson().toJson(pictureParams), new ModelCallback<ResponDataModel>() {
                    @Override
                    public void onSuccess(ResponDataModel model) {
                        dismissLoadingDialog();
                        jumpTo(AddRoomActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        pictureParams.subList(removalCount, pictureParams.size()).clear();
                        dismissLoadingDialog();
                    }
                });
                break;
        }
    }

    /**
     * Creates facilityNames before the adapter, so the adapter and refreshFacilityTags work on the
     * same list instance. Tag taps come back to onItemClick.
     */
    private void initFacilityList() {

        facilityNames = new ArrayList<>();


        facilitiesAdapter = new FacilitiesAdapter(AddRoomInfoActvity.this, facilityNames, 10);
        facilitiesAdapter.setOnItemClickListener(this);
        recyclerView_room_facility.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_room_facility.setHasFixedSize(true);
        recyclerView_room_facility.setAdapter(facilitiesAdapter);
    }

    //编辑房间
    protected void showRoomEditDialog() {
        // Bottom sheet with a putaway count field, a sold-out count field, and cancel, confirm and
        // delete actions.
        editDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.room_edit_layout, null);
        final EditText soldOutEdit = layout.findViewById(R.id.soldOut_btn);
        final EditText putawayEdit = layout.findViewById(R.id.putaway_edit);

        layout.findViewById(R.id.cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });

        layout.findViewById(R.id.sure_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both counts are stored as raw strings. Each one must be a whole number or blank
                // before it reaches the parse below.
                putawayCount = putawayEdit.getText().toString();
                soldOutCount = soldOutEdit.getText().toString();

                // This RoomInfo carries only the identifying fields: same_Type, hotel id and room
                // type. is_Drop_Off is added for each request.
                final RoomInfo roomInfo = new RoomInfo();
                roomInfo.setSame_Type(sameTypeCode);
                roomInfo.setHotel_Id(AppConstants.hotelId);
                roomInfo.setRoom_Type(roomType);

                // A blank count counts as 0. A value of 0 or less skips that request. Putaway sends
                // is_Drop_Off 0 and sold-out sends 1, and both requests can go out from one tap
                // using the same roomInfo.
                if (!TextUtils.isEmpty(putawayCount) && Integer.parseInt(putawayCount) > 0) {
                    //上架房间数量
                    roomInfo.setIs_Drop_Off(0);
                    // Only the putaway request shows the loading dialog; the callbacks of both
                    // requests dismiss it.
                    selectedCount = putawayCount;
                    showLoadingDialog();
                    HotelApi.updateRoomCount(new Gson().toJson(roomInfo), Integer.valueOf(selectedCount), AppConstants.token, new ResultCallback<ResponDataModel>() {
                        @Override
                        public void onSuccess(ResponDataModel model) {
                            dismissLoadingDialog();
                            ToastUtils.showShort("上架成功");
                        }

                        @Override
                        public void onError(String message) {
                            showToast(message);
                            dismissLoadingDialog();
                        }
                    });
                }
                // Gson serialized roomInfo into the first request before this setter runs, so
                // switching is_Drop_Off to 1 here does not change what the putaway request sends.
                // The two requests finish in no fixed order.
                if (!TextUtils.isEmpty(soldOutCount) && Integer.parseInt(soldOutCount) > 0) {
                    //下架房间数量
                    roomInfo.setIs_Drop_Off(1);
                    selectedCount = soldOutCount;
                    HotelApi.updateRoomCount(new Gson().toJson(roomInfo), Integer.valueOf(selectedCount), AppConstants.token, new ResultCallback<ResponDataModel>() {
                        @Override
                        public void onSuccess(ResponDataModel model) {
                            ToastUtils.showShort("下架成功");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(String message) {
                            showToast(message);
                            dismissLoadingDialog();
                        }
                    });
                }

                // The sheet closes right away, without waiting for either request to return.
                editDialog.dismiss();
            }
        });

        //删除
        layout.findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete first asks for confirmation in a separate dialog and closes the sheet.
                showConfirmDialog(mode, "确认是否删除？", "注：删除后的房间不可以恢复");
                editDialog.dismiss();
            }
        });

        editDialog.setContentView(layout);
        // Pins the sheet to the bottom of the screen with no offset.
        Window window = editDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The sheet spans the full screen width. Measured with no limits, its height is the
        // layout's natural height.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = layout.getMeasuredHeight();
        lp.alpha = 9F;
        window.setAttributes(lp);
        editDialog.show();
    }

    private String selectedCount;

    private String price;
    private String soldOutCount;
    private String putawayCount;
    private String marketPrice;

    /**
     * Builds the confirmation dialog from dialog_sure_layout. A touch outside does not cancel it,
     * so only its cancel and confirm buttons close it.
     */
    public void showConfirmDialog(final int type, final String title, final String comment) {
        confirmDialog = new Dialog(this);
        View contentView = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.dialog_sure_layout, null);
        bindConfirmDialog(contentView, title, comment, type);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(contentView);
        confirmDialog.show();
    }

    /**
     * Fills in the title and comment text, then wires cancel to close the dialog and confirm to
     * send the delete request.
     */
    private void bindConfirmDialog(View contentView, String title, String comment, int flag) {

        TextView textTitle = contentView.findViewById(R.id.text_fail);
        TextView textComment = contentView.findViewById(R.id.text_comment);
        textTitle.setText(title);
        textComment.setText(comment);

        contentView.findViewById(R.id.cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.sure_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request identifies the room by hotel id, room type and same_Type
                // only.
                final RoomInfo roomInfo = new RoomInfo();
                roomInfo.setHotel_Id(AppConstants.hotelId);
                roomInfo.setRoom_Type(roomType);
                roomInfo.setSame_Type(sameTypeCode);

                showLoadingDialog();
                HotelApi.dropRoom(new Gson().toJson(roomInfo), -1, AppConstants.token, new ResultCallback<ResponDataModel>() {
                    @Override
                    public void onSuccess(ResponDataModel model) {
                        // On success it shows a toast, closes the dialog and opens
                        // AddRoomActivity. This screen is not finished here.
                        dismissLoadingDialog();
                        showToast("删除成功");
                        confirmDialog.dismiss();
                        jumpTo(AddRoomActivity.class);
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        dismissLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * Called by facilitiesAdapter. Only position -1 opens the drawer; taps on any other position
     * are ignored.
     */
    @Override
    public void onItemClick(View itemView, int position) {

        if (position == -1) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Connects the grid to pictureList. A tap on the last laid-out cell opens the picker for the
     * remaining slots, or opens the preview when all maxPictureCount slots are full. Any other
     * cell opens the preview. Example: with 2 pictures, the picker allows 3 more.
     */
    private void initPictureGrid() {
        pictureAdapter = new PictureGridAdapter(this, pictureList);
        gridView.setAdapter(pictureAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Compares the tapped position with the number of cells currently laid out, so the
                // final cell counts as the add cell.
                if (position == (parent.getChildCount() - 1)) {
                    // 进入相册
                    if (pictureList.size() == maxPictureCount) {
                        previewPicture(position);
                    } else {
                        openPictureSelector(maxPictureCount - pictureList.size());
                    }
                } else {
                    //查看大图
                    previewPicture(position);
                }
            }
        });
    }

    /**
     * Sends the whole list and the tapped position to the preview screen. Request code 10 is
     * matched in onActivityResult.
     */
    private void previewPicture(final int position) {
        Intent intent = new Intent(AddRoomInfoActvity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", pictureList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * The picker returns its result to onActivityResult under PictureSelector.CHOOSE_REQUEST.
     */
    private void openPictureSelector(int maxSelectCount) {
        PictureSelectorHelper.selectPictures(this, maxSelectCount);
    }

    /**
     * Adds only compressed items. The grid shows the compressed path, while the upload list gets
     * the ImageEncoder encoding of the original path. Both lists grow by one each time, which
     * keeps picturePaths in line with the end of pictureList.
     */
    private void addSelectedPictures(List<LocalMedia> selectedPictures) {
        for (LocalMedia media : selectedPictures) {
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                pictureList.add(path);
                picturePaths.add(ImageEncoder.encode(media.getPath()));
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The limit covers server pictures and new picks together.
     */
    private int maxPictureCount = 5;

    /**
     * Handles two results: pictures returned by the picker, and deletions made in the preview
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only RESULT_OK adds pictures.
            case PictureSelector.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    //获取选择器返回的数据
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    addSelectedPictures(selectList);
                }
                break;
            default:
                break;
        }

        // This runs after the switch, so results from the preview screen are handled here. Result
        // code 11 from request 10 returns the remaining list under "img_list" and the removed
        // items under "delete_list". Each removed server picture becomes a "url"-only entry in
        // pictureParams, and the grid list is then replaced wholesale with what remains.
        if (requestCode == 10 && resultCode == 11) {
            // The preview screen returns the pictures that remain; this list replaces pictureList
            // below.
            ArrayList<String> remainingList = data.getStringArrayListExtra("img_list");
            deletedPictures = data.getStringArrayListExtra("delete_list");
            for (int i = 0; i < deletedPictures.size(); i++) {
                // A newly picked picture (the last picturePaths.size() entries of pictureList) is
                // only dropped from the upload; the server never had it.
                int picked = pictureList.indexOf(deletedPictures.get(i)) - (pictureList.size() - picturePaths.size());
                if (picked >= 0) {
                    picturePaths.remove(picked);
                    pictureList.remove(deletedPictures.get(i));
                    continue;
                }
                Map<String, String> paramPicture = new HashMap<>();
                paramPicture.put("url", deletedPictures.get(i));
                paramPicture.put("str", "");
                pictureParams.add(paramPicture);
            }
            // Replaces the grid contents with the remaining list and redraws it.
            pictureList.clear();
            pictureList.addAll(remainingList);
            pictureAdapter.notifyDataSetChanged();
        }
    }
}
