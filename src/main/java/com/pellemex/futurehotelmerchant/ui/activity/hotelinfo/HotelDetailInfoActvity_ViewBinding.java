/*
 * Binds HotelDetailInfoActvity's seven profile views, the hotel image and six text fields, to ids
 * matching their names, and releases them in unbind.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;

public class HotelDetailInfoActvity_ViewBinding implements Unbinder {
  private HotelDetailInfoActvity target;

  /**
   * Each required lookup throws, naming the field, if its id is absent or is not of the expected
   * view type, so the layout needs all seven.
   */
  @UiThread
  public HotelDetailInfoActvity_ViewBinding(HotelDetailInfoActvity target, View source) {
    this.target = target;

    target.hotel_image = Utils.findRequiredViewAsType(source, R.id.hotel_image, "field 'hotel_image'", ImageView.class);
    target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_name, "field 'hotel_name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.hotel_address = Utils.findRequiredViewAsType(source, R.id.hotel_address, "field 'hotel_address'", TextView.class);
    target.renovation_time = Utils.findRequiredViewAsType(source, R.id.renovation_time, "field 'renovation_time'", TextView.class);
    target.hotel_phone = Utils.findRequiredViewAsType(source, R.id.hotel_phone, "field 'hotel_phone'", TextView.class);
    target.hotel_introduce = Utils.findRequiredViewAsType(source, R.id.hotel_introduce, "field 'hotel_introduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailInfoActvity target = this.target;
    // Guards against a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's view references, so any later use of them from the
    // activity finds null.
    target.hotel_image = null;
    target.hotel_name = null;
    target.grade = null;
    target.hotel_address = null;
    target.renovation_time = null;
    target.hotel_phone = null;
    target.hotel_introduce = null;
  }
}
