// Stand-in for AndroidPicker's NumberPicker dialog under the obfuscated name, built on android.widget.NumberPicker.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.b.g_2;
import com.github.gzuliyujiang.wheelview.a.c;

public class a extends Dialog {
    private final NumberPicker mPicker;
    private g_2 mListener;
    private c mFormatter;
    private int mMin;
    private int mMax;
    private int mStep = 1;
    private int mDefault;

    public a(Activity activity) {
        super(activity);
        mPicker = new NumberPicker(activity);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mPicker.getValue();
                dismiss();
                if (mListener != null) {
                    mListener.a(position, mMin + position * mStep);
                }
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mPicker);
        layout.addView(confirm);
        setContentView(layout);
        refresh();
    }

    // The wheel view's owner; here the dialog itself.
    public a A() {
        return this;
    }

    public void setOnNumberSelectedListener(g_2 listener) {
        mListener = listener;
    }

    public void C(c formatter) {
        mFormatter = formatter;
        refresh();
    }

    public void D(int min, int max, int step) {
        mMin = min;
        mMax = max;
        mStep = step;
        refresh();
    }

    public void B(int value) {
        mDefault = value;
        refresh();
    }

    private void refresh() {
        int count = (mMax - mMin) / mStep + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            Integer number = mMin + i * mStep;
            values[i] = mFormatter == null ? String.valueOf(number) : mFormatter.a(number);
        }
        // Displayed values must be cleared before the range shrinks or grows.
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(count - 1);
        mPicker.setDisplayedValues(values);
        mPicker.setValue(Math.max(0, Math.min(count - 1, (mDefault - mMin) / mStep)));
    }
}
