/*
 * An activity with no root view whose onCreate only calls the base class.
 */
package com.example.maomaoshare.activity.wallet;

import android.os.Bundle;
import android.view.View;

import com.example.baseactivity.BaseActivity;

public class BuyVipActivity extends BaseActivity {
    @Override
    public View getRootView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
