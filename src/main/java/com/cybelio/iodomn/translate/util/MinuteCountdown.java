package com.cybelio.iodomn.translate.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown that shows the time left as mm:ss on a TextView; subclasses say what the end does.
 */
public abstract class MinuteCountdown extends CountDownTimer {
    private TextView textView;

    public MinuteCountdown(long millis, long interval) {
        super(millis, interval);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            // Rounded up, so a fresh 30-minute countdown shows 30:00
            long seconds = (millisUntilFinished + 999) / 1000;
            textView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
