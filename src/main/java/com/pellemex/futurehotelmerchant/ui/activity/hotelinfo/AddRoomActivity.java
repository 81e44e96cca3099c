/*
 * Shows the hotel's rooms in a swipe-to-refresh list and sends the merchant on to a room's detail
 * screen or to the add-room screen. initData starts a fetch through loadRooms and then builds the
 * adapter in initViews. The fetch callback fills that adapter and shows or hides the list. Tapping
 * a child view in a row turns that row's room_Type code into a label and passes it, with room_Id,
 * to RoomDetailActivity. A swipe waits three seconds and then reloads with the rows cleared, and a
 * result code of 2 from a launched screen also reloads the list.
 */
package com.pellemex.futurehotelmerchant.ui.activity.hotelinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.HotelApi;
import com.pellemex.futurehotelmerchant.model.RoomInfoModel;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;
import com.pellemex.futurehotelmerchant.ui.adapter.RoomInfoAdapter;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;

public class AddRoomActivity extends BaseActivity {
    @BindView(R.id.load_data)
    SwipeRefreshLayout load_data;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Label for the last tapped row, set in the child-click handler. A code outside 41 to 48
     * leaves it as it was, which is null if no row was tapped before.
     */
    String roomType;

    @Override
    public void initData(Bundle savedInstanceState) {
        loadRooms(true);
        initViews();
    }

    private Handler handler = new Handler();
    private RoomInfoAdapter adapter;

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing null starts the adapter with an empty row list, which loadRooms later fills.
        adapter = new RoomInfoAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's own data, and its room_Type
                // code picks the label; for example, a row with code 43 yields 双人标准间.
                switch (((RoomInfoModel.DataBean)AddRoomActivity.this.adapter.getData().get(position)).room_Type){
                    case 41:
                        roomType="单人间";
                        break;
                    case 42:
                        roomType="豪华单人间";
                        break;
                    case 43:
                        roomType="双人标准间";
                        break;
                    case 44:
                        roomType="双人豪华间";
                        break;
                    case 45:
                        roomType="三人间";
                        break;
                    case 46:
                        roomType="普通套房";
                        break;
                    case 47:
                        roomType="总统套房";
                        break;
                    case 48:
                        roomType="商务套房";
                        break;
                }
                Bundle bundle = new Bundle();
                // The detail screen receives the room_id and room_type keys, and finish() then
                // closes this list so it is not left beneath the detail screen.
                bundle.putInt("room_id", ((RoomInfoModel.DataBean) AddRoomActivity.this.adapter.getData().get(position)).room_Id);
                bundle.putString("room_type",roomType);
                jumpTo(RoomDetailActivity.class, bundle);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Giving the same colour four times keeps the refresh spinner a single green.
        load_data.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_green_light,
                android.R.color.holo_green_light, android.R.color.holo_green_light);
        load_data.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs only after a three-second delay on the main thread, and it
                // passes false so existing rows are cleared rather than duplicated.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRooms(false);
                        adapter.notifyDataSetChanged();
                    }
                }, 3000);
            }
        });
    }

    /**
     * With append true, the response is appended to the current rows. With false, the rows are
     * cleared first so a reload does not duplicate them.
     */
    private void loadRooms(boolean append) {
        HotelApi.fetchRoomInfo(AppConstants.hotelId, AppConstants.token, new ResultCallback<RoomInfoModel>() {
            @Override
            public void onSuccess(RoomInfoModel response) {
                // A response whose message equals the no-rooms text hides the whole refresh layout
                // instead of showing an empty list. This means response.message must be non-null
                // here.
                if (response.message.equals("暂无房间")) {
                    load_data.setVisibility(View.GONE);
                } else {
                    load_data.setVisibility(View.VISIBLE);
                    if (!append) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.addData(response.data);
                }
                // Both branches end the spinner, so a swipe-triggered load stops animating once a
                // response arrives.
                adapter.setEnableLoadMore(true);
                load_data.setRefreshing(false);
            }

            @Override
            public void onError(String description) {
                // On failure the error is shown as a toast and the list is hidden.
                showToast(description);
                load_data.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 reloads the list. The rows are cleared and the adapter is notified
        // before the fetch, so stale rooms are not shown while it runs.
        if (resultCode == 2) { // 重新加载房间列表
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadRooms(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_room_layout;
    }

    public void add_Btn(View v) {
        switch (v.getId()) {
            case R.id.image_btn_small: // 跳到增加房间
                Bundle bundle = new Bundle();
                // Sends type 0 with request code 1 to AddRoomInfoActvity and then closes this
                // list; a click on any other id does nothing.
                bundle.putInt("type", 0);
                jumpForResult(AddRoomInfoActvity.class, bundle, 1);
                finish();
                break;
            case R.id.add_room_back: // 返回
                finish();
                break;
        }
    }
}
