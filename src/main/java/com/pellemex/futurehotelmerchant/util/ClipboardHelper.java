/*
 * Copies the current text of the given TextView to the system clipboard as a plain-text clip each
 * time copy is called.
 */
package com.pellemex.futurehotelmerchant.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * 把文字控件的内容复制到剪贴板
 */
public class ClipboardHelper {
    private final Context context;
    private final TextView source;

    public ClipboardHelper(Context context, TextView source) {
        this.context = context;
        this.source = source;
    }

    public void copy() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read when copy runs, not at construction, so later edits to the view are
        // picked up.
        manager.setPrimaryClip(ClipData.newPlainText("text", source.getText()));
    }
}
