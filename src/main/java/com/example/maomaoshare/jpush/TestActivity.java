/*
 * Screen that declares its layout through the MView annotation and returns its bound TextView as
 * the root view; its onCreate adds nothing to the base class setup.
 */
package com.example.maomaoshare.jpush;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;

@MView(R.layout.text_activity)
public class TestActivity extends BaseActivity {

    @Bind(R.id.m_text_text)
    TextView mTextText;

    @Override
    public View getRootView() {
        return mTextText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
