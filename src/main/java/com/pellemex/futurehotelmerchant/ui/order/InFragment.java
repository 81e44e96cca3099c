package com.pellemex.futurehotelmerchant.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellemex.base.base.BaseFragment;
import com.pellemex.base.callback.ResultCallback;
import com.pellemex.base.model.OrderModel;
import com.pellemex.base.model.ValueOrderModel;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.api.OrderApi;
import com.pellemex.futurehotelmerchant.ui.adapter.AllOrderAdapter;
import com.pellemex.futurehotelmerchant.util.constant.AppConstants;

/**
 * Order list for one tab, with pull-to-refresh and paged loading. The fragment keeps the page
 * counter and whether the server reported more pages.
 */
public class InFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String argOne;
    private String argTwo;
    Unbinder unbinder;
    private AllOrderAdapter adapter;
    /**
     * 1-based number of the page last requested. Every refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Starts true so the first load-more request is not stopped before any page info has arrived.
     */
    private boolean hasMore = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InFragment.
     */
    public static InFragment newInstance(String param1, String param2) {
        InFragment fragment = new InFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argOne = getArguments().getString(ARG_PARAM1);
            argTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupLayoutManager(mRl);
        // The adapter starts with no data. Rows only arrive through loadOrders.
        adapter = new AllOrderAdapter(null);
        //empty view
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.common_nodata_view, null));
        // Opens the order detail when a child view of an item is clicked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which a refresh clears and
                // refills. The cast assumes every row is a ListDetailBean.
                int order_Id = ((ValueOrderModel.DataBean.ListDetailBean) InFragment.this.adapter.getData().get(position)).orders.order_Id;
                Bundle bundle = new Bundle();
                bundle.putInt("orderId",order_Id);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                if (bundle != null)
                    intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Must run after the adapter is created, because initRefresh calls it directly and the
        // posted first load fills it.
        initRefresh();
        adapter.setOnLoadMoreListener(this,mRl);
        adapter.setOnItemClickListener(this);
        mRl.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,mRl);
        adapter.setOnItemClickListener(this);

    }

    private void initRefresh() {

        // Configure the refreshing colors
        mSwipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setEnableLoadMore(false);
                loadOrders(false);
            }
        });

        startInitialRefresh();

        adapter.setEnableLoadMore(false);
    }

    /**
     * Shows the refresh indicator and loads the first page.
     */
    private void startInitialRefresh() {
        // Posted so the indicator is switched on once the view is attached. Setting it while the
        // view is still being created may not show it.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
                loadOrders(false);
            }
        });
    }

    /**
     * Updates whether more pages can be loaded from the returned page info.
     *
     */
    private void updatePageState(ValueOrderModel requestResult) {
        // For example, pageIndex 2 with pageCount 3 leaves hasMore true, while pageIndex 3 with
        // pageCount 3 (the last page) sets it false.
        int pageCount = requestResult.data.pageInfo.pageCount;
        hasMore  = requestResult.data.pageInfo.pageIndex < pageCount;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRl and mSwipeLayout. They stay null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Will set the layout manager for the RecyclerView.
     */
    protected void setupLayoutManager(RecyclerView rl) {
        rl.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onLoadMoreRequested() {
        // With no pages left, the adapter shows its end state and no request is sent.
        if (!hasMore) {
            adapter.loadMoreEnd();
        } else {
            // The counter moves forward before the request so loadOrders sends the next page
            // number.
            pageIndex++;
            loadOrders(true);
        }
    }

    private void loadOrders(boolean loadMore) {
        OrderModel.DataModelX.PageInfoModel page= new OrderModel.DataModelX.PageInfoModel();
        // On a refresh this stays empty, so no page number goes with the request.
        String data = "";
        if (!loadMore) {
            pageIndex = 1;
        } else {
            page.pageIndex = pageIndex;
            // Only load-more requests carry the page object, filled from the current pageIndex.
            data = new Gson().toJson(page);
        }
        // These string arguments are what set this list apart from NoInkFragment's, which passes
        // "", "0" in the same places.
        OrderApi.fetchValueOrders(AppConstants.userId +"",  "1", "", data,new ResultCallback<ValueOrderModel>() {

            @Override
            public void onSuccess( ValueOrderModel response) {
                // The view may have been destroyed (a tab switch) while the request was out.
                if (mSwipeLayout == null) return;

                // A refresh replaces the list. A load-more appends to it.
                if (!loadMore) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                // hasMore is taken from this response's page info before its rows are appended.
                updatePageState(response);
                adapter.addData(response.data.listDetail);
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
                mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String message) {
                if (mSwipeLayout == null) return;
                // Only a load-more has a footer to mark as failed, and its page is asked for
                // again on retry. A failed refresh just stops the spinner.
                if (loadMore) {
                    adapter.loadMoreFail();
                    pageIndex--;
                }
                mSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        });
    }
}
