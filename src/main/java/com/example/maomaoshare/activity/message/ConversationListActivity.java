/*
 * Message list screen that sets its own layout, binds its views, colors the status bar and titles
 * the action bar "消息"; the back button closes it.
 */
package com.example.maomaoshare.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

/*
 * 会话列表页面
 * 用Fragment
 */
public class ConversationListActivity extends FragmentActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_conversation_alllinear)
    LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversationlist);
        // Must run after setContentView so the ids can be found, and before initView, which writes
        // to mActionbarTitle.
        ButterKnife.bind(this);
        initView();
    }

    //初始化视图
    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("消息");
    }
    @OnClick({R.id.m_actionbar_back})
    public void onClick() {
        finish();
    }
}
