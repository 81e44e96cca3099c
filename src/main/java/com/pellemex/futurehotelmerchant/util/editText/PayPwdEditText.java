/*
 * Shows a row of boxes over a transparent EditText: the real text lives in input, and a
 * TextWatcher copies one character into each box, then calls the listener once the text is as long
 * as the box count. initStyle must be called before typing, since it creates the boxes, the length
 * filter and the watcher; a click anywhere on the view moves focus to the hidden input.
 */
package com.pellemex.futurehotelmerchant.util.editText;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分格的验证码输入框：一格一位，输满后回调 OnTextFinishListener
 */
public class PayPwdEditText extends LinearLayout {
    public interface OnTextFinishListener {
        void onTextFinish(String str);
    }

    private final EditText input;
    private final LinearLayout boxes;
    private OnTextFinishListener listener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Alpha 0 hides the field while it keeps focus and keyboard input, so only the boxes are
        // seen.
        input.setAlpha(0f);
        addView(boxes, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // One pixel wide, so it stays laid out and focusable without taking room from the boxes.
        addView(input, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
            }
        });
    }

    /**
     * @param bgResId    每一格的背景
     * @param length     位数
     * @param splitRatio 格间距与格宽之比
     * @param textColorRes 文字颜色
     * @param splitColorRes 间隔颜色
     * @param textSize   文字大小（sp）
     */
    public void initStyle(int bgResId, int length, float splitRatio, int textColorRes, int splitColorRes, int textSize) {
        boxes.removeAllViews();
        int textColor = getResources().getColor(textColorRes);
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(getContext());
            box.setBackgroundResource(bgResId);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // The gap is splitRatio times a fixed 40 pixels, so 0.25 gives a 10-pixel margin; the
            // first box has none.
            if (i > 0) lp.leftMargin = (int) (splitRatio * 40);
            boxes.addView(box, lp);
        }
        // The container's background shows through the gaps between boxes, which is how the split
        // colour appears.
        boxes.setBackgroundColor(getResources().getColor(splitColorRes));
        // The filter caps the text at the box count, so typing stops at the last box.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.getChildCount(); i++) {
                    ((TextView) boxes.getChildAt(i)).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every change that leaves the text full, for example each time the
                // length comes back to 6 with six boxes; nothing happens while listener is null.
                if (s.length() == boxes.getChildCount() && listener != null) {
                    listener.onTextFinish(s.toString());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }
}
