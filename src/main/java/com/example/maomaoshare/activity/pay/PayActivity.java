/*
 * An activity with no behavior beyond the base creation step; it reports a null root view.
 */
package com.example.maomaoshare.activity.pay;

import android.os.Bundle;
import android.view.View;

import com.example.baseactivity.BaseActivity;

public class PayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getRootView() {
        return null;
    }
}
