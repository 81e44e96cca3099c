/*
 * About screen that shows the app version, with a back control that closes it.
 */
package com.pellemex.futurehotelmerchant.ui.activity.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellemex.base.AppUtils;
import com.pellemex.futurehotelmerchant.R;
import com.pellemex.futurehotelmerchant.ui.activity.BaseActivity;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.about_us_layout;
    }

    /**
     * Shows "V" followed by the version name; if the name is unavailable, only "V" appears.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.about_version)).setText("V" + AppUtils.getVersionName(this));
    }

    /**
     * Only the about_back id finishes the screen; other views are ignored.
     */
    public void about_btn(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
        }
    }
}
