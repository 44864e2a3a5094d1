package com.example.baseactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the video capture and import screens: hands the starting intent (and any later one) to
 * handleIntent and offers a main-thread Handler.
 */
public abstract class VideoBaseActivity extends BaseActivity {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected abstract void handleIntent(Intent intent);

    public Handler getHandler() {
        return mHandler;
    }
}
