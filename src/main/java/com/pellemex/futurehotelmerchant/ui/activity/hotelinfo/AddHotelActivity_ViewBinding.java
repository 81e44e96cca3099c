/*
 * Binds each annotated view field of AddHotelActivity by looking up its id in the source view and
 * casting it to the field's type. unbind reverses this by nulling every bound field.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;

public class AddHotelActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value marks the bindings as already cleared.
     */
    private AddHotelActivity target;

    @UiThread
    public AddHotelActivity_ViewBinding(AddHotelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another view type. The quoted
        // field name is used in that message.
        target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_name_edittext, "field 'hotel_name'", EditText.class);
        target.hotel_renovation_time = Utils.findRequiredViewAsType(source, R.id.founding_time_edittext, "field 'hotel_renovation_time'", TextView.class);
        target.hotel_detail_address = Utils.findRequiredViewAsType(source, R.id.hotel_naddress_edittext, "field 'hotel_detail_address'", EditText.class);
        target.hotel_phone = Utils.findRequiredViewAsType(source, R.id.hotel_phone_edittext, "field 'hotel_phone'", EditText.class);
        target.hotel_introduce = Utils.findRequiredViewAsType(source, R.id.hotel_introduce_edittext, "field 'hotel_introduce'", EditText.class);
        target.city_text = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'city_text'", TextView.class);
        target.hotel_type = Utils.findRequiredViewAsType(source, R.id.spinner_type_1, "field 'hotel_type'", Spinner.class);
        target.hotel_sub_type = Utils.findRequiredViewAsType(source, R.id.spinner_type_2, "field 'hotel_sub_type'", Spinner.class);
        target.image_bg = Utils.findRequiredViewAsType(source, R.id.business_license_image, "field 'image_bg'", ImageView.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
        target.compelect_btn = Utils.findRequiredViewAsType(source, R.id.complect_btn, "field 'compelect_btn'", Button.class);
        target.business_license_layout = Utils.findRequiredViewAsType(source, R.id.business_license_layout, "field 'business_license_layout'", LinearLayout.class);
        // This FrameLayout field is bound to the id named hotel_renovation_time_edittext.
        target.founding_time_layout = Utils.findRequiredViewAsType(source, R.id.hotel_renovation_time_edittext, "field 'founding_time_layout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHotelActivity target = this.target;
        // A second unbind call throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the check above catches any later call.
        this.target = null;

        target.hotel_name = null;
        target.hotel_renovation_time = null;
        target.hotel_detail_address = null;
        target.hotel_phone = null;
        target.hotel_introduce = null;
        target.city_text = null;
        target.hotel_type = null;
        target.hotel_sub_type = null;
        target.image_bg = null;
        target.next_btn = null;
        target.compelect_btn = null;
        target.business_license_layout = null;
        target.founding_time_layout = null;
    }
}
