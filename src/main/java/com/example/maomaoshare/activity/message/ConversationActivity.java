/*
 * Conversation screen that reads a title from the data URI of the launching intent and shows it in
 * the action bar. Its layout is declared through MView, and it hands the base class the
 * full-screen linear layout as its root view; the back button finishes the activity.
 */
package com.example.maomaoshare.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;

/*
 * 
 * 会话页面
 */
@MView(R.layout.activity_conversation)
public class ConversationActivity extends BaseActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    private String mTitle;
    @Bind(R.id.m_conversation_alllinear)
    LinearLayout mConversationAlllinear;

    @Override
    public View getRootView() {
        // Returns the bound root layout, which is null before binding and after unbind.
        return mConversationAlllinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it writes to mActionbarTitle, which must already be
        // bound by then.
        initView();

    }

    private void initView() {
        // An intent with no data URI makes getData() return null and this line throw; a URI
        // without a "title" parameter yields null instead.
        mTitle = getIntent().getData().getQueryParameter("title");

        // With a missing or empty title, the title view keeps whatever text the layout gave it.
        if(mTitle == null || mTitle.isEmpty()){
            return;
        }
        // Long titles are cut to six characters: "ABCDEFGH" (8 characters) shows as "ABCDEF...",
        // while a title of exactly six characters is shown unchanged.
        if (mTitle.length() > 6) {
            mActionbarTitle.setText(mTitle.substring(0, 6) + "...");
        } else {
            mActionbarTitle.setText(mTitle);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("开聊天");
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick(View v) {
        // Back is the only id handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
        }
    }
}
