/*
 * Stand-in for PhotoView (served only for AndroidX, or not at all): an ImageView that can be
 * enabled for zooming and opened from / closed to another view's position. The zoom gestures and
 * the animation are not simulated: opening shows the picture, closing ends at once.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean zoomEnabled;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void disenable() {
        zoomEnabled = false;
    }

    public Info getInfo() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        return new Info(rect);
    }

    public void animaFrom(Info info) {
        setScaleType(zoomEnabled ? ScaleType.FIT_CENTER : getScaleType());
    }

    public void animaTo(Info info, Runnable completeCallBack) {
        completeCallBack.run();
    }
}
