/*
 * Runs a countdown on a button: the constructor saves the label and disables the button, each tick
 * shows the whole seconds left, and the finish puts the label back and enables the button.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Disables the button and shows the seconds left, then restores its text and enables it.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public CountDownTimerUtils(Context context, Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 5,900 ms left shows as 5秒.
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
