/*
 * Hosts a single fragment inside a frame container. onCreate runs initView, which styles the
 * status bar and then calls initFragement. initFragement rebuilds mFrameLayoutList and either
 * reuses the fragment the support fragment manager already holds in the container or adds a new
 * OneFragment there in a committed transaction. getRootView returns the outer linear layout.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_smain)
public class SMainActivity extends BaseActivity {
    @Bind(R.id.m_smain_framelayout)
    FrameLayout mMainFramelayout;
    @Bind(R.id.m_smain_relativeLayout)
    LinearLayout mMainLinearLayout;

    /**
     * After initFragement it always holds exactly one fragment, at index 0, which is the one shown
     * in the container.
     */
    List<Fragment> mFrameLayoutList = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View getRootView() {
        return mMainLinearLayout;
    }


    /**
     * 初始化控件
     */
    private void initView(){
        // 沉浸式状态栏样式
        StatusBarUtil.mColorStyle(this , R.color.color_000000);
        //默认选择部分
        initFragement();
    }

    /**
     * 初始化Fragment
     */
    private void initFragement() {
        // The list is rebuilt here; a fragment restored by the manager is reused, otherwise
        // the first entry is placed into the frame layout.
        mFrameLayoutList = new ArrayList<>();
        Fragment _restored = this.getSupportFragmentManager()
                .findFragmentById(R.id.m_smain_framelayout);
        if (_restored != null) {
            mFrameLayoutList.add(_restored);
            return;
        }
        // Reached only when the container is empty, so a recreated activity never stacks a second
        // OneFragment on top of the restored one.
        mFrameLayoutList.add(new OneFragment());
        FragmentTransaction _trans = this.getSupportFragmentManager()
                .beginTransaction();
        _trans.add(R.id.m_smain_framelayout, mFrameLayoutList.get(0));
        // commit schedules the transaction, so the fragment is attached on a later pass of the
        // main thread, not before onCreate returns.
        _trans.commit();
    }
}
