/*
 * Wires every view field of AddRoomInfoActvity to its layout id when constructed, and nulls each
 * one in unbind. The constructor resolves the edit texts for price, market price, count, area, bed
 * sizes, name and introduction, along with the facility list, the grid, the room-type spinner, the
 * layouts, the drawer with its nav panel, and the text options for facilities, breakfast and
 * window. Each lookup is required, so a layout that lacks any of these ids stops binding with an
 * exception naming the field. unbind may run at most once, and after it the activity holds no
 * references to these views.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;

public class AddRoomInfoActvity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks that the bindings are gone.
   */
  private AddRoomInfoActvity target;

  @UiThread
  public AddRoomInfoActvity_ViewBinding(AddRoomInfoActvity target, View source) {
    this.target = target;

    // Field names and ids differ here: room_price_text reads room_price_edit and room_count_text
    // reads room_num_edit, so renaming an id means updating this mapping.
    target.room_price_text = Utils.findRequiredViewAsType(source, R.id.room_price_edit, "field 'room_price_text'", EditText.class);
    target.room_market_price_edit = Utils.findRequiredViewAsType(source, R.id.room_market_price_edit, "field 'room_market_price_edit'", EditText.class);
    target.room_count_text = Utils.findRequiredViewAsType(source, R.id.room_num_edit, "field 'room_count_text'", EditText.class);
    target.room_area_text = Utils.findRequiredViewAsType(source, R.id.room_area_edit, "field 'room_area_text'", EditText.class);
    // The two bed fields are bound to bed_long_edit and bed_wide_edit in that order, and swapping
    // them would swap the values the activity reads.
    target.room_bed_chang = Utils.findRequiredViewAsType(source, R.id.bed_long_edit, "field 'room_bed_chang'", EditText.class);
    target.room_bed_kuan = Utils.findRequiredViewAsType(source, R.id.bed_wide_edit, "field 'room_bed_kuan'", EditText.class);
    target.recyclerView_room_facility = Utils.findRequiredViewAsType(source, R.id.recyclerView_room_facility, "field 'recyclerView_room_facility'", RecyclerView.class);
    target.hotel_room_introduce = Utils.findRequiredViewAsType(source, R.id.hotel_room_introduce, "field 'hotel_room_introduce'", EditText.class);
    // spinner_room is bound to the room_type_1 id, not to an id matching its name.
    target.spinner_room = Utils.findRequiredViewAsType(source, R.id.room_type_1, "field 'spinner_room'", Spinner.class);
    target.room_info_editor = Utils.findRequiredViewAsType(source, R.id.room_info_editor, "field 'room_info_editor'", LinearLayout.class);
    // drawerLayout and nav_view are resolved together, and nav_view must be a LinearLayout in the
    // layout or the typed lookup throws.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", LinearLayout.class);
    // Each of the nine facility labels, from park_text to freezer_text, is looked up by an id
    // equal to its field name.
    target.park_text = Utils.findRequiredViewAsType(source, R.id.park_text, "field 'park_text'", TextView.class);
    target.wash_text = Utils.findRequiredViewAsType(source, R.id.wash_text, "field 'wash_text'", TextView.class);
    target.wifi_text = Utils.findRequiredViewAsType(source, R.id.wifi_text, "field 'wifi_text'", TextView.class);
    target.blower_text = Utils.findRequiredViewAsType(source, R.id.blower_text, "field 'blower_text'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.air_text = Utils.findRequiredViewAsType(source, R.id.air_text, "field 'air_text'", TextView.class);
    target.washing_machine_text = Utils.findRequiredViewAsType(source, R.id.washing_machine_text, "field 'washing_machine_text'", TextView.class);
    target.water_heater_text = Utils.findRequiredViewAsType(source, R.id.water_heater_text, "field 'water_heater_text'", TextView.class);
    target.freezer_text = Utils.findRequiredViewAsType(source, R.id.freezer_text, "field 'freezer_text'", TextView.class);
    // The breakfast and window options are bound as have/not TextView pairs, two for each choice.
    target.have_breakfaster = Utils.findRequiredViewAsType(source, R.id.have_breakfaster, "field 'have_breakfaster'", TextView.class);
    target.not_breakfaster = Utils.findRequiredViewAsType(source, R.id.not_breakfaster, "field 'not_breakfaster'", TextView.class);
    target.have_window = Utils.findRequiredViewAsType(source, R.id.have_window, "field 'have_window'", TextView.class);
    target.not_window = Utils.findRequiredViewAsType(source, R.id.not_window, "field 'not_window'", TextView.class);
    target.room_name_edit = Utils.findRequiredViewAsType(source, R.id.room_name_edit, "field 'room_name_edit'", EditText.class);
    target.room_type_layout = Utils.findRequiredViewAsType(source, R.id.room_type_layout, "field 'room_type_layout'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomInfoActvity target = this.target;
    // Throwing here stops a second unbind from running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order it was bound, so every view set in the constructor is
    // released.
    target.room_price_text = null;
    target.room_market_price_edit = null;
    target.room_count_text = null;
    target.room_area_text = null;
    target.room_bed_chang = null;
    target.room_bed_kuan = null;
    target.recyclerView_room_facility = null;
    target.hotel_room_introduce = null;
    target.spinner_room = null;
    target.room_info_editor = null;
    target.drawerLayout = null;
    target.nav_view = null;
    target.park_text = null;
    target.wash_text = null;
    target.wifi_text = null;
    target.blower_text = null;
    target.tv_text = null;
    target.air_text = null;
    target.washing_machine_text = null;
    target.water_heater_text = null;
    target.freezer_text = null;
    target.have_breakfaster = null;
    target.not_breakfaster = null;
    target.have_window = null;
    target.not_window = null;
    target.room_name_edit = null;
    target.room_type_layout = null;
    target.gridView = null;
  }
}
