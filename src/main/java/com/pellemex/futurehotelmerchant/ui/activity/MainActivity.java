/*
 * Runs the merchant home screen. On each resume it fetches the hotel; when one exists it sets the
 * order buttons and loads the value-order data into the header and the order list, and when the
 * fetch fails it checks the account's verification status and shows a dialog that either leads to
 * adding a hotel or closes the screen. Push broadcasts reach two local receivers: a message opens
 * a ViewDialogFragment whose confirm comes back through onConfirm to accept the order, and an
 * order broadcast reloads the list. State is shared through AppConstants statics (user, token,
 * role, hotel and business ids, and lookup lists filled in initData) and through the dialog fields
 * the click listeners dismiss. Receivers registered in initData are released in onDestroy.
 */
package com.pellemex.futurehotelmerchant.ui.activity;

import com.blankj.utilcode.util.LogUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.base.model.PhoneCodeModel;
import com.pellemex.base.model.ValueOrderModel;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.HotelApi;
import com.pellemex.futurehotelmerchant.api.OrderApi;
import com.pellemex.futurehotelmerchant.api.VerifyApi;
import com.pellemex.futurehotelmerchant.http.ModelCallback;
import com.pellemex.futurehotelmerchant.model.HotelModel;
import com.pellemex.futurehotelmerchant.model.PersonalVerfySucessModel;
import com.pellemex.futurehotelmerchant.model.RoomInfoModel;
import com.pellemex.futurehotelmerchant.model.ShopVeriStatuModel;
import com.pellemex.futurehotelmerchant.model.SubdinateVerfyStaSuccessModel;
import com.pellemex.futurehotelmerchant.model.SubordinateVerifyModel;
import com.pellemex.futurehotelmerchant.ui.activity.account.ReflectActivity;
import com.pellemex.futurehotelmerchant.ui.activity.hotelinfo.AddHotelActivity;
import com.pellemex.futurehotelmerchant.ui.activity.hotelinfo.AddRoomActivity;
import com.pellemex.futurehotelmerchant.ui.activity.hotelinfo.AddRoomInfoActvity;
import com.pellemex.futurehotelmerchant.ui.activity.hotelinfo.HotelDetailInfoActvity;
import com.pellemex.futurehotelmerchant.ui.activity.login.LoginActivity;
import com.pellemex.futurehotelmerchant.ui.activity.setting.SettingActivity;
import com.pellemex.futurehotelmerchant.ui.adapter.CanGetOrderAdapter;
import com.pellemex.futurehotelmerchant.ui.order.MyOrderActivity;
import com.pellemex.futurehotelmerchant.ui.order.OrderDetailActivity;
import com.pellemex.futurehotelmerchant.ui.view.AutoSwitchButton;
import com.pellemex.futurehotelmerchant.ui.view.CircleImageView;
import com.pellemex.futurehotelmerchant.ui.view.ViewDialogFragment;
import com.pellemex.futurehotelmerchant.ui.push.PushReceiver;
import com.pellemex.futurehotelmerchant.util.callback.StringCallback;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;

import java.math.BigDecimal;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ViewDialogFragment.ConfirmCallback so that confirming the dialog built for a pushed
 * message lands in onConfirm, which accepts the order.
 */
public class MainActivity extends BaseActivity implements ViewDialogFragment.ConfirmCallback {


    //是否在前台
    public static boolean resumed;


    /**
     * Locked closed in initData, so the user cannot swipe it open; openDrawer is called only from
     * the head image case in onClick_home.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.exit_login)
    Button exit_login;
    @BindView(R.id.hotel_title)
    TextView hotel_title;
    /**
     * Holds the most recently built verification dialog; each show...Dialog method replaces it,
     * and the button listeners dismiss whatever it holds when clicked.
     */
    private MaterialDialog dialog;
    private TextView dialogText;
    /**
     * isvaild from the last verification response: 1 takes the approved branch, 0 the pending or
     * failed branches, and any other value shows nothing.
     */
    private int validState;
    /**
     * Last status text chosen in loadVerifyStatus, passed straight to the state or fail dialog.
     */
    private String state;
    /**
     * Two instances of the same receiver class, each registered for one push action and both
     * unregistered in onDestroy.
     */
    private MessageReceiver hotelReceiver;
    private MessageReceiver orderReceiver;

    @BindView(R.id.ic_head_image)
    CircleImageView mIcHeadImage;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.city_location_select)
    LinearLayout mCityLocationSelect;
    @BindView(R.id.topPanel)
    LinearLayout mTopPanel;
    @BindView(R.id.layout_hotel_bg)
    ImageView layout_hotel_bg;
    @BindView(R.id.nav_hotelinfo_linearLayout)
    LinearLayout mNavHotelinfoLinearLayout;
    @BindView(R.id.nav_room_linearLayout)
    LinearLayout mNavRoomLinearLayout;
    @BindView(R.id.nav_sysytem_setting_linearLayout)
    LinearLayout mNavSysytemSettingLinearLayout;
    @BindView(R.id.my_money_layout)
    LinearLayout mMyMoneyLayout;
    @BindView(R.id.register_layout)
    LinearLayout mRegisterLayout;
    @BindView(R.id.my_order_layout)
    LinearLayout mMyOrderLayout;
    @BindView(R.id.nav_order_linearLayout)
    LinearLayout mNavOrderLinearLayout;
    @BindView(R.id.txt_all_price)
    TextView mTxtAllPrice;
    @BindView(R.id.txt_day_order)
    TextView mTxtDayOrder;
    @BindView(R.id.sb_text)
    AutoSwitchButton mSbText;
    @BindView(R.id.open_load_order)
    Button mOpenLoadOrder;
    @BindView(R.id.close_load_order)
    Button mCloseLoadOrder;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backs the order list; its rows are cleared and added only in loadOrders.
     */
    private CanGetOrderAdapter orderAdapter;
    /**
     * Time of the back press that last showed the exit prompt; starting at 0 makes the first press
     * always prompt.
     */
    private long lastBackTime = 0;
    /**
     * Raised only by the auto-accept error callback so that the revert click it triggers is
     * swallowed; reset here and by the handler when it swallows that click.
     */
    private boolean suppressSwitchEvent = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Created with the activity on the main thread, so runnables posted to it run there; the
     * network callbacks use it for toasts and dialogs.
     */
    private Handler mainHandler = new Handler();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here: the role extra is read, the drawer locked, both receivers registered
        // before any request, then the lookup lists loaded, the switch listener set and the order
        // list built. Orders themselves are loaded from onResume.
        roleId = getIntent().getExtras().getInt("role_id");
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer.setFocusableInTouchMode(false);
        // The login button is hidden and logout shown; the logout case in onClick_home swaps them
        // back.
        login.setVisibility(View.INVISIBLE);
        exit_login.setVisibility(View.VISIBLE);
        registerHotelReceiver();
        registerOrderReceiver();
        loadConfigLists();
        setAutoSwitchListener();
        setupOrderList();
    }

    /**
     * Sends the switch's new state to the server on each user click: 1 when checked, 0 when not.
     * The toast is shown before the request, so it reflects the click rather than the server's
     * reply.
     */
    private void setAutoSwitchListener() {
        suppressSwitchEvent = false;
        mSbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("OnClickListener");

                // A click raised by the error revert stops here and clears the flag, so exactly
                // that one click is skipped.
                if (suppressSwitchEvent) {
                    suppressSwitchEvent = false;
                    return;
                }

                // Example: a click that leaves the switch checked sends 1 and toasts the open
                // text; a click that unchecks it sends 0 and toasts the close text.
                Integer checked = 0;

                if (mSbText.isChecked()) {
                    checked = 1;
                    showToast("开启自动接单");
                } else {
                    showToast("关闭自动接单");
                }

                // Success needs no screen change, since the switch already shows the state that
                // was sent.
                OrderApi.switchAutoReceive(AppConstants.userId, checked, new ResultCallback<PhoneCodeModel>() {
                    @Override
                    public void onError(String msg) {
                        // On failure the switch is flipped back by a click. The flag is raised
                        // first so that the click caused by this revert is not sent to the server
                        // as a new request.
                        suppressSwitchEvent = true;
                        mSbText.performClick();
                    }

                    @Override
                    public void onSuccess(PhoneCodeModel model) {

                    }
                });


            }
        });
    }

    /**
     * Builds the order list with no initial data; rows come from loadOrders. Tapping a row opens
     * OrderDetailActivity with that row's order id under "orderId".
     */
    private void setupOrderList() {
        orderAdapter = new CanGetOrderAdapter(null);
        initRecyclerView(mRlList);
        mRlList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because loadOrders adds only model.data.listDetail entries to
                // this adapter.
                int orderId = ((ValueOrderModel.DataBean.ListDetailBean) orderAdapter.getData().get(position)).orders.order_Id;

                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                jumpTo(OrderDetailActivity.class, bundle);
            }
        });

        // The same color is passed four times, so the refresh spinner stays one color.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_green_light,
                android.R.color.holo_green_light,
                android.R.color.holo_green_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull waits 3000 ms, then reloads with append=false so the rows are replaced;
                // loadOrders turns the spinner off when its request ends, on success or error.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadOrders(false);
                        orderAdapter.notifyDataSetChanged();
                    }
                }, 3000);
            }
        });
    }

    /**
     * 判断各种角色审核状态
     */
    private void loadVerifyStatus() {
        // Called only when fetchHotel fails in onResume, and its result is handled on the main
        // thread through mainHandler. The same JSON is parsed twice: first into a status model to
        // read isvaild and the codes, then, for isvaild 1, into a second model class whose info
        // carries the approved id and name.
        VerifyApi.getBusinessVerify(AppConstants.userId, AppConstants.roleId, AppConstants.token, new StringCallback() {
            @Override
            public void onSuccess(final String json) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only roles 8 and 69 are handled; any other AppConstants.roleId leaves
                        // the screen with no dialog.
                        switch (AppConstants.roleId) {
                            case 8: {
                                //商家审核状态
                                Gson gson = new Gson();
                                ShopVeriStatuModel status = gson.fromJson(json, ShopVeriStatuModel.class);
                                validState = status.data.isvaild;
                                switch (validState) {
                                    case 1: {
                                        //审核通过
                                        PersonalVerfySucessModel approved = gson.fromJson(json, PersonalVerfySucessModel.class);
                                        // Stored in AppConstants before the dialog is shown, so
                                        // the id is set by the time its button opens
                                        // AddHotelActivity.
                                        AppConstants.businessId = approved.data.info.business_Id;
                                        hotel_title.setText(approved.data.info.business_Name);
                                        showApprovedDialog(approved.data.info.business_Name);
                                        break;
                                    }
                                    case 0: {
                                        // For isvaild 0, verify_Status 55 and 57 show the waiting
                                        // dialog, whose button closes this screen; 71 shows the
                                        // failure dialog with the server's failure_Reason only
                                        // when verify_Result is 60. Any other pair shows nothing.
                                        switch (status.data.info.verify_Status) {
                                            case 55:
                                                state = "信息已提交，请耐心等待！";
                                                showStateDialog(state);
                                                break;

                                            case 57:
                                                state = "信息审核中，请耐心等待！";
                                                showStateDialog(state);
                                                break;

                                            case 71: {
                                                int verifyResult = status.data.info.verify_Result;
                                                switch (verifyResult) {

                                                    case 60: {
                                                        showFailDialog(status.data.info.failure_Reason);
                                                        break;
                                                    }

                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                break;
                            }

                            case 69: {
                                //下属审核状态
                                Gson gson = new Gson();
                                SubordinateVerifyModel status = gson.fromJson(json, SubordinateVerifyModel.class);
                                validState = status.data.isvaild;
                                switch (validState) {
                                    case 1: {
                                        //审核通过
                                        SubdinateVerfyStaSuccessModel approved = gson.fromJson(json, SubdinateVerfyStaSuccessModel.class);
                                        // Both the subordinate id and name go to AppConstants
                                        // before the dialog that passes the name on to
                                        // AddHotelActivity.
                                        AppConstants.subordinateId = approved.data.info.subordinate_Id;
                                        AppConstants.subordinateName = approved.data.info.subordinate_Name;
                                        hotel_title.setText(approved.data.info.subordinate_Name);
                                        showApprovedDialog(approved.data.info.subordinate_Name);
                                        break;
                                    }

                                    case 0: {
                                        // For role 69 the unsubscribe verify_Result is checked
                                        // first: 80 shows the waiting text, 82 the fixed failure
                                        // text, and 81 moves on to the same verify_Status check
                                        // used for role 8. Example: unsubscribe 81 with
                                        // verify_Status 57 shows the in-review text.
                                        switch (status.data.unsubscribe.verify_Result) {
                                            case 80: {
                                                state = "信息已提交，正在等待企业审核";
                                                showStateDialog(state);
                                                break;
                                            }

                                            case 82: {
                                                state = "很遗憾，您的审核企业未通过！";
                                                showFailDialog(state);
                                                break;
                                            }

                                            case 81: {
                                                switch (status.data.info.verify_Status) {
                                                    case 55:
                                                        state = "信息已提交，请耐心等待！";
                                                        showStateDialog(state);
                                                        break;

                                                    case 57:
                                                        state = "信息审核中，请耐心等待！";
                                                        showStateDialog(state);
                                                        break;

                                                    case 71: {
                                                        int verifyResult = status.data.info.verify_Result;
                                                        switch (verifyResult) {
                                                            case 60: {
                                                                showFailDialog(status.data.info.failure_Reason);
                                                                break;
                                                            }

                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    }

                                    default:
                                        break;
                                }
                                break;
                            }
                        }
                    }
                });

            }

            // Errors only toast; no dialog is shown, so the screen stays open.
            @Override
            public void onError(final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * 审核失败展示dialog
     */
    public void showFailDialog(String text) {
        // Touches outside are ignored, so the dialog closes through its button, which dismisses it
        // and also finishes this activity; a failed review therefore leaves the main screen.
        dialog = new MaterialDialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewFail = inflater.inflate(R.layout.review_fail_dialog, null);
        viewFail.findViewById(R.id.know_btn_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialogText = viewFail.findViewById(R.id.text_fail);
        dialogText.setText(text);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(viewFail).show();
    }

    /**
     * 审核中展示dialog
     */
    public void showStateDialog(String text) {
        // Same pattern as showFailDialog with the pending layout: outside touches are ignored and
        // the button closes both the dialog and the activity.
        dialog = new MaterialDialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewSuccess = inflater.inflate(R.layout.review_state_dialog, null);
        viewSuccess.findViewById(R.id.know_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialogText = viewSuccess.findViewById(R.id.text_state);
        dialogText.setText(text);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(viewSuccess).show();

    }

    /**
     * Handles clicks on the home and drawer views by id. The login, my_money_layout and
     * my_order_layout cases do nothing, and any id without a case closes the drawer.
     */
    public void onClick_home(View view) {
        switch (view.getId()) {
            case R.id.login:
                break;
            case R.id.exit_login:
                // Logging out writes an empty "user" preference rather than removing it, then
                // opens LoginActivity and finishes this screen.
                SPUtils.getInstance().put("user", "");
                jumpTo(LoginActivity.class);
                login.setVisibility(View.VISIBLE);
                exit_login.setVisibility(View.INVISIBLE);
                finish();
                break;
            case R.id.nav_sysytem_getmoney_linearLayout:
                jumpTo(ReflectActivity.class);
                break;
            case R.id.ic_head_image:
                drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.nav_hotelinfo_linearLayout: {
                // Opening the details requires a hotelId above 0, which the fetchHotel success in
                // onResume sets.
                if (AppConstants.hotelId > 0) {
                    jumpTo(HotelDetailInfoActvity.class);
                } else {
                    showToast("您还没有添加酒店信息，请添加！");
                }

                break;
            }
            case R.id.nav_order_linearLayout: {

                jumpTo(MyOrderActivity.class);
                break;
            }
            case R.id.nav_room_linearLayout: {
                // Asks the server for rooms first: the exact message "暂无房间" opens
                // AddRoomInfoActvity with type 0; any other reply opens AddRoomActivity when a
                // hotel exists, or toasts otherwise. A failed request only toasts its message.
                HotelApi.fetchRoomInfo(AppConstants.hotelId, AppConstants.token, new ResultCallback<RoomInfoModel>() {
                    @Override
                    public void onSuccess(RoomInfoModel model) {
                        if (model.message.equals("暂无房间")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            jumpTo(AddRoomInfoActvity.class, bundle);
                        } else {
                            if (AppConstants.hotelId > 0) {
                                jumpTo(AddRoomActivity.class);
                            } else {
                                showToast("您还没有添加酒店信息，请添加！");
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });

                break;
            }
            case R.id.nav_sysytem_setting_linearLayout: {
                jumpTo(SettingActivity.class);
                break;
            }

            case R.id.my_money_layout: {
                break;
            }
            case R.id.my_order_layout: {
                break;
            }

            default:
                drawer.closeDrawer(GravityCompat.START);
                break;
        }
    }


    @Override
    protected void onResume() {
        // The flag is set and tempList cleared before the request, and super.onResume runs right
        // after sending it; the hotel result arrives later in the callback.
        resumed = true;

        AppConstants.tempList.clear();
        HotelApi.fetchHotel(AppConstants.userId, AppConstants.token, new ModelCallback<HotelModel>() {
            @Override
            public void onSuccess(HotelModel model) {
                // Example: hotel_Id 12 stores 12, shows the name and picture, sets the order
                // buttons from stop_Order and reloads orders; hotel_Id 0 still sets the title and
                // picture but loads no orders.
                AppConstants.hotelId = model.data.hotel.hotel_Id;
                hotel_title.setText(model.data.hotel.hotel_Name);
                Glide.with(MainActivity.this).load(model.data.hotel.pic).into(layout_hotel_bg);
                if (AppConstants.hotelId > 0) {
                    updateLoadOrderButtons(model);
                    loadOrders(false);
                }

            }

            @Override
            public void onError(String msg) {
                // A failed hotel fetch is what triggers the verification check and its dialogs.
                loadVerifyStatus();
            }

        });
        super.onResume();
    }

    /**
     * 审核通过展示dialog
     */
    public void showApprovedDialog(final String name) {
        // The button passes the approved name to AddHotelActivity with type 0; unlike the other
        // two dialogs, it does not finish this activity.
        dialog = new MaterialDialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewApproved = inflater.inflate(R.layout.review_info_state, null);
        viewApproved.findViewById(R.id.know_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("name", name);
                jumpTo(AddHotelActivity.class, bundle);
            }
        });
        dialogText = viewApproved.findViewById(R.id.text_state);
        dialogText.setText("恭喜您，审核通过了，快去添加酒店吧！");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(viewApproved).show();
    }

    /**
     * stop_Order 0 shows the close button and 1 the open button; any other value leaves both as
     * they were. loadOrders applies the same mapping but sends every nonzero value to the
     * open-button state.
     */
    private void updateLoadOrderButtons(HotelModel model) {


        switch (model.data.hotel.stop_Order) {
            case 0:
                mOpenLoadOrder.setVisibility(View.GONE);
                mCloseLoadOrder.setVisibility(View.VISIBLE);

                break;
            case 1:
                mOpenLoadOrder.setVisibility(View.VISIBLE);
                mCloseLoadOrder.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both receivers registered in initData are removed here, the one place they are released.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hotelReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderReceiver);
        super.onDestroy();
    }

    public void registerHotelReceiver() {
        hotelReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Each receiver gets its own filter with a single action, which keeps the two branches of
        // MessageReceiver apart.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(PushReceiver.MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).
                registerReceiver(hotelReceiver, filter);
    }

    public void registerOrderReceiver() {
        orderReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(PushReceiver.ORDER_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).
                registerReceiver(orderReceiver, filter);
    }

    private ViewDialogFragment dialogFragment;


    /**
     * One class serves both receivers. Each is registered for a single action, so only one branch
     * runs per broadcast. Any exception is logged, leaving the screen unchanged.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (PushReceiver.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String message = intent.getStringExtra("message");
                    LogUtils.d("message" + message);
                    String extras = intent.getStringExtra("extras");

                    // Kept in dialogFragment so that onConfirm can dismiss it after the accept
                    // request; a newer push replaces the reference.
                    dialogFragment = ViewDialogFragment.newInstance(message, extras);
                    dialogFragment.showDialog(getSupportFragmentManager());

                }
                if (PushReceiver.ORDER_RECEIVED_ACTION.equals(intent.getAction())) {

                    // Reloads with append=false, replacing the rows with the server's current
                    // list.
                    loadOrders(false);
                    orderAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                LogUtils.e("推送消息处理失败", e.getMessage());
            }
        }
    }


    /**
     * Set from the launching intent's "role_id" extra in initData.
     */
    private int roleId; //角色ID

    /**
     * Fetches the value-order data and refreshes the header, switch, buttons and list from it.
     * append=false empties the adapter before adding the new rows, while true keeps them; every
     * caller here passes false. Both outcomes stop the refresh spinner.
     */
    private void loadOrders(final boolean append) {

        OrderApi.fetchValueOrder(AppConstants.userId, "", new ResultCallback<ValueOrderModel>() {
            @Override
            public void onSuccess(ValueOrderModel model) {
                int isAuto = model.data.auto;
                int stopOrder = model.data.stop_order;

                // Example: balance "1234.567" shows as 1234.56, and a listDetail of 3 rows shows
                // 3.
                mTxtAllPrice.setText(formatMoney(model.data.balance));
                mTxtDayOrder.setText(model.data.listDetail.size() + "");

                // auto 1 checks the switch, 0 unchecks it, and other values leave it unchanged;
                // switchAutoReceive is called only from the click listener.
                switch (isAuto) {
                    case 0:
                        mSbText.setChecked(false);
                        break;
                    case 1:
                        mSbText.setChecked(true);
                        break;
                }

                // stop_order 0 shows the close button; any other value shows the open button.
                if (stopOrder == 0) {
                    mOpenLoadOrder.setVisibility(View.GONE);
                    mCloseLoadOrder.setVisibility(View.VISIBLE);
                } else {
                    mOpenLoadOrder.setVisibility(View.VISIBLE);
                    mCloseLoadOrder.setVisibility(View.GONE);
                }

                // With append=false the old rows are dropped first, so a reload does not show them
                // twice.
                if (!append) {
                    orderAdapter.getData().clear();
                }
                orderAdapter.addData(model.data.listDetail);
                orderAdapter.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * 加载配置列表
     */
    private void loadConfigLists() {
        // The standard sub-types hold only "无" (none); cleared first, like the element lists, so
        // it is there once however often this runs.
        AppConstants.standardSubTypes.clear();
        AppConstants.standardSubTypes.add("无");

        // Each lookup list is cleared before its request and filled when the response arrives; the
        // three requests run independently, so their order of completion is not fixed.
        AppConstants.hotelTypes.clear();
        // The response must be a JSON array of objects carrying element_Name. A parse error is
        // printed and keeps whatever names were added before it; for example, if the third object
        // lacks element_Name, the first two names stay.
        HotelApi.fetchElementsByType("6", AppConstants.token, new StringCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONArray array = new JSONArray(s);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject element = (JSONObject) array.get(i);
                        AppConstants.hotelTypes.add(element.getString("element_Name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });

        AppConstants.specialSubTypes.clear();
        // Same handling as the first request, filling specialSubTypes.
        HotelApi.fetchElementsByType("22", AppConstants.token, new StringCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONArray array = new JSONArray(s);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject element = (JSONObject) array.get(i);
                        AppConstants.specialSubTypes.add(element.getString("element_Name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });

        AppConstants.roomTypes.clear();
        // Same handling again, filling roomTypes.
        HotelApi.fetchElementsByType("7", AppConstants.token, new StringCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONArray array = new JSONArray(s);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject element = (JSONObject) array.get(i);
                        AppConstants.roomTypes.add(element.getString("element_Name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {


        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it. Otherwise a press more than 3000 ms after the
        // last prompt shows the prompt and records the time, and a press within 3000 ms ends the
        // process with System.exit(0). Example: presses at 10000 and 11500 ms exit; presses at
        // 10000 and 14000 ms prompt twice.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if ((System.currentTimeMillis() - lastBackTime) > 3000) {
                showToast("再按一次退出应用");
                lastBackTime = System.currentTimeMillis();
                return;
            } else {
                System.exit(0);
            }

            super.onBackPressed();
        }
    }

    @Override
    public void onConfirm(String orderId, String extra) {
        // Accepts the order whose id came from the confirmed dialog. Success toasts, reloads the
        // list and dismisses the dialog; failure only dismisses it, with no message.
        OrderApi.acceptOrder(orderId, new ResultCallback<PhoneCodeModel>() {

            @Override
            public void onSuccess(PhoneCodeModel model) {
                ToastUtils.showShort("接单成功");
                loadOrders(false);
                dialogFragment.dismiss();
            }

            @Override
            public void onError(String msg) {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * Open sends 0 and close sends 1 to openOrderReceiving. On success the buttons are swapped
     * into the states updateLoadOrderButtons gives for stop_Order 0 and 1 respectively; on error
     * nothing changes.
     */
    @OnClick({R.id.open_load_order, R.id.close_load_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_load_order:
                OrderApi.openOrderReceiving(AppConstants.userId, 0, new ResultCallback<PhoneCodeModel>() {
                    @Override
                    public void onSuccess(PhoneCodeModel model) {
                        MainActivity.this.stopLoadOrder = true;
                        mCloseLoadOrder.setVisibility(View.VISIBLE);
                        mOpenLoadOrder.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
                break;
            case R.id.close_load_order:
                OrderApi.openOrderReceiving(AppConstants.userId, 1, new ResultCallback<PhoneCodeModel>() {
                    @Override
                    public void onSuccess(PhoneCodeModel model) {
                        MainActivity.this.stopLoadOrder = false;
                        mOpenLoadOrder.setVisibility(View.VISIBLE);
                        mCloseLoadOrder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });


                break;
        }
    }

    private boolean stopLoadOrder = false;

    /**
     * Cuts the balance string to two decimals: ROUND_DOWN drops extra digits toward zero, and
     * shorter values are padded. Examples: "12.345" gives 12.34, "5" gives 5.00, "-1.239" gives
     * -1.23. A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
     */
    public String formatMoney(String orgAmount) {
        BigDecimal value = new BigDecimal(orgAmount);
        value = value.setScale(2, BigDecimal.ROUND_DOWN);// 小数点位数
        return value.toString();
    }
}
