/*
 * Shows one friend's profile, received through the intent, and lets the user dial them, edit their
 * remark, delete them or view their avatar enlarged. initView fills the views from the bean, and
 * onClick handles all seven clickable ids. Network calls go through DataPresenter, which reports
 * back through getData, fail and error. The back button and the hardware back key both go through
 * back(), where mIs decides whether RESULT_OK is set; a confirmed delete sets it directly.
 */
package com.example.maomaoshare.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.MyFriendBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_userinfo)
public class UserInfoActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_userinfo_header)
    ImageView mUserinfoHeader;
    @Bind(R.id.m_userinfo_name)
    TextView mUserinfoName;
    @Bind(R.id.m_userinfo_bh)
    TextView mUserinfoBh;
    @Bind(R.id.m_userinfo_mobile)
    TextView mUserinfoMobile;
    @Bind(R.id.m_userinfo_bz_edittext)
    EditText mUserinfoBzEdittext;
    @Bind(R.id.m_userinfo_bd_mobile)
    Button mUserinfoBdMobile;
    @Bind(R.id.m_userinfo_all_linear)
    RelativeLayout mUserinfoAllLinear;
    @Bind(R.id.m_userinfo_big_image)
    ImageView mUserinfoBigImage;
    @Bind(R.id.m_userinfo_big_image_layout)
    RelativeLayout mUserinfoBigImageLayout;
    private PwDialog mPwDialog = null;
    /**
     * The friend being shown, set once in initView and read by the dial branch and by both
     * requests.
     */
    private MyFriendBean.ListBean mMyFiendBeanList = null;
    private Context mContext = null;
    /**
     * Built with this activity as its DataView, so request outcomes arrive in getData, fail and
     * error.
     */
    private DataPresenter mDataPresenter = null;
    /**
     * Becomes true only after a remark save succeeds, and is never reset.
     */
    private boolean mIs = false; // 备注已修改,返回时带 RESULT_OK

    @Override
    public View getRootView() {
        return mUserinfoAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 修改顶部状态栏颜色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mActionbarTitle.setText("用户详情");
        mDataPresenter = new DataPresenterImpl(this);
        // Precondition: the caller must put a MyFriendBean.ListBean under "bean". If it is absent,
        // the cast yields null and the next line throws a NullPointerException.
        mMyFiendBeanList = (MyFriendBean.ListBean) getIntent().getSerializableExtra("bean");
        // The same URL goes into the small and the large image, so enlarging the avatar later
        // needs no second load.
        ImageLoad.loadImgDefault(mContext, mUserinfoHeader, mMyFiendBeanList.getHead_logo()); // 加载头像
        ImageLoad.loadImgDefault(mContext, mUserinfoBigImage, mMyFiendBeanList.getHead_logo()); // 加载大头像

        mUserinfoName.setText(mMyFiendBeanList.getNickname());
        mUserinfoBh.setText("系统编号：" + mMyFiendBeanList.getUsername());
        mUserinfoBzEdittext.setText(mMyFiendBeanList.getRemarks());
        // An empty mobile shows "未填写" and a hidden flag of "0" shows "已隐藏手机号"; both hide the dial
        // button. Only a real number leaves the button visible. Putting the literal first means a
        // null mobile does not count as empty and goes on to the flag check.
        if ("".equals(mMyFiendBeanList.getMobile())) {
            mUserinfoMobile.setText("未填写");
            mUserinfoBdMobile.setVisibility(View.GONE);
        } else if (mMyFiendBeanList.getIs_mobile_hidden().equals("0")) {
            mUserinfoMobile.setText("已隐藏手机号");
            mUserinfoBdMobile.setVisibility(View.GONE);
        } else {
            mUserinfoMobile.setText(mMyFiendBeanList.getMobile());
        }
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_userinfo_delete_friend, R.id.m_userinfo_sendmessage, R.id.m_userinfo_bz_bt, R.id.m_userinfo_bd_mobile,
            R.id.m_userinfo_header, R.id.m_userinfo_big_image_layout})
    public void onClick(View v) {
        // Reached through the binder's listeners for exactly the ids in the annotation; any other
        // id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.m_actionbar_back:
                back();
                break;
            case R.id.m_userinfo_bd_mobile: // 拨打手机号
                if (mUserinfoMobile.equals("未填写")) {
                    ToastUtil.toast(mContext, "好友未填写手机号");
                } else if (mMyFiendBeanList.getIs_mobile_hidden().equals("0")) {
                    ToastUtil.toast(mContext, "好友已隐藏手机号");
                } else {
                    // Dials the text currently in the mobile view, which is the real number
                    // whenever the button is visible.
                    Util.callPhone(this, Util.mGetText(mUserinfoMobile));
                }
                break;
            case R.id.m_userinfo_delete_friend: // 删除好友
                mPwDialog.mShowQuit("确定删除该好友?", "取消", "确定");
                // The delete request is sent only from the confirmation's sure button; cancelling
                // does nothing.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        /**
                         * 删除好友请求
                         */
                        mDataPresenter.loadDataPost(UserInfoActivity.this, "https://app.example/mobile.php?s=/Baobiaotwo/apidelFriends", RequestParams.deleteFriends
                                (mMyFiendBeanList.getUsername(), UserInfo.getMmtoken(mContext)), true);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_userinfo_sendmessage: // 发送信息
                mPwDialog.mHint("正在努力开发中,敬请期待...");
                break;
            case R.id.m_userinfo_bz_bt: // 提交备注
                // The request is sent only when Util.mIsEmpty returns true; the string argument is
                // the prompt for an empty remark.
                if (Util.mIsEmpty(UserInfoActivity.this, mUserinfoBzEdittext, "备注不能为空")) {
                    mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Msgtwo/apieditremarks", RequestParams.setBz
                            (UserInfo.getMmtoken(mContext), mMyFiendBeanList.getUid(), Util.mGetText(mUserinfoBzEdittext)), true);
                }
                break;
            case R.id.m_userinfo_header: // 显示大头像
                // Tapping the small avatar shows the full-size overlay, and tapping the overlay
                // hides it again.
                mUserinfoBigImageLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.m_userinfo_big_image_layout: // 隐藏大头像
                mUserinfoBigImageLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoading(String tag) {
    }

    @Override
    public void getData(String tag, String result) {
        // Picks the follow-up by comparing result with the two endpoint URLs used in onClick. Any
        // other value matches no case and does nothing.
        switch (result) {
            case "https://app.example/mobile.php?s=/Msgtwo/apieditremarks":
                mPwDialog.mHint("设置好友备注成功!");
                // Set as soon as the success hint appears, so any later back() returns RESULT_OK.
                mIs = true;
                // Both callbacks are empty, so confirming this hint keeps the page open.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case "https://app.example/mobile.php?s=/Baobiaotwo/apidelFriends":
                mPwDialog.mHint("删除好友成功");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() { // 删除成功后带 RESULT_OK 返回
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    public void fail(CodeMsgBean msgBean, String tag) {
        // Failures only toast the server message; mIs and the views are left unchanged.
        ToastUtil.toast(mContext, msgBean.getMsg());
    }

    @Override
    public void error(String err, String tag) {
        ToastUtil.toast(mContext, err);
    }

    @Override
    public void hideLoading(String tag) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the default back handling is skipped; back() has
        // already finished the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回页面,备注修改过则带 RESULT_OK
     */
    private void back() {
        // Both branches finish; mIs only decides whether RESULT_OK is set first.
        if (mIs) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            finish();
        }
    }
}
