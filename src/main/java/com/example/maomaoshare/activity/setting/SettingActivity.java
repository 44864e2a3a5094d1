/*
 * A settings hub that opens account screens, shows or hides a password section, and logs out.
 * Several rows post a request through the DataPresenter, and the next screen depends on which
 * callback answers: getData on success, fail on a server failure, error on a transport error, each
 * keyed by URL. The login- and payment-password rows use that split to open SetLoginActivity or
 * SetPassActivity with "type" true on success and false on failure. The personal-info and push-ad
 * rows share the ISREALNAME request and are told apart by the isPush flag. onCreate registers the
 * activity with two manager singletons, and onDestroy deregisters it.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.DiscountActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.application.QuitManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.Set;

@MView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity implements DataView {
    private static final String ISREALNAME = "https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo";
    private static final String SETPASSIS = "https://shop.example/mobile.php?s=/Usertwo/apipassis";
    private static final String SETPAYPASSIS = "https://shop.example/mobile.php?s=/Usertwo/apipayPassis";
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_setting_all_relative)
    RelativeLayout mSettingAllRelative;
    private Context mContext = null;
    @Bind(R.id.m_setting_mima_img)
    ImageView mSettingMimaImg;
    private PwDialog mPwDialog = null;
    @Bind(R.id.m_setting_pass_linear)
    LinearLayout mWalletPassLinear;
    private Intent mIntent = null;
    /**
     * mBoolean2 and TYPE2 both flip on every m_setting_mima tap. mBoolean2 goes to
     * Util.initFanZhaun, and TYPE2 drives the section's visibility.
     */
    private boolean mBoolean2 = true;
    private boolean TYPE2 = false;
    private DataPresenter mDataPresenter = null;
    private RealNameBean mRealNameBean = null;
    // Set while the push-ad screen is requested, so the shared real-name request opens that screen
    private boolean isPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuitManagerUtils.getInstance().addActivity(this);
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on return keeps a later ISREALNAME response from the personal-info row from
        // being routed to PushAdActivity after the push-ad screen was visited.
        isPush = false;
    }

    private void initView() {
        mActionbarTitle.setText("系统设置");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mDataPresenter = new DataPresenterImpl(this);
    }

    @Override
    public View getRootView() {
        return mSettingAllRelative;
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_setting_loginpass, R.id.m_setting_quit, R.id
            .m_setting_mima, R.id.m_setting_message, R.id.m_setting_zhanghao, R.id
            .m_setting_dizhi, R.id.m_setting_geren, R.id.m_setting_zhifupass, R.id.m_setting_zksz, R.id.m_setting_ggts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_setting_geren:
                // The response is handled in the ISREALNAME branch of getData with isPush false,
                // so the code in the response picks the personal screen.
                mDataPresenter.loadDataPost(this, ISREALNAME, RequestParams
                        .getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_setting_mima:
                // The value is passed before it is flipped. The first tap passes true and stores
                // false, the second passes false and stores true.
                Util.initFanZhaun(mSettingMimaImg, mBoolean2, 90);
                if (mBoolean2) {
                    mBoolean2 = false;
                } else {
                    mBoolean2 = true;
                }
                // TYPE2 starts false, so the first tap shows the section and the next hides it,
                // regardless of how the layout first sets its visibility.
                if (TYPE2) {
                    TYPE2 = false;
                    mWalletPassLinear.setVisibility(View.GONE);
                } else {
                    TYPE2 = true;
                    mWalletPassLinear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.m_setting_dizhi:
                ToastUtil.toast(mContext, "敬请期待...");
                break;
            case R.id.m_setting_quit:
                // The confirm listener is attached after the dialog is shown. Cancelling leaves
                // the user logged in.
                mPwDialog.mShowQuit("退出当前登录", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // Stored user info is cleared first, then push is stopped and its alias
                        // replaced with a callback that only logs. Next QuitManagerUtils.exit
                        // runs, and finally LoginActivity opens and this screen finishes.
                        UserInfo.clearAll(mContext);
                        JPushInterface.stopPush(mContext);
                        JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                LogUtil.e("极光推送退出");
                            }
                        });
                        QuitManagerUtils.getInstance().exit();
                        mIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_setting_zhanghao:
                mIntent = new Intent(this, BindingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_setting_zhifupass:
                // The check's outcome chooses the mode: getData opens SetPassActivity with type
                // true (change), and fail opens it with type false (set, old-password field
                // hidden).
                mDataPresenter.loadDataPost(this, SETPAYPASSIS, RequestParams
                        .setIsPass(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_setting_loginpass:
                mDataPresenter.loadDataPost(this, SETPASSIS, RequestParams
                        .setIsPass(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_setting_zksz:
                mIntent = new Intent(this, DiscountActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_setting_message:
                mIntent = new Intent(this, SetMessageActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_setting_ggts:
                // Set before posting, so that when getData receives the shared ISREALNAME response
                // it opens PushAdActivity instead of a personal screen.
                isPush = true;
                mDataPresenter.loadDataPost(this, ISREALNAME, RequestParams
                        .getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;
        }
    }

    @Override
    public void getData(String data, String url) {
        try {
            switch (url) {
                case SETPASSIS:
                    mIntent = new Intent(this, SetLoginActivity.class);
                    mIntent.putExtra("type", true);
                    startActivity(mIntent);
                    break;
                case SETPAYPASSIS:
                    mIntent = new Intent(this, SetPassActivity.class);
                    mIntent.putExtra("type", true);
                    startActivity(mIntent);
                    break;
                case ISREALNAME:
                    mRealNameBean = JsonUtil.toObjectByJson(data, RealNameBean.class);
                    // The push-ad branch ignores the response code and returns early. isPush stays
                    // true here until onResume clears it when the user comes back.
                    if (isPush) {
                        mIntent = new Intent(this, PushAdActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                        return;
                    }
                    // Only code "2003" opens PersonalActivity, and every other code opens
                    // NoPersonalActivity. Both receive the parsed bean as the "bean" extra.
                    if (mRealNameBean.getCode().equals("2003")) {
                        mIntent = new Intent(this, PersonalActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(this, NoPersonalActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean bean, String url) {
        // While isPush is set, any failure is dropped with no message and the flag is cleared, so
        // a failed push-ad request shows nothing to the user.
        if (isPush) {
            isPush = false;
            return;
        }
        // A failed existence check opens the matching password screen in set mode. This mirrors
        // getData, which opens the same screens in change mode.
        if (url.equals(SETPAYPASSIS)) {
            mIntent = new Intent(this, SetPassActivity.class);
            mIntent.putExtra("type", false);
            startActivity(mIntent);
        } else if (url.equals(SETPASSIS)) {
            mIntent = new Intent(this, SetLoginActivity.class);
            mIntent.putExtra("type", false);
            startActivity(mIntent);
        } else {
            // Other failures, such as ISREALNAME from the personal-info row, show the server's
            // message and open nothing.
            ToastUtil.toast(mContext, bean.getMsg());
        }
    }

    @Override
    public void error(String error, String url) {
        // Cleared so that a transport error on the push-ad request does not leave the next
        // ISREALNAME response routed to PushAdActivity.
        isPush = false;
        ToastUtil.toast(mContext, error);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each manager is passed getLocalClassName, pairing with the two addActivity calls made in
        // onCreate.
        QuitManagerUtils.getInstance().destroy(getLocalClassName());
        ManagerUtils.getInstance().destroy(getLocalClassName());
    }
}
