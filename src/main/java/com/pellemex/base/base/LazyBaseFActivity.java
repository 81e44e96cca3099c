/*
 * Subclasses supply a layout id and three setup hooks, which onCreate calls once after the view
 * bindings exist. onDestroy releases those bindings through the stored Unbinder.
 */
package com.pellemex.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带标题栏的界面基类：布局、绑定，然后依次 initViews、initData、initListeners
 */
public abstract class LazyBaseFActivity extends AppCompatActivity {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the content just
        // set; the hooks called after it can therefore use the bound fields.
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        initListeners();
    }

    protected void setTitleText(String title) {
        setTitle(title);
    }

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy drops the bound view references while the activity is
        // torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
