package com.example.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Verification-code countdown on a button: it shows the seconds left while running, then makes the
 * button clickable again with the text "重新获取".
 */
public class CountDownUtil extends CountDownTimer {
    private final Button mButton;

    public CountDownUtil(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取");
        mButton.setClickable(true);
    }
}
