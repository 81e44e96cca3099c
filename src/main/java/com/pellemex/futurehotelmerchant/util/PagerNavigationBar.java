/*
 * Horizontal tab strip bound to a ViewPager: setViewPager builds one TextView per adapter page and
 * registers a page listener that keeps current and offset in step with the pager. updateTabs
 * recolours the tabs and sets their layout params, while onDraw paints the indicator under the
 * current tab, sliding it toward the next one by offset, plus optional dividers between tabs. The
 * style setters change a field and then redraw, so they work before or after setViewPager, except
 * setTextSize, which only touches tabs that already exist and is lost if the tabs are rebuilt
 * afterwards.
 */
package com.pellemex.futurehotelmerchant.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标题导航栏：每页一个标签，点击切换页面，选中的标签变色并在下方画出游标
 */
public class PagerNavigationBar extends LinearLayout {
    private ViewPager viewPager;
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private int textColor = Color.DKGRAY;
    private int selectedTextColor = Color.BLACK;
    private int indicatorHeight = 6;
    private boolean shouldExpand;
    private boolean divider = true;
    private boolean indicatorScroll = true;
    /**
     * Index of the tab the indicator is anchored to; offset is the 0 to 1 fraction of the way
     * toward the next tab.
     */
    private int current;
    private float offset;

    public PagerNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, so without this the indicator and dividers would
        // never be painted.
        setWillNotDraw(false);
        dividerPaint.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Old tabs are cleared so that calling setViewPager again does not duplicate them.
        removeAllViews();
        // The pager must already have its adapter, since the page count and titles are read here.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int pixels) {
                current = position;
                // With the scroll model off, offset stays 0, so the indicator jumps between tabs
                // instead of sliding.
                offset = indicatorScroll ? positionOffset : 0;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                current = position;
                // Only selection changes the tab colours; scrolling alone just moves the
                // indicator.
                updateTabs();
            }
        });
        // Syncs with the page already showing, since no page callback fires for it.
        current = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == current ? selectedTextColor : textColor);
            // Expanded tabs take zero width and weight 1, so they share the bar equally; otherwise
            // each tab is as wide as its text.
            tab.setLayoutParams(shouldExpand ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabs();
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
        invalidate();
    }

    public void setTextSize(int sp) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorScrollModel(boolean scroll) {
        // No redraw happens here; the setting takes effect on the next scroll event.
        indicatorScroll = scroll;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        // With no tab at current, for example an empty adapter or no pager yet, nothing is drawn,
        // dividers included.
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = getChildAt(current + 1);
        // On the last tab there is no next child, so the indicator stays on the current tab.
        if (next != null && offset > 0) {
            // Linear interpolation between the two tabs: if the current tab spans 0 to 100, the
            // next spans 100 to 250 and offset is 0.4, then left becomes 40 and right becomes 160.
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // A bar indicatorHeight pixels tall along the bottom edge, in the default Paint colour
        // until setIndicatorColor is called.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        if (divider) {
            // Starting at 1 puts a line at the left edge of every tab except the first, covering
            // the middle half of the height.
            for (int i = 1; i < getChildCount(); i++) {
                float x = getChildAt(i).getLeft();
                canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, dividerPaint);
            }
        }
    }
}
