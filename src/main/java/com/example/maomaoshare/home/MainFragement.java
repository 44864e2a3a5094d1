/*
 * Home screen of the app: it shows the signed-in user's profile, takes one location fix and sends
 * each menu tap to another screen or a request. onActivityCreated creates the DataPresenter, asks
 * for permissions, checks notification access and starts the AMap client; onResume reloads the
 * profile when the shown username differs from the stored one. Responses return through getData,
 * which switches on the request URL, saves the profile into UserInfo and draws it with setView.
 * Back-key events arrive over EventBus to close the bottom popup or exit on a second press within
 * two seconds; onDestroyView releases client, push, views and bus.
 */
package com.example.maomaoshare.home;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.bean.RCToken;
import com.example.bean.RealNameBean;
import com.example.bean.RealSellerBean;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.ScanActivity;
import com.example.maomaoshare.activity.about.AboutUsWebActivity;
import com.example.maomaoshare.activity.agent.AgentHomeActivity;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.code.HsQRCodeActivity;
import com.example.maomaoshare.activity.code.ShareQRCodeActivity;
import com.example.maomaoshare.activity.friends.DtActivity;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.message.InstationActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity;
import com.example.maomaoshare.activity.realseller.ManageSellerActivity;
import com.example.maomaoshare.activity.realseller.RealSellerActivity;
import com.example.maomaoshare.activity.setting.SettingActivity;
import com.example.maomaoshare.activity.wallet.WalletActivity;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.eventbus.EventBusUtil;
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

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Implements DataView so the presenter created in initView can hand it parsed responses, failures
 * and errors, each tagged with the URL that was requested.
 */
public class MainFragement extends Fragment implements DataView {

    @Bind(R.id.m_main_name)
    TextView mMainName;
    @Bind(R.id.m_main_xtbh)
    TextView mMainXtbh;
    @Bind(R.id.m_main_zs)
    TextView mMainZs;
    @Bind(R.id.m_main_mobile)
    TextView mMainMobile;
    @Bind(R.id.m_main_username)
    TextView mMainUsername;
    @Bind(R.id.m_main_header)
    CircleImageView mMainHeader;
    @Bind(R.id.m_main_all_linear)
    RelativeLayout mMainAllLinear;
    @Bind(R.id.m_main_t_layout)
    RelativeLayout mMainTLayout;
    @Bind(R.id.m_main_message_num)
    TextView mMainMessageNum;
    @Bind(R.id.m_main_seller_img)
    ImageView mMainSellerImg;
    @Bind(R.id.m_main_relativelayout)
    RelativeLayout mMainRelativelayout;
    /**
     * Shared by most onClick cases and by the seller-list response; each use overwrites it before
     * startActivity.
     */
    private Intent mIntent = null;
    /**
     * Set in onCreateView and used by most callbacks in place of calling getActivity again.
     */
    private Activity mActivity = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Last parsed profile response; null until the first user-info reply arrives, which onResume
     * checks before reading the mobile number.
     */
    private UserInfoBean mUserInfoBean = null;
    private RCToken mRcToken = null;
    private PwDialog mPwDialog = null;
    /**
     * Message code for handler; a message carrying this what value triggers a fresh profile
     * request.
     */
    private final int USER = 1;

    //收到USER消息时重新获取用户信息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == USER) {
                initUserDataHttp();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragement_main, container, false);
        // Fills the @Bind fields; every later method that touches a view relies on this having run
        // first.
        ButterKnife.bind(this, mView);
        mActivity = getActivity();
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first because it creates mDataPresenter, which onResume uses through
        // initUserDataHttp; initGaoDe registers this fragment with EventBus for back-key events.
        initView();
        initGaoDe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile when the username on screen differs from the stored one or nothing
        // is stored, e.g. on first show the view is empty while storage holds u1, so a request
        // goes out; once getData has written both, later resumes skip it.
        if (!Util.mGetText(mMainUsername).equals(UserInfo.getUsername(getActivity())) || UserInfo.getUsername(getActivity()).equals("")) {
            initUserDataHttp();
        }
        // Only a stored count of 0 hides the badge here; a nonzero count is shown by setView after
        // a profile response.
        if (UserInfo.getUnReadMessage(mActivity).equals("0")) {
            mMainMessageNum.setText("0");
            mMainMessageNum.setVisibility(View.GONE);
        }
        // When the stored flag is 1 and a loaded profile has a non-empty mobile, the stored mobile
        // is shown in parentheses, e.g. (123); before the first response mUserInfoBean is null and
        // the line stays blank.
        if (UserInfo.getHideMobile(mActivity).equals("1") && mUserInfoBean != null && !mUserInfoBean.getData().getMobile().isEmpty()) {
            mMainMobile.setText("(" + UserInfo.getMobile(mActivity) + ")");
        } else {
            mMainMobile.setText("");
        }
        //极光推送统计
        JPushInterface.onResume(mActivity);

    }

    @Override
    public void onPause() {
        super.onPause();
        //极光推送停止时长统计
        JPushInterface.onPause(mActivity);
    }

    /**
     * Registers for EventBus here, so the matching unregister happens in onDestroyView or in the
     * exit branch of onEventMainThread; the AMap client is set up for one fresh fix with address,
     * a 20000 ms timeout, and results through mLocationListener.
     */
    private void initGaoDe() {
        //注册EventBus事件
        EventBus.getDefault().register(this);
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //不强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //设置定位请求超时时间
        mLocationOption.setHttpTimeOut(20000L);
        //关闭缓存机制  每次获取都是新数据
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    //声明mLocationListener对象
    //定位监听
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // A null result is ignored; error code 0 means success, and any other code clears
                // the stored position so readers see empty strings rather than an older fix.
                if (amapLocation.getErrorCode() == 0) {
                    //可以在其中解析amapLocation获取相应内容。
                    UserInfo.setLonLat(getActivity(), amapLocation.getLongitude() + "-" + amapLocation.getLatitude());
                    // Stored as province, city and district joined by a dash, e.g. P-C-D; the
                    // coordinates just before are stored as longitude then latitude joined the
                    // same way.
                    UserInfo.setAddress(mActivity, amapLocation.getProvince() + "-" + amapLocation.getCity() + "-" + amapLocation.getDistrict());
                    LogUtil.e("定位成功:\n地址:" + amapLocation.getAddress() + "\n国家:" + amapLocation.getCountry() + "\n省:" + amapLocation.getProvince() + "\n市:" + amapLocation.getCity() + "\n城区:" + amapLocation.getDistrict() + "\n街道:" + amapLocation.getStreet());
                } else {
                    //如果定位失败,给相应的字段设置默认值。
                    UserInfo.setLonLat(getActivity(), "");
                    UserInfo.setAddress(mActivity, "");
                    ToastUtil.toast(mActivity, "获取位置失败");
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    LogUtil.e("定位失败"+"location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * 声明AMapLocationClient类对象，定位发起端
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明AMapLocationClientOption对象，定位参数
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Creates the presenter bound to this DataView, so every loadDataPost in this class answers
     * through getData, fail or error.
     */
    private void initView() {
        StatusBarUtil.mColorStyle(getActivity(), R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(getActivity());

        //6.0以上请求权限
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above all listed permissions are requested together with request code
            // 123; onRequestPermissionsResult ignores the answers, so nothing here waits for them.
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS,
            };
            ActivityCompat.requestPermissions(getActivity(), permissions, 123);
        }

        /**
         * 检测是否开启通知权限
         */
        isNotificationEnabled(mActivity);

    }

    private RealNameBean mRealNameBean = null;
    /**
     * Holds the last seller-list response parsed in getData.
     */
    private RealSellerBean mRealSellerBean = null;

    /**
     * Empty: the outcome of the permission request made in initView is not used anywhere in this
     * class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Posts the stored token to the user-info endpoint; getData recognises the reply only because
     * it receives the same URL string back, so both literals must change together.
     */
    private void initUserDataHttp() {
        mDataPresenter.loadDataPost(getActivity(), "https://app.example/mobile.php?s=/Indextwo/apiuserinfo", RequestParams.getUserInfo(UserInfo.getMmtoken(getActivity())), true);
    }

    @OnClick({R.id.m_main_dlsxx, R.id.m_main_fjdsj, R.id.m_main_fxewm, R.id.m_main_gldhy,
            R.id.m_main_gw, R.id.m_main_gymm, R.id.m_main_hsewm, R.id.m_main_qb, R.id.m_main_saosao,
            R.id.m_main_scan, R.id.m_main_sjrz, R.id.m_main_skewm, R.id.m_main_sz, R.id.m_main_t_kong,
            R.id.m_main_t_scan, R.id.m_main_xcsq, R.id.m_main_znxx, R.id.m_main_header})
    public void onClick(View view) {
        // Every bound click ends here and is told apart by id; most cases open a screen,
        // m_main_scan and m_main_t_kong open and close the bottom popup, and m_main_sjrz sends a
        // request whose reply chooses the screen. m_main_header matches no case, so its click has
        // no effect.
        switch (view.getId()) {
            case R.id.m_main_skewm://收款二维码
                mIntent = new Intent(mActivity, GetQRCodeActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_xcsq://邻里动态
                mIntent = new Intent(mActivity, DtActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_dlsxx://代理商信息
                mIntent = new Intent(mActivity, AgentHomeActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_fjdsj://附近的商家
                mIntent = new Intent(mActivity, SMainActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_fxewm://分享二维码
                mIntent = new Intent(mActivity, ShareQRCodeActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_gldhy://管理会员
                mIntent = new Intent(mActivity, MyFriendActivity.class);
                startActivity(mIntent);
                break;

            // Opens the site with a generic VIEW intent, so whichever installed app handles http
            // links shows it.
            case R.id.m_main_gw://官网
                Intent mMIntent = new Intent();
                mMIntent.setAction("android.intent.action.VIEW");
                Uri mMContentUrl = Uri.parse("http://www.app.example");
                mMIntent.setData(mMContentUrl);
                startActivity(mMIntent);
                break;

            case R.id.m_main_gymm://关于
                mIntent = new Intent(getActivity(), AboutUsWebActivity.class);
                // The target screen receives the page to load and its title as the url and title
                // extras.
                mIntent.putExtra("url", "https://app.example/mobile.php?s=/Public/about");
                mIntent.putExtra("title", "关于示例");
                startActivity(mIntent);
                break;

            case R.id.m_main_hsewm://核算二维码
                mIntent = new Intent(mActivity, HsQRCodeActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_qb://钱包
                mIntent = new Intent(mActivity, WalletActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_saosao://扫码
                mIntent = new Intent(getActivity(), ScanActivity.class);
                startActivity(mIntent);

                break;
            case R.id.m_main_scan://扫一扫二维码
                show();
                break;

            case R.id.m_main_sjrz://商家认证
                // Nothing opens here; getData opens the shop management or seller verification
                // screen once the list arrives.
                mDataPresenter.loadDataPost(mActivity, "https://app.example/mobile.php?s=/Usertwo/apisellerApprovelist", RequestParams.realSellerList(UserInfo.getMmtoken(mActivity)), true);
                break;

            case R.id.m_main_sz://设置
                mIntent = new Intent(mActivity, SettingActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_t_kong://弹出框空白点击事件
                translateAnimOut();
                break;

            case R.id.m_main_t_scan://主页面 点击图片扫一扫二维码事件
                // The popup is hidden at once, without the slide-out used by translateAnimOut,
                // before the scanner opens.
                mMainTLayout.setVisibility(View.GONE);
                mIntent = new Intent(getActivity(), ScanActivity.class);
                startActivity(mIntent);
                break;

            case R.id.m_main_znxx://站内信
                mIntent = new Intent(mActivity, InstationActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 向上弹出
     */

    private void show() {
        // The layout must be visible before the slide-in starts, otherwise the animation runs on a
        // hidden view and nothing is seen.
        mMainTLayout.setVisibility(View.VISIBLE);
        Animation translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_anim_in);
        mMainTLayout.startAnimation(translateAnimation);
    }

    /**
     * 向下收起
     */
    private void translateAnimOut() {
        Animation translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_anim_out);
        mMainTLayout.startAnimation(translateAnimation);
        // The listener is attached right after startAnimation; it still catches the end because
        // the animation only begins on the next drawn frame.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only when the slide-out ends keeps the popup visible while it moves;
                // setting GONE straight away would cut the animation off.
                mMainTLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * No loading indicator is shown for requests from this fragment.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    /**
     * Dispatches on the request URL, which must match the string given to loadDataPost character
     * for character. A parse IOException is printed and shown as a toast, and fields and views keep
     * their previous state.
     */
    @Override
    public void getData(String data, String url) {
        // A URL that matches neither case falls through without effect.
        try {
            switch (url) {
                case "https://app.example/mobile.php?s=/Indextwo/apiuserinfo"://获取用户信息
                    // The new profile replaces mUserInfoBean and is copied field by field into
                    // UserInfo before setView reads parts of it back, so these writes must come
                    // first.
                    mUserInfoBean = JsonUtil.toObjectByJson(data, UserInfoBean.class);
                    //用户ID
                    UserInfo.setUserid(mActivity, mUserInfoBean.getData().getId());
                    //用户名
                    UserInfo.setUsername(mActivity, mUserInfoBean.getData().getUsername());
                    //二维码名字
                    UserInfo.setQRCode(mActivity, mUserInfoBean.getData().getUsername());
                    //用户昵称
                    UserInfo.setNickname(mActivity, mUserInfoBean.getData().getNickname());
                    //头像
                    UserInfo.setHeader(mActivity, mUserInfoBean.getData().getHead_logo());
                    //mmtoken
                    UserInfo.setMmtoken(mActivity, mUserInfoBean.getData().getMmtoken());
                    //手机号码
                    UserInfo.setMobile(mActivity, mUserInfoBean.getData().getMobile());
                    //用户语音
                    UserInfo.setVoice(mActivity, mUserInfoBean.getData().getVoice());
                    //推送
                    UserInfo.setPush(mActivity, mUserInfoBean.getData().getPush());
                    //是否隐藏手机号
                    UserInfo.setHideMobile(mActivity, mUserInfoBean.getData().getIs_mobile_hidden());
                    // Uses the mobile from this response rather than the stored one, with the same
                    // rule as onResume and the flag just written.
                    if (UserInfo.getHideMobile(mActivity).equals("1") && !mUserInfoBean.getData().getMobile().isEmpty()) {
                        mMainMobile.setText("(" + mUserInfoBean.getData().getMobile() + ")");
                    } else {
                        mMainMobile.setText("");
                    }
                    // The unread count is stored before setView, which reads it back to decide
                    // whether to show the badge.
                    UserInfo.setUnReadMessage(mActivity, mUserInfoBean.getCountmsg());

                    setView();
                    break;
                case "https://app.example/mobile.php?s=/Usertwo/apisellerApprovelist"://商家列表
                    mRealSellerBean = JsonUtil.toObjectByJson(data, RealSellerBean.class);
                    // A non-empty list means the user already has a verified shop and goes to its
                    // management screen; an empty one opens the verification screen with type
                    // 1001.
                    if (mRealSellerBean.getData().size() > 0) {
                        //已有实名商家店铺 跳转到我的店面
                        mIntent = new Intent(mActivity, ManageSellerActivity.class);
                        startActivity(mIntent);
                    } else {
                        //没有店铺 跳转到商家认证
                        mIntent = new Intent(mActivity, RealSellerActivity.class);
                        mIntent.putExtra("type", "1001");
                        startActivity(mIntent);
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mActivity, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Shows the server's message for a rejected request; the URL is not used, so both requests
        // fail the same way.
        ToastUtil.toast(getActivity(), codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        // Shows the transport error text; no retry is made.
        ToastUtil.toast(getActivity(), error);
    }

    private void setView() {
        // The badge is only turned on here; a count of 0 leaves it as it was, and onResume is what
        // hides it.
        if (!UserInfo.getUnReadMessage(mActivity).equals("0")) {
            mMainMessageNum.setVisibility(View.VISIBLE);
            mMainMessageNum.setText(UserInfo.getUnReadMessage(mActivity));
        }
        mMainName.setText(mUserInfoBean.getData().getNickname());
        mMainUsername.setText(mUserInfoBean.getData().getUsername());
        mMainZs.setText(mUserInfoBean.getCount());
        ImageLoad.loadImgDefault(getActivity(), mMainHeader, mUserInfoBean.getData().getHead_logo());
        UserInfo.setMobile(getActivity(),mUserInfoBean.getData().getMobile());
        // A getSjstatus value of 1 shows the seller image; any other value, including empty, hides
        // it.
        if (mUserInfoBean.getData().getSjstatus().equals("1")) {
            //商家
            mMainSellerImg.setVisibility(View.VISIBLE);
        } else {
            //普通用户
            mMainSellerImg.setVisibility(View.GONE);
        }
//        开启推送机制
        if(JPushInterface.isPushStopped(mActivity)){
            // Push may have been stopped by onDestroyView, so it is resumed before the alias is
            // set.
            JPushInterface.resumePush(mActivity);
        }
        //设置别名
        JPushInterface.setAlias(mActivity, UserInfo.getUserid(mActivity),  new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Only the result code is logged; a failed alias registration is not retried.
                LogUtil.e("i="+i);
            }
        });
    }


    //    收到事件回调的接口 用于点击返回键 隐藏弹出框
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        // The back key first closes an open popup and only otherwise counts toward exit. Example:
        // a press at time T toasts and stores T; a second press 1500 ms later is within 2000 ms
        // and exits, while one 2500 ms later toasts again and restarts the window.
        if (mMainTLayout.isShown()) {
            mMainTLayout.setVisibility(View.GONE);
        } else {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {  //如果两次按键时间间隔大于2s，则不退出
                ToastUtil.toast(getActivity(), "再按一次退出");
                mExitTime = System.currentTimeMillis();   //将当前系统时间赋值给mExitTime
            } else {
                //销毁EventBus消息
                EventBus.getDefault().unregister(this);
                //销毁定位客户端
                mLocationClient.onDestroy();
                // The bus registration and the location client are released before finish, since
                // System.exit below ends the process before onDestroyView would get to run.
                getActivity().finish();
                ManagerUtils.getInstance().destroy(getActivity().getLocalClassName());
                System.exit(0);// 完全退出应用
            }
        }
    }

    /**
     * Starts at 0, so the first back press after launch is always far more than 2000 ms later and
     * only shows the toast.
     */
    private long mExitTime;//声明一个long类型变量：用于存放上一点击“返回键”的时刻

    /**
     * 检测通知是否开启，未开启时弹框提示前往设置
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(final Context context) {
        // Asks AppOpsManager whether this app's uid and package may post notifications, reading
        // the OP_POST_NOTIFICATION constant and calling checkOpNoThrow through reflection; a
        // non-zero mode shows a dialog that can open the settings screen.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            //结果为0时，说明开启了通知权限
            if ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg)!=0){
            AlertDialog.Builder  builder = new AlertDialog.Builder(context);
            builder.setMessage("请开启通知栏权限，以确保及时获取站内消息!");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    goToSet();
                    dialog.dismiss();}
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
            });

            builder.create().show();
        }
            // The check runs again for the return value: true only for mode 0, meaning allowed.
            return (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) ==
                    0 ? true:false ;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    // 前往设置开启通知栏
    private void goToSet() {
        // Each branch opens Settings.ACTION_SETTINGS, the general settings screen, not a page for
        // this app's notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) { // 进入系统设置界面
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 运行系统在5.x环境使用
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the location client and stops push, which setView resumes on the next profile
        // load; ButterKnife.unbind then nulls the view fields, so nothing may touch them after
        // this.
        mLocationClient.onDestroy();
        JPushInterface.stopPush(mActivity);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Passes the host activity's local class name to ManagerUtils.destroy, as the exit path in
        // onEventMainThread also does.
        ManagerUtils.getInstance().destroy(getActivity().getLocalClassName());
    }
}
