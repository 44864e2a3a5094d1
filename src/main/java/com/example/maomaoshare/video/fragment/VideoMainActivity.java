/*
 * Hosts a two-page ViewPager of video fragments with one top button per page, where only the
 * selected page's button is visible. onCreate runs initView, which reads the "postion" int and
 * "bean" parcelable from the launching intent and builds both fragments, handing both extras to
 * the first. It then pairs the fragments index by index with the buttons, attaches the adapter and
 * page listener, and shows only the first button. Tapping a button jumps to its page, and the back
 * view or Back key calls exit on both fragments before finishing.
 */
package com.example.maomaoshare.video.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.VideoLocalListBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.home.FragmentAdapter;
import com.example.utils.LogUtil;
import com.example.utils.UserInfo;
import com.example.utils.status.StatusBarUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_videomain)
public class VideoMainActivity extends BaseActivity {
    @Bind(R.id.m_videom_viewpager)
    ViewPager mVideomViewpager;
    @Bind(R.id.m_videom_one_btn_true)
    Button mVideomOneBtnTrue;
    @Bind(R.id.m_videom_two_btn_true)
    Button mVideomTwoBtnTrue;
    @Bind(R.id.m_videom_alllayout)
    AutoRelativeLayout mVideomAlllayout;
    /**
     * Set to this activity in onCreate before initView uses it to look up the city text.
     */
    private Context mContext = null;

    /**
     * Both lists are filled in the same order, so index i in mFragmentList is the page for the
     * button at index i in mButtonList; changAlpha relies on that pairing.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<Button> mButtonList = new ArrayList<>();

    // 切换的Fragment
    private VideoFragmentOne mFragmentOne = null;
    private VideoFragmentTwo mFragmentTwo = null;

    // 适配器
    private FragmentAdapter mFragmentAdapter = null;

    // 点击的是第几个
    private int mPostion = 0;

    // 传进来的数据
    private VideoLocalListBean mVideoLocalListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // 设置状态栏颜色
        StatusBarUtil.mScreenStyle(VideoMainActivity.this, Color.TRANSPARENT);
        initView();
    }

    @Override
    public View getRootView() {
        return mVideomAlllayout;
    }

    private void initView() {
        // 设置地址
        mVideomTwoBtnTrue.setText(UserInfo.getCity(mContext));
        // A missing "postion" extra gives 0, and a missing "bean" leaves mVideoLocalListBean null;
        // both go unchanged to VideoFragmentOne.
        mPostion = getIntent().getIntExtra("postion", 0);
        mVideoLocalListBean = getIntent().getParcelableExtra("bean");
        // 创建Fragment
        initFragment();
        // 创建适配器
        initAdapter();
        // Initial state: button 0 opaque and button 1 hidden, matching the ViewPager's starting
        // page 0.
        changAlpha(0);
    }

    private void initFragment() {
        // 创建需要切换的Fragment，VideoFragmentOne需要传入的bean
        mFragmentOne = new VideoFragmentOne(mPostion, mVideoLocalListBean);
        mFragmentTwo = new VideoFragmentTwo();
        // 初始化ViewPager展示的数据
        mFragmentList.add(mFragmentOne);
        mFragmentList.add(mFragmentTwo);
        // 初始化Button
        mButtonList.add(mVideomOneBtnTrue);
        mButtonList.add(mVideomTwoBtnTrue);
    }

    private void initAdapter() {
        // initFragment must already have run, since the adapter is built from mFragmentList and
        // the page listener indexes mButtonList.
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // 适配器绑定
        mVideomViewpager.setAdapter(mFragmentAdapter);
        // viewpager监听器
        mVideomViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
                // Scroll progress is only logged here, so the buttons switch at once in
                // onPageSelected instead of fading during the swipe.
                LogUtil.e("postion " + postion);
                LogUtil.e("positionOffset " + positionOffset);
            }

            @Override
            public void onPageSelected(int postion) {
                // Runs for swipes and for setCurrentItem alike whenever the page actually changes,
                // keeping the visible button in step with the page.
                changAlpha(postion);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 改变按钮的透明度
    private void changAlpha(int postion) {
        // Example: postion 1 gives button 0 alpha 0 and button 1 alpha 1; a postion outside 0..1
        // hides both buttons.
        for (int i = 0; i < mButtonList.size(); i++) {
            if (i == postion) {
                mButtonList.get(i).setAlpha(1.0f);
            } else {
                mButtonList.get(i).setAlpha(0.0f);
            }
        }
    }

    // 顶部Button渐变
    private void changAlpha(int postion, float positionOffset) {
        // An offset of 0 means the pager is at rest, so nothing changes. Example: postion 0 and
        // offset 0.4 set button 1 to 0.4 and button 0 to 0.6, and scale page 1 to 0.7 and page 0
        // to 0.8.
        if (positionOffset > 0) {
            // 按钮透明度的渐变
            mButtonList.get(postion + 1).setAlpha(positionOffset);
            mButtonList.get(postion).setAlpha(1 - positionOffset);
            // 内容的渐变
            mFragmentList.get(postion + 1).getView().setAlpha(positionOffset);
            mFragmentList.get(postion).getView().setAlpha(1 - positionOffset);
            // 做缩放
            mFragmentList.get(postion + 1).getView().setScaleX(0.5f + positionOffset / 2);
            mFragmentList.get(postion + 1).getView().setScaleY(0.5f + positionOffset / 2);
            mFragmentList.get(postion).getView().setScaleX(1 - positionOffset / 2);
            mFragmentList.get(postion).getView().setScaleY(1 - positionOffset / 2);
        }
    }

    // 点击
    @OnClick({R.id.m_videom_back, R.id.m_videom_one_btn_true, R.id.m_videom_two_btn_true})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_videom_back:
                // Like the Back key path, this exits both fragments and then calls finish().
                mFragmentOne.exit();
                mFragmentTwo.exit();
                finish();
                break;
            case R.id.m_videom_one_btn_true:
                // 第一个
                mVideomViewpager.setCurrentItem(0, false);
                break;
            case R.id.m_videom_two_btn_true:
                // 第二个
                mVideomViewpager.setCurrentItem(1, false);
                break;
        }
    }

    // 返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key's down action is handled; returning true consumes it so the default
        // Back handling does not run as well, while other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            mFragmentOne.exit();
            mFragmentTwo.exit();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
