package com.pellemex.base.base;

import android.support.v4.app.Fragment;

/**
 * 订单列表等页面的 Fragment 基类
 */
public abstract class BaseFragment extends Fragment {
}
