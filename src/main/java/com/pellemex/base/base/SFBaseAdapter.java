/*
 * Lets list adapters share a BaseQuickAdapter typed on Object, passing the item layout id and a
 * raw data list straight to it.
 */
package com.pellemex.base.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器基类，子类按各自的数据类型绑定条目
 */
public abstract class SFBaseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public SFBaseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
