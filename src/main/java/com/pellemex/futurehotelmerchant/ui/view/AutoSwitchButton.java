/*
 * A SwitchCompat subclass that adds no behaviour of its own; only the two-argument constructor
 * exists, so it is meant to be inflated from XML layouts.
 */
package com.pellemex.futurehotelmerchant.ui.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 自动接单开关
 */
public class AutoSwitchButton extends SwitchCompat {
    public AutoSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
