/*
 * Shows one hotel order to the merchant and lets them move it to its next state. initData reads
 * the order id from the launching intent, fills the two refund-policy texts, then requests the
 * detail. The success callback stores the order, room and hotel beans in fields and writes them
 * into the bound views, choosing from order_State which action button or status label to show.
 * order_Btn handles clicks: confirming arrival or departure posts a new state and switches the
 * same three views locally, and the voucher text opens a bottom dialog that prices the stay from
 * the stored order, so it has nothing to show until the detail has loaded.
 */
package com.pellemex.futurehotelmerchant.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pellemex.base.DateUtil;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.HotelApi;
import com.pellemex.futurehotelmerchant.model.OrderDetailModel;
import com.pellemex.futurehotelmerchant.model.ResponDataModel;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;
import com.pellemex.futurehotelmerchant.util.format.DateUtils;
import com.pellemex.futurehotelmerchant.util.format.RoomTypeFormatter;

import java.text.ParseException;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.img_room_icon)
    ImageView mImgRoomIcon;
    @BindView(R.id.txt_hotel_name)
    TextView mTxtHotelName;
    @BindView(R.id.txt_room_type)
    TextView mTxtRoomType;
    @BindView(R.id.txt_room_num)
    TextView mTxtRoomNum;
    @BindView(R.id.txt_room_time)
    TextView mTxtRoomTime;
    /**
     * The view with id txt_inroom_people is filled with the order time in onSuccess, and the one
     * below with id txt_outroom_people gets the order number.
     */
    @BindView(R.id.txt_inroom_people)
    TextView mTxtOrderTime;
    @BindView(R.id.txt_outroom_people)
    TextView mTxtOrderNumber;
    @BindView(R.id.txt_tuikuang_content)
    TextView mTxtTuikuangContent;
    @BindView(R.id.txt_room_money)
    TextView mTxtRoomMoney;
    @BindView(R.id.txt_room_daijinjuan)
    TextView mTxtRoomDaijinjuan;
    @BindView(R.id.txt_confirm_come)
    TextView mTxtConfirmCome;
    @BindView(R.id.txt_confirm_leave)
    TextView mTxtConfirmLeave;

    @BindView(R.id.txt_other_state)
    TextView mTxtOtherState;
    @BindView(R.id.txt_tuikuang_second_content)
    TextView mTxtTuikuangSecondContent;

    @BindView(R.id.txt_book_people)
    TextView mTxtBookPeople;
    @BindView(R.id.txt_intime)
    TextView mTxtIntime;
    @BindView(R.id.txt_outtime)
    TextView mTxtOuttime;

    @BindView(R.id.ly_rooms_header)
    LinearLayout mLyRoomsHeader;
    /**
     * Read once from the intent extras in initData and passed to the detail fetch and to both
     * state updates.
     */
    private int orderId;
    /**
     * Kept after onSuccess so showPriceDialog can price the stay without another request; it stays
     * null until the first successful load.
     */
    private OrderDetailModel.DataBean.OrdersBean orders;
    private OrderDetailModel.DataBean.RoomInfoBean roomInfo;
    private OrderDetailModel.DataBean.HotelInfoBean hotelInfo;

    @Override
    public int getLayoutId() {
        return R.layout.order_detatil_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so the launcher must supply
        // them; a missing orderId key yields 0.
        orderId = extras.getInt("orderId");
        SpannableString spannableString = new SpannableString("当天订单0-3小时之内可免费取消/退款，3-6小时之内退款则扣除5%手续费，超过六小时或未入住酒店将扣除全额房费。");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#696969"));
        // The span starts at index 4, so the first four characters keep the view's default color
        // and only the text after them takes the span color, through to the end of the string.
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtTuikuangContent.setText(spannableString);

        SpannableString secondSpannableString = new SpannableString("预订订单预订入住当天12点前免费取消/退款,预订入住当天12点到18点则扣除50%手续费，预订入住当天18点后或未入住酒店将扣除全额房费。");
        // Uses the same four-character offset and the same span instance as the first text.
        secondSpannableString.setSpan(foregroundColorSpan, 4, secondSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtTuikuangSecondContent.setText(secondSpannableString);

        // Runs after the static texts are set, so they show even if the request fails.
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Fetches the order with the shared token; on success every detail view is filled from the
     * response, on failure only a toast is shown and the bean fields stay null.
     */
    private void loadOrderDetail() {
        HotelApi.fetchOrderDetail(orderId, AppConstants.token, new ResultCallback<OrderDetailModel>() {
            @Override
            public void onSuccess(OrderDetailModel model) {
                // data and its nested beans are dereferenced without null checks here and below.
                OrderDetailModel.DataBean data = model.data;
                hotelInfo = data.hotelInfo;
                roomInfo = data.roomInfo;
                orders = data.orders;
                // Concatenating with an empty string turns a null name into the text null instead
                // of throwing.
                mTxtHotelName.setText("" + hotelInfo.hotel_Name);
                // Glide.with on the activity ties the image request to the activity's lifecycle.
                Glide.with(OrderDetailActivity.this).load(model.data.url).into(mImgRoomIcon);
                // The formatter output for the room type is appended directly after the room name,
                // with no separator.
                mTxtRoomType.setText("类型: " + roomInfo.room_Name + RoomTypeFormatter.format(model.data.roomInfo.room_Type));
                mTxtRoomNum.setText("数量: " + orders.booking_Num);
                // A ParseException from any format call in this block leaves mTxtRoomTime
                // unchanged, but the lines after the catch still run.
                try {
                    // An empty month-day for the check-in date is treated as not yet checked in;
                    // otherwise the check-in and leave dates are shown as two MM-dd values joined
                    // by the range character.
                    if (TextUtils.isEmpty(DateUtils.format(orders.booking_CheckIn_Date, "MM-dd"))) {
                        mTxtRoomTime.setText("入住时间：还没有入住");
                    } else {
                        mTxtRoomTime.setText("入住时间:" + DateUtils.format(orders.booking_CheckIn_Date, "MM-dd") + "至" + DateUtils.format(orders.booking_Leave_Date, "MM-dd"));
                    }

                } catch (ParseException e) {

                    e.printStackTrace();
                }
                mTxtBookPeople.setText("入住人：" + data.userInfo.nick_Name);
                // Full dates through DateUtil.formatDate, separate from the MM-dd range above.
                mTxtIntime.setText("入住时间：" + DateUtil.formatDate(orders.booking_CheckIn_Date));
                mTxtOuttime.setText("离店时间：" + DateUtil.formatDate(orders.booking_Leave_Date));

                mTxtOrderTime.setText("下单时间：" + DateUtil.formatDateTime(orders.order_Date));
                mTxtOrderNumber.setText("订单编号：" + orders.order_Number);
                mTxtRoomMoney.setText("￥:" + orders.price);
                // setFlags replaces all paint flags, anti-aliasing included, so the next line
                // turns anti-aliasing back on.
                mTxtRoomDaijinjuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTxtRoomDaijinjuan.getPaint().setAntiAlias(true);
                // Chooses among three views: the arrival button shows only for 12, the departure
                // button only for 13, and every other listed state shows the status label with its
                // text. A state with no case leaves the views as the layout set them.
                switch (orders.order_State) {
                    //待退款
                    case 14:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);
                        mTxtOtherState.setText("待退款");
                        break;
                    //已退款
                    case 16:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);
                        mTxtOtherState.setText("已退款");
                        break;
                    //退款中
                    case 15:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);
                        mTxtOtherState.setText("退款中");
                        break;
                    //已取消
                    case 17:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);
                        mTxtOtherState.setText("已取消");
                        break;
                    //待入住
                    case 12:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.VISIBLE);
                        mTxtOtherState.setVisibility(View.GONE);
                        break;
                    //待离开
                    case 13:
                        mTxtConfirmLeave.setVisibility(View.VISIBLE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.GONE);
                        break;
                    //已离开
                    case 18:
                    // 18 falls through to here, so both codes show the same departed label.
                    case 19:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);
                        mTxtOtherState.setText("已离开");
                        break;
                    //交易关闭
                    case 99:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);
                        mTxtOtherState.setText("交易关闭");
                        break;
                    //订单异常
                    case 96:
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);
                        mTxtOtherState.setText("订单异常");
                        break;
                }

            }

            @Override
            public void onError(String message) {
                // On failure only the message is shown; no view or field changes.
                showToast(message);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id: the layout root closes the screen, the two confirm
     * buttons post state changes, and the voucher text opens the price dialog.
     */
    public void order_Btn(View view) {
        switch (view.getId()) {
            case R.id.detail_order_layout:
                finish();
                break;
            //确认入住
            case R.id.txt_confirm_come:
                // Posts 13, the code that onSuccess maps to showing only the departure button; on
                // success the same visibility is set locally instead of reloading the detail.
                HotelApi.updateOrderState(orderId, 13, AppConstants.token, new ResultCallback<ResponDataModel>() {
                    @Override
                    public void onSuccess(ResponDataModel model) {
                        showToast("已经确认入住");
                        mTxtConfirmLeave.setVisibility(View.VISIBLE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.GONE);


                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
                break;
            //确认离开
            case R.id.txt_confirm_leave:
                // Posts 18, one of the two codes shown as departed; this success branch also sets
                // the label's background color, which the load path does not.
                HotelApi.updateOrderState(orderId, 18, AppConstants.token, new ResultCallback<ResponDataModel>() {
                    @Override
                    public void onSuccess(ResponDataModel model) {
                        showToast("已经确认离开");
                        mTxtConfirmLeave.setVisibility(View.GONE);
                        mTxtConfirmCome.setVisibility(View.GONE);
                        mTxtOtherState.setVisibility(View.VISIBLE);

                        mTxtOtherState.setText("已离开");
                        mTxtOtherState.setBackgroundColor(getResources().getColor(R.color.navmidlist));

                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
                break;
            //代金券
            case R.id.txt_room_daijinjuan:
                showPriceDialog();
                break;
        }
    }

    /**
     * Reads orders, which only loadOrderDetail's success callback fills in; before the detail
     * has loaded there is nothing to show.
     */
    protected void showPriceDialog() {
        if (orders == null) return;
        // The dialog is built anew on each click.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bottom_detail, null);
        TextView dayPrise = linearLayout.findViewById(R.id.txt_day_prise);
        TextView roomNum = linearLayout.findViewById(R.id.txt_room_num);
        TextView days = linearLayout.findViewById(R.id.txt_days);

        // nights is the string daysBetween returns for the two formatted dates; it is shown as is
        // and parsed for the total below.
        String nights = DateUtil.daysBetween(DateUtil.formatDate(orders.booking_CheckIn_Date), DateUtil.formatDate(orders.booking_Leave_Date));
        days.setText("x" + nights);

        TextView truelyPrise = linearLayout.findViewById(R.id.txt_truely_prise);
        dayPrise.setText("+￥:" + orders.unit_Price);
        roomNum.setText("x" + orders.booking_Num);
        // Total is unit price times rooms times nights, e.g. unit price 200, 2 rooms and nights
        // "3" give 1200; Integer.parseInt throws NumberFormatException if nights is not a plain
        // integer string.
        truelyPrise.setText("实付：¥" + orders.unit_Price * orders.booking_Num * Integer.parseInt(nights));
        linearLayout.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(linearLayout);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
//获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush with the bottom edge chosen by the gravity above.
        lp.x = 0;
        lp.y = 0;//设置Dialog距离底部的距离
        // Full screen width in pixels, so the sheet spans the display.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //将属性设置给窗体
        linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content was measured with unspecified specs just before this, so this is its natural
        // height and the window wraps it exactly.
        lp.height = linearLayout.getMeasuredHeight();
        lp.alpha = 9f; //设置本身透明度

        // Attributes are applied before show so the window opens at the final size and position.
        dialogWindow.setAttributes(lp);

        dialog.show();
    }
}
