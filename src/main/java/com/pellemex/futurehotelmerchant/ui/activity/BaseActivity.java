/*
 * Base for the app's screens. onCreate inflates getLayoutId, binds the views, subscribes to the
 * default EventBus and then calls initData, and onDestroy undoes these steps. Subclasses also get
 * navigation with optional extras, a toast, one reusable loading dialog and a connectivity check.
 * Every instance shows a toast when a NetworkChangeEvent reports a disconnect.
 */
package com.pellemex.futurehotelmerchant.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.pellemex.base.DateUtil;
import com.pellemex.base.model.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 界面基类：布局、控件绑定、跳转、提示与网络变化通知
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // EventBus.register requires the class to declare at least one @Subscribe method;
        // onNetworkChange provides it for every subclass.
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    //网络断开时提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(NetworkChangeEvent event) {
        // The handler runs on the main thread, so the toast can be shown directly; a connected
        // event shows nothing.
        if (!event.isConnected) {
            showToast("网络未连接请连接网络");
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void jumpTo(Class<?> cls) {
        jumpTo(cls, null);
    }

    public void jumpTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void jumpForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void showLoadingDialog() {
        // The dialog is created once and then reused, so repeated calls show the same dialog;
        // touching outside it does not close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        return DateUtil.isNetworkConnected(context);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so its window is not left attached to a finished activity.
        // The EventBus subscription and view bindings are then released before super.onDestroy.
        dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
