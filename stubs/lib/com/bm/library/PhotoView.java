/*
 * Stand-in for PhotoView (served only for AndroidX, or not at all): an ImageView that can be
 * opened from / closed to another view's position. Zoom gestures and the animation are not
 * simulated: enabling them changes nothing, opening shows the picture, closing ends at once.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
    }

    public void disenable() {
    }

    public Info getInfo() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        return new Info(rect);
    }

    public void animaFrom(Info info) {
    }

    public void animaTo(Info info, Runnable completeCallBack) {
        completeCallBack.run();
    }
}
