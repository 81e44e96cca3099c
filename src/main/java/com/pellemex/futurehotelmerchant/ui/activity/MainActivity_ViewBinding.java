/*
 * Connects MainActivity's view fields to the views under a given root and wires its two load-order
 * buttons to onViewClicked. The constructor resolves every view by id and type and keeps the two
 * clickable views so their listeners can be removed later. unbind then nulls all of those fields
 * and listeners, and may run only once.
 */
package com.pellemex.futurehotelmerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.ui.view.AutoSwitchButton;
import com.pellemex.futurehotelmerchant.ui.view.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Kept apart from the target's fields so unbind can remove the click listener after those fields
   * have been nulled.
   */
  private View openLoadOrderView;

  private View closeLoadOrderView;

  /**
   * The constructor touches views, so it is marked for the UI thread.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing from source or the view is
    // not of the requested type; the quoted description names the field in that message.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.exit_login = Utils.findRequiredViewAsType(source, R.id.exit_login, "field 'exit_login'", Button.class);
    target.hotel_title = Utils.findRequiredViewAsType(source, R.id.hotel_title, "field 'hotel_title'", TextView.class);
    target.mIcHeadImage = Utils.findRequiredViewAsType(source, R.id.ic_head_image, "field 'mIcHeadImage'", CircleImageView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.mCityLocationSelect = Utils.findRequiredViewAsType(source, R.id.city_location_select, "field 'mCityLocationSelect'", LinearLayout.class);
    target.mTopPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'mTopPanel'", LinearLayout.class);
    target.layout_hotel_bg = Utils.findRequiredViewAsType(source, R.id.layout_hotel_bg, "field 'layout_hotel_bg'", ImageView.class);
    target.mNavHotelinfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.nav_hotelinfo_linearLayout, "field 'mNavHotelinfoLinearLayout'", LinearLayout.class);
    target.mNavRoomLinearLayout = Utils.findRequiredViewAsType(source, R.id.nav_room_linearLayout, "field 'mNavRoomLinearLayout'", LinearLayout.class);
    target.mNavSysytemSettingLinearLayout = Utils.findRequiredViewAsType(source, R.id.nav_sysytem_setting_linearLayout, "field 'mNavSysytemSettingLinearLayout'", LinearLayout.class);
    target.mMyMoneyLayout = Utils.findRequiredViewAsType(source, R.id.my_money_layout, "field 'mMyMoneyLayout'", LinearLayout.class);
    target.mRegisterLayout = Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'mRegisterLayout'", LinearLayout.class);
    target.mMyOrderLayout = Utils.findRequiredViewAsType(source, R.id.my_order_layout, "field 'mMyOrderLayout'", LinearLayout.class);
    target.mNavOrderLinearLayout = Utils.findRequiredViewAsType(source, R.id.nav_order_linearLayout, "field 'mNavOrderLinearLayout'", LinearLayout.class);
    target.mTxtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'mTxtAllPrice'", TextView.class);
    target.mTxtDayOrder = Utils.findRequiredViewAsType(source, R.id.txt_day_order, "field 'mTxtDayOrder'", TextView.class);
    target.mSbText = Utils.findRequiredViewAsType(source, R.id.sb_text, "field 'mSbText'", AutoSwitchButton.class);
    // This view backs both a field and a click method, so it is fetched once untyped, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.open_load_order, "field 'mOpenLoadOrder' and method 'onViewClicked'");
    target.mOpenLoadOrder = Utils.castView(view, R.id.open_load_order, "field 'mOpenLoadOrder'", Button.class);
    openLoadOrderView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches onViewClicked once. The handler receives the clicked View, so one method serves
    // both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The shared local variable is reused for the second button after the first has been stored in
    // its own field.
    view = Utils.findRequiredView(source, R.id.close_load_order, "field 'mCloseLoadOrder' and method 'onViewClicked'");
    target.mCloseLoadOrder = Utils.castView(view, R.id.close_load_order, "field 'mCloseLoadOrder'", Button.class);
    closeLoadOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the rest makes any repeated call hit the check above.
    this.target = null;

    // Clearing every field drops the activity's references to the views so they are not kept after
    // unbinding.
    target.drawer = null;
    target.login = null;
    target.exit_login = null;
    target.hotel_title = null;
    target.mIcHeadImage = null;
    target.mCity = null;
    target.mCityLocationSelect = null;
    target.mTopPanel = null;
    target.layout_hotel_bg = null;
    target.mNavHotelinfoLinearLayout = null;
    target.mNavRoomLinearLayout = null;
    target.mNavSysytemSettingLinearLayout = null;
    target.mMyMoneyLayout = null;
    target.mRegisterLayout = null;
    target.mMyOrderLayout = null;
    target.mNavOrderLinearLayout = null;
    target.mTxtAllPrice = null;
    target.mTxtDayOrder = null;
    target.mSbText = null;
    target.mOpenLoadOrder = null;
    target.mCloseLoadOrder = null;
    target.mRlList = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed from the kept views so the views no longer reach the activity through
    // the anonymous listener classes.
    openLoadOrderView.setOnClickListener(null);
    openLoadOrderView = null;
    closeLoadOrderView.setOnClickListener(null);
    closeLoadOrderView = null;
  }
}
