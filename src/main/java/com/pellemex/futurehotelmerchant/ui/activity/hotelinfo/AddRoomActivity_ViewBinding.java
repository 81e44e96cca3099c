/*
 * Binds AddRoomActivity's swipe-refresh layout and room list from the given root view, and clears
 * them again in unbind, following ButterKnife's Unbinder contract.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;

public class AddRoomActivity_ViewBinding implements Unbinder {
  private AddRoomActivity target;

  @UiThread
  public AddRoomActivity_ViewBinding(AddRoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or holds another view type, so the
    // layout must contain both.
    target.load_data = Utils.findRequiredViewAsType(source, R.id.load_data, "field 'load_data'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomActivity target = this.target;
    // A second unbind fails fast because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load_data = null;
    target.recyclerView = null;
  }
}
