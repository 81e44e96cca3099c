/*
 * Connects OrderDetailActivity's view fields to the views under a given root: the constructor
 * looks up each id in source, checks its type and stores it in the matching field, and unbind sets
 * those fields back to null. unbind may run only once per binding; a second call throws because
 * the target reference has already been cleared.
 */
package com.pellemex.futurehotelmerchant.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to tell whether the bindings
   * are still live.
   */
  private OrderDetailActivity target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or its view has another type,
   * and the quoted field name goes into that error; since every lookup is required, the layout
   * must contain all eighteen ids.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mImgRoomIcon = Utils.findRequiredViewAsType(source, R.id.img_room_icon, "field 'mImgRoomIcon'", ImageView.class);
    target.mTxtHotelName = Utils.findRequiredViewAsType(source, R.id.txt_hotel_name, "field 'mTxtHotelName'", TextView.class);
    target.mTxtRoomType = Utils.findRequiredViewAsType(source, R.id.txt_room_type, "field 'mTxtRoomType'", TextView.class);
    target.mTxtRoomNum = Utils.findRequiredViewAsType(source, R.id.txt_room_num, "field 'mTxtRoomNum'", TextView.class);
    target.mTxtRoomTime = Utils.findRequiredViewAsType(source, R.id.txt_room_time, "field 'mTxtRoomTime'", TextView.class);
    // These two ids feed the order time and order number fields, matching the @BindView ids
    // declared on them.
    target.mTxtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_inroom_people, "field 'mTxtOrderTime'", TextView.class);
    target.mTxtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_outroom_people, "field 'mTxtOrderNumber'", TextView.class);
    target.mTxtTuikuangContent = Utils.findRequiredViewAsType(source, R.id.txt_tuikuang_content, "field 'mTxtTuikuangContent'", TextView.class);
    target.mTxtRoomMoney = Utils.findRequiredViewAsType(source, R.id.txt_room_money, "field 'mTxtRoomMoney'", TextView.class);
    target.mTxtRoomDaijinjuan = Utils.findRequiredViewAsType(source, R.id.txt_room_daijinjuan, "field 'mTxtRoomDaijinjuan'", TextView.class);
    target.mTxtConfirmCome = Utils.findRequiredViewAsType(source, R.id.txt_confirm_come, "field 'mTxtConfirmCome'", TextView.class);
    target.mTxtConfirmLeave = Utils.findRequiredViewAsType(source, R.id.txt_confirm_leave, "field 'mTxtConfirmLeave'", TextView.class);
    target.mTxtOtherState = Utils.findRequiredViewAsType(source, R.id.txt_other_state, "field 'mTxtOtherState'", TextView.class);
    target.mTxtTuikuangSecondContent = Utils.findRequiredViewAsType(source, R.id.txt_tuikuang_second_content, "field 'mTxtTuikuangSecondContent'", TextView.class);
    target.mTxtBookPeople = Utils.findRequiredViewAsType(source, R.id.txt_book_people, "field 'mTxtBookPeople'", TextView.class);
    target.mTxtIntime = Utils.findRequiredViewAsType(source, R.id.txt_intime, "field 'mTxtIntime'", TextView.class);
    target.mTxtOuttime = Utils.findRequiredViewAsType(source, R.id.txt_outtime, "field 'mTxtOuttime'", TextView.class);
    target.mLyRoomsHeader = Utils.findRequiredViewAsType(source, R.id.ly_rooms_header, "field 'mLyRoomsHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first, so a repeated call meets the null check
    // and throws instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are no longer
    // reachable through these fields once unbinding is done.
    target.mImgRoomIcon = null;
    target.mTxtHotelName = null;
    target.mTxtRoomType = null;
    target.mTxtRoomNum = null;
    target.mTxtRoomTime = null;
    target.mTxtOrderTime = null;
    target.mTxtOrderNumber = null;
    target.mTxtTuikuangContent = null;
    target.mTxtRoomMoney = null;
    target.mTxtRoomDaijinjuan = null;
    target.mTxtConfirmCome = null;
    target.mTxtConfirmLeave = null;
    target.mTxtOtherState = null;
    target.mTxtTuikuangSecondContent = null;
    target.mTxtBookPeople = null;
    target.mTxtIntime = null;
    target.mTxtOuttime = null;
    target.mLyRoomsHeader = null;
  }
}
