/*
 * Shows the account settings page, filling the name, account and avatar from UserInfo, with rows
 * that either open another activity directly or first ask the server something. Clicks arrive in
 * onClick, which sends server requests through mDataPresenter.loadDataPost. The reply comes back
 * in getData, fail or error with the same URL string, and each callback switches on it, so a URL
 * changed in one place must change in the others too. The isPush flag, set by the ad-push row, is
 * shared state that makes the same real-name request lead to PushAdActivity instead of the
 * personal pages.
 */
package com.example.maomaoshare.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.DiscountActivity;
import com.example.maomaoshare.activity.setting.BindingActivity;
import com.example.maomaoshare.activity.setting.MyVideoActivity;
import com.example.maomaoshare.activity.setting.NoPersonalActivity;
import com.example.maomaoshare.activity.setting.PersonalActivity;
import com.example.maomaoshare.activity.setting.PushAdActivity;
import com.example.maomaoshare.activity.setting.SetLoginActivity;
import com.example.maomaoshare.activity.setting.SetMessageActivity;
import com.example.maomaoshare.activity.setting.SetPassActivity;
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.CircleImageView;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

public class HfourFragment extends LazyFragment implements DataView {

    /**
     * Kept across onCreateView calls so the layout is inflated and bound once per fragment
     * instance; later calls return the same view.
     */
    private View view = null;
    @Bind(R.id.m_hfour_fragment_mima_img)
    ImageView mSettingMimaImg;//修改密码箭头
    @Bind(R.id.m_hfour_fragment_pass_linear)
    LinearLayout mWalletPassLinear;//修改密码下拉列表
    private PwDialog mPwDialog = null;//退出弹窗
    private Intent mIntent = null;
    /**
     * mBoolean2 and TYPE2 start opposite and flip together on each click of the password row, so
     * they always stay opposite.
     */
    private boolean mBoolean2 = true;//密码箭头
    private boolean TYPE2 = false;//密码下拉列表
    private DataPresenter mDataPresenter = null;
    @Bind(R.id.m_hfour_fragment_header)
    CircleImageView mHfourFragmentHeader;//头像
    @Bind(R.id.m_hfour_fragment_name)
    TextView mHfourFragmentName;//昵称
    @Bind(R.id.m_hfour_fragment_username)
    TextView mHfourFragmentUsername;//帐号
    private RealNameBean mRealNameBean = null;
    /**
     * isPush is true only between a tap on the ad-push row and the handling of the reply it
     * triggers. onResume, fail and an error for the real-name URL clear it.
     */
    private boolean isPrepared, isPush = false;
    @Bind(R.id.m_hfour_fragment_jbsp)
    RelativeLayout mHfourFragmentJbsp;//举报视频按钮
    private Context mContext = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.h_four_fragment, container, false);
            ButterKnife.bind(this, view);
            mContext = getActivity();
            isPrepared = true;
            // initView runs after ButterKnife.bind and after mContext is set, because it reads
            // mContext and writes into the bound views.
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears isPush whenever the fragment comes back to the front, for example after the
        // PushAdActivity started from getData is closed. A later tap on the real-name row then
        // opens the personal pages again.
        isPush = false;
    }

    private void initView() {
        // 仅这几个帐号显示举报视频入口
        if (UserInfo.getUsername(mContext).equals("100001") || UserInfo.getUsername(mContext).equals("100002") || UserInfo.getUsername(mContext).equals("100003")) {
            mHfourFragmentJbsp.setVisibility(View.VISIBLE);
        }
        StatusBarUtil.mColorStyle(getActivity(), R.color.color_000000);
        mPwDialog = new PwDialog(getActivity());
        // The presenter gets this fragment as its DataView, which is how replies reach getData,
        // fail and error below.
        mDataPresenter = new DataPresenterImpl(this);
        mHfourFragmentName.setText(UserInfo.getNickname(getActivity()));
        mHfourFragmentUsername.setText(UserInfo.getUsername(getActivity()));
        ImageLoad.loadImgDefault(getActivity(), mHfourFragmentHeader, UserInfo.getHeader(getActivity()));
    }

    @OnClick({R.id.m_hfour_fragment_geren, R.id.m_hfour_fragment_zhanghao, R.id.m_hfour_fragment_mima, R.id.m_hfour_fragment_zhifupass, R.id.m_hfour_fragment_jbsp,
            R.id.m_hfour_fragment_dizhi, R.id.m_hfour_fragment_zksz, R.id.m_hfour_fragment_message, R.id.m_hfour_fragment_loginpass, R.id.m_hfour_fragment_quit,
            R.id.m_hfour_fragment_ggts, R.id.m_hfour_fragment_wdsp})
    public void onClick(View view) {
        // Each case matches one id from the @OnClick list above; ids not in that list never arrive
        // here.
        switch (view.getId()) {
            case R.id.m_hfour_fragment_geren://实名认证
                // The reply is handled in getData under this URL. isPush is not touched here, so
                // its current value decides between PushAdActivity and the personal pages.
                mDataPresenter.loadDataPost(getActivity(), "https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(getActivity())), true);
                break;
            case R.id.m_hfour_fragment_zhanghao://绑定账号
                mIntent = new Intent(getActivity(), BindingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_hfour_fragment_mima://修改密码
                // The flag is passed before it is flipped. The first tap passes true and shows
                // mWalletPassLinear, the second passes false and hides it, and so on.
                Util.initFanZhaun(mSettingMimaImg, mBoolean2, 90.0F);
                if (mBoolean2) {
                    mBoolean2 = false;
                } else {
                    mBoolean2 = true;
                }
                if (TYPE2) {
                    TYPE2 = false;
                    mWalletPassLinear.setVisibility(View.GONE);
                } else {
                    TYPE2 = true;
                    mWalletPassLinear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.m_hfour_fragment_zhifupass://支付密码
                // Success and failure of this request both open SetPassActivity: getData passes
                // type true and fail passes false.
                mDataPresenter.loadDataPost(getActivity(), "https://shop.example/mobile.php?s=/Usertwo/apipayPassis", RequestParams.setIsPass(UserInfo.getMmtoken(getActivity())), true);
                break;
            case R.id.m_hfour_fragment_loginpass://登录密码
                // Same pattern for the login password: SetLoginActivity opens with type true on
                // success and false on failure.
                mDataPresenter.loadDataPost(getActivity(), "https://shop.example/mobile.php?s=/Usertwo/apipassis", RequestParams.setIsPass(UserInfo.getMmtoken(getActivity())), true);
                break;
            case R.id.m_hfour_fragment_dizhi:
                ToastUtil.toast(getActivity(), "敬请期待...");
                break;
            case R.id.m_hfour_fragment_zksz://折扣返现
                mIntent = new Intent(getActivity(), DiscountActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_hfour_fragment_message://消息设置
                mIntent = new Intent(getActivity(), SetMessageActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_hfour_fragment_ggts://发送广告推送
                isPush = true;
                // This is the same request as the real-name row. Setting isPush just before it
                // tells getData to open PushAdActivity with the parsed bean instead.
                mDataPresenter.loadDataPost(getActivity(), "https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(getActivity())), true);
                break;
            case R.id.m_hfour_fragment_quit://退出
                mPwDialog.mShowQuit("退出当前登录", "取消", "确定");
                // The listener is set on every tap of this row. Confirming finishes the host
                // activity and cancelling does nothing.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        getActivity().finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_hfour_fragment_jbsp://举报视频
                mIntent = new Intent(getActivity(), PublicWebViewActivity.class);
                // The token from UserInfo is appended as the last path segment of public_url.
                mIntent.putExtra("public_url", "https://shop.example/mobile.php?s=/ShiPinAdmin/shipinlist/mmtoken/" + UserInfo.getMmtoken(mContext));
                mIntent.putExtra("public_title", "举报视频");
                startActivity(mIntent);
                break;
            case R.id.m_hfour_fragment_wdsp://我的视频
                mIntent = new Intent(getActivity(), MyVideoActivity.class);
                mIntent.putExtra("username", UserInfo.getUsername(getActivity()));
                mIntent.putExtra("nickname", UserInfo.getNickname(getActivity()));
                mIntent.putExtra("url", UserInfo.getHeader(getActivity()));
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String data, String url) {
        // JsonUtil can throw IOException while parsing the real-name reply. The exception is
        // printed and no activity opens for that reply.
        try {
            switch (url) {
                case "https://shop.example/mobile.php?s=/Usertwo/apipayPassis"://设置支付密码详情
                    mIntent = new Intent(getActivity(), SetPassActivity.class);
                    mIntent.putExtra("type", true);
                    startActivity(mIntent);
                    break;
                case "https://shop.example/mobile.php?s=/Usertwo/apipassis"://设置登录密码详情
                    mIntent = new Intent(getActivity(), SetLoginActivity.class);
                    mIntent.putExtra("type", true);
                    startActivity(mIntent);
                    break;
                case "https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo"://实名认证详情
                    mRealNameBean = JsonUtil.toObjectByJson(data, RealNameBean.class);
                    // The return skips the code check, and isPush stays true until onResume, fail
                    // or error clears it.
                    if (isPush) {
                        mIntent = new Intent(getActivity(), PushAdActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                        return;
                    }
                    // Any other code opens NoPersonalActivity; both screens receive the parsed
                    // bean.
                    if (mRealNameBean.getCode().equals("2003")) {
                        mIntent = new Intent(getActivity(), PersonalActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(getActivity(), NoPersonalActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(CodeMsgBean error, String url) {
        // While isPush is set, any failure reply is dropped without a toast and the flag is
        // cleared, so the next real-name reply takes the personal-page path.
        if (isPush) {
            isPush = false;
            return;
        }
        // For the two password URLs a failure still opens the matching settings screen, only with
        // type false; any other failure shows the server's message.
        if (url.equals("https://shop.example/mobile.php?s=/Usertwo/apipayPassis")) {
            mIntent = new Intent(getActivity(), SetPassActivity.class);
            mIntent.putExtra("type", false);
            startActivity(mIntent);
        } else if (url.equals("https://shop.example/mobile.php?s=/Usertwo/apipassis")) {
            mIntent = new Intent(getActivity(), SetLoginActivity.class);
            mIntent.putExtra("type", false);
            startActivity(mIntent);
        } else {
            ToastUtil.toast(getActivity(), error.getMsg());
        }
    }

    @Override
    public void error(String msg, String url) {
        // Only the real-name URL clears isPush here, because both rows that set up that path send
        // it. The message is shown for every URL.
        if (url.equals("https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo")) {
            isPush = false;
        }
        ToastUtil.toast(getActivity(), msg);
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    protected void lazyOnPause() {
        // isVisible is inherited from LazyFragment; this only writes a log line.
        if (isVisible) {
            LogUtil.e("lazyOnPause  444");
        }
    }

    @Override
    protected void lazyOnResume() {

    }
}
