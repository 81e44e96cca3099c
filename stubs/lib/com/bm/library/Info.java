/*
 * Stand-in for PhotoView's position info: where a picture stands on screen.
 */
package com.bm.library;

import android.graphics.Rect;

public class Info {
    final Rect rect;

    Info(Rect rect) {
        this.rect = rect;
    }
}
