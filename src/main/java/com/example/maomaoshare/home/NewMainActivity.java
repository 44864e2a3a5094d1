/*
 * Runs the main screen: a ViewPager of four fragments whose tab buttons and fragment views fade
 * and scale with the page and the scroll offset, while page 2 and its button open a web activity
 * instead. onCreate requests permissions and checks the notification op through reflection. It
 * then starts three threads for a version check, a user-info request and a single location fix.
 * Server replies come back through DataView.getData, dispatched by request URL: user info goes
 * into UserInfo storage and the push alias, and a newer version leads to a prompt, a download to
 * the cache directory, a signature check and an install intent. onDestroy tears down location and
 * push state and clears UserInfo.
 */
package com.example.maomaoshare.home;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.DmiBean;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.maomaoshare.video.perference.Preferences;
import com.example.utils.DemoCache;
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
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@MView(R.layout.activity_new_main)
public class NewMainActivity extends BaseActivity implements DataView {

    /**
     * These fields are filled by NewMainActivity$$ViewBinder. initFragment reads the four buttons,
     * so binding must be done before initView runs in onCreate.
     */
    @Bind(R.id.m_new_main_viewpager)
    ViewPager mNewMainViewpager;
    @Bind(R.id.m_new_main_sy_btn_true)
    Button mNewMainSyBtnTrue;
    @Bind(R.id.m_new_main_fjsj_btn_true)
    Button mNewMainFjsjBtnTrue;
    @Bind(R.id.m_new_main_mmsc_btn_true)
    Button mNewMainMmscBtnTrue;
    @Bind(R.id.m_new_main_grzx_btn_true)
    Button mNewMainGrzxBtnTrue;
    @Bind(R.id.m_activity_new_main)
    AutoLinearLayout mContextNewMain;
    /**
     * mFragmentList and mButtonList are parallel lists: index i of each is the same tab, 0 to 3,
     * and both changAlpha methods depend on equal size and order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private Fragment mFragmentOne;
    private Fragment mFragmentTwo;
    private Fragment mFragmentThree;
    private Fragment mFragmentFour;
    private List<Button> mButtonList = new ArrayList<>();
    private FragmentAdapter mFragmentAdapter = null;
    private DmiBean mDmiBean = null;
    private UserInfoBean mUserInfoBean = null;
    private PwDialog mPwDialog = null;
    private Context mContext = null;
    /**
     * Created in initView, and the threads started by initHttp use it, so initView must run first.
     */
    private DataPresenter mDataPresenter = null;
    public static final String EXTRA_FROM_UPLOAD_NOTIFY = "extra_from_upload_notify";

    /**
     * Returns null before binding and after onDestroy unbinds.
     */
    @Override
    public View getRootView() {
        return mContextNewMain;
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is registered with QuitManagerUtils, whose exit() onDestroy calls. initView
        // runs before initHttp because the request threads need mDataPresenter.
        super.onCreate(savedInstanceState);
        mContext = this;
        QuitManagerUtils.getInstance().addActivity(this);
        initView();
        initHttp();
    }

    //初始化view
    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        initFragment();
        initAdapter();
        changAlpha(0);
        // The return value is ignored; the call is made for the prompt it may show.
        isNotificationEnabled(mContext);
        mPwDialog = new PwDialog(this);
        // Runtime requests apply from API 23; on older levels the permissions come from the
        // manifest at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            //动态申请所需要的权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS,}, 123);
        }
        mDataPresenter = new DataPresenterImpl(this);
        // onDestroy calls stopPush, so a later launch finds push stopped and resumes it here.
        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
    }

    //获取请求
    private void initHttp() {
        //检测版本
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The three tasks run on separate threads with no fixed completion order, so
                // getData must accept either reply first.
                getVersion();
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                getUserInfo();
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                initGaoDe();
            }
        }).start();

    }

    //版本更新
    private void getVersion() {
        // No parameters are sent. getData matches the reply by this exact URL string, so the
        // string must stay identical to its case label.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Indextwo/checkversion", null, false);
    }

    //获取用户信息
    private void getUserInfo() {
        // The stored token is sent. As with the version check, the reply is routed by the URL
        // string matching the case label in getData.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Indextwo/apiuserinfo", RequestParams.getUserInfo(UserInfo.getMmtoken(this)), false);
    }

    /**
     * Created on a worker thread in initGaoDe; onDestroy calls onDestroy on the client when it
     * exists.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    //定位相关
    private void initGaoDe() {
        // The listener is attached before startLocation, so the first result is not missed.
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置低功耗定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //单次定位时获取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //关闭WIFI主动扫描
        mLocationOption.setWifiActiveScan(false);
        //设置请求超时时间为20秒
        mLocationOption.setHttpTimeOut(20 * 1000);
        //不使用定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * A null location is ignored. On error code 0 the city code, city, a longitude-latitude pair
     * and a province-city-district string are saved to UserInfo. On any other code all four are
     * overwritten with empty strings, so earlier values are not kept.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    UserInfo.setAdCode(mContext, location.getCityCode());
                    // Drops the last character of the city name: a 3-character name becomes its
                    // first 2. Math.max keeps an empty name at substring(0, 0), which returns an
                    // empty string.
                    UserInfo.setCity(mContext, location.getCity().substring(0, Math.max(0, location.getCity().length() - 1)));
                    // Joined with "-": longitude 116.4 and latitude 39.9 give "116.4-39.9".
                    UserInfo.setLonLat(mContext, location.getLongitude() + "-" + location.getLatitude());
                    UserInfo.setAddress(mContext, location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
                    LogUtil.e("定位成功:" + "\n" + "地址:" + location.getAddress() + "\n" + "国家:" + location.getCountry() + "\n" + "省:" + location.getProvince() + "\n" + "市:" + location.getCity() + "\n" + "城区:" + location.getDistrict() + "\n" + "街道:" + location.getStreet());
                } else {
                    UserInfo.setAdCode(mContext, "");
                    UserInfo.setCity(mContext, "");
                    UserInfo.setLonLat(mContext, "");
                    UserInfo.setAddress(mContext, "");
                    ToastUtil.toast(mContext, "获取位置失败");

                    //定位失败
                    LogUtil.e("定位失败" + "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * Reflection reads the op code from AppOpsManager's OP_POST_NOTIFICATION field and calls
     * checkOpNoThrow with it, this app's uid and its package name. It returns true only for
     * MODE_ALLOWED. Any reflection failure prints the stack trace and returns false without
     * showing a dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {
        LogUtil.e("网络请求 44");
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so Field.get ignores the object argument.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // The op is queried once here to decide on the dialog and again at the return
            // statement.
            if (((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) != AppOpsManager.MODE_ALLOWED)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("请开启通知栏权限，以确保及时获取站内消息!");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToSet();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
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

    /**
     * Opens Settings.ACTION_SETTINGS, the top-level system settings screen.
     */
    private void goToSet() {
        Intent localIntent;
        //跳转到系统设置
        if (Build.VERSION.SDK_INT >= 1) {
            localIntent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(localIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(localIntent);
        }
    }


    //版本更新
    private void version(final String url) {
        // The PwDialog shows a prompt with cancel and update buttons. Only the sure callback acts:
        // it validates url and then starts downloadApk. downloadApk reads the address from
        // mDmiBean again, which is the same value getData passes in here.
        mPwDialog.mShowQuit("检测到新的版本,是否去更新？", "取消", "去更新");
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                if (url.isEmpty()) {
                    ToastUtil.toast(mContext, "地址不能为空");
                    return;
                }
                // The substring may occur anywhere in the address. An address containing no
                // ".apk", such as one ending in ".zip", is rejected with a toast.
                if (url.indexOf(".apk") == -1) {
                    ToastUtil.toast(mContext, "地址不正确");
                    return;
                }
                downloadApk();
            }

            // Cancelling starts nothing.
            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * The non-cancelable horizontal dialog is shown on the main thread before the worker starts.
     * The worker dismisses it after the download ends, either normally or through an IOException.
     */
    private void downloadApk() {
        ProgressDialog dialog = new ProgressDialog(this);
        //设置成长条形的dialog
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置是否可取消
        dialog.setCancelable(false);
        // 显示一个进度条
        dialog.show();
        //开启子线程下载
        Thread thread = new Thread(new DownloadApk(dialog));
        thread.start();
    }

    /**
     * Every error Message sets this tag, but handleMessage does not check it and toasts msg.obj
     * for any message.
     */
    public static final int SHOW_ERROR = 0x0001;
    // Shows a download error, sent from the download thread, on the main thread.
    private Handler mErrorHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ToastUtil.toast(mContext, (String) msg.obj);
        }
    };
    //下载的任务
    private class DownloadApk implements Runnable {

        private ProgressDialog dialog;

        public DownloadApk(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            InputStream is = null;
            FileOutputStream fos = null;
            Response response = null;
            OkHttpClient client = new OkHttpClient();
            // mDmiBean is set in getData before version() is called, so it holds the version reply
            // by the time a download can start.
            String url = mDmiBean.getData().getUrl();
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            try {
                response = client.newCall(request).execute();
                // A non-success response writes no file and shows no toast; control goes straight
                // to the dialog dismissal.
                if (response.isSuccessful()) {
                    // 文件长度
                    long total = response.body().contentLength();
                    // 告诉ProgressDialog最大长度
                    dialog.setMax((int) total);
                    //创建存放下载apk的文件 (in the app's own cache, so no other app can swap it after the check)
                    File file = new File(getCacheDir(), System.currentTimeMillis() + ".apk");
                    // 创建输出流
                    fos = new FileOutputStream(file);
                    // 创建输入流
                    is = response.body().byteStream();

                    // 缓存数组
                    byte[] buffer = new byte[1024];
                    // 总共读取的字节数
                    int count = 0;
                    // 读取的字节长度
                    int len = -1;
                    while ((len = is.read(buffer)) != -1) {
                        try {
                            // If the pause is interrupted, an error toast is posted through
                            // mErrorHandler and the loop continues with the next read.
                            Thread.sleep(1);
                            // 写入文件
                            fos.write(buffer, 0, len);
                            // 刷新
                            fos.flush();
                            // 累加总字节数
                            count += len;
                            // 跟新进度条
                            dialog.setProgress(count);
                        } catch (InterruptedException e) {
                            Message message = Message.obtain();
                            message.what = SHOW_ERROR;
                            message.obj = "ERROR:10002";
                            mErrorHandler.sendMessage(message);
                        }
                    }
                    // The installer is opened only when isSignedLikeThisApp accepts the file;
                    // otherwise the file is deleted silently.
                    if (isSignedLikeThisApp(file)) {
                        installApk(file);
                    } else {
                        file.delete();
                    }
                }
            } catch (IOException e) {
                // Failures of the request or the stream are shown as a toast on the main thread
                // through mErrorHandler.
                Message message = Message.obtain();
                message.what = SHOW_ERROR;
                message.obj = "ERROR:10003";
                mErrorHandler.sendMessage(message);
            } finally {
                // Each stream is closed in its own try, so a failure closing one does not skip the
                // other.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    is = null;
                }

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fos = null;
                }
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // JPushInterface.onPause and onResume are paired with the activity's own lifecycle
        // callbacks.
        JPushInterface.onPause(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("onResume 00000");
        JPushInterface.onResume(mContext);
    }

    @Override
    public void getData(String data, String mapUrl) {
        // Replies whose URL matches no case are ignored. Any Exception thrown while parsing or
        // storing, such as a missing nested object, is logged and the reply is dropped.
        try {
            switch (mapUrl) {
                case "https://shop.example/mobile.php?s=/Indextwo/checkversion":
                    LogUtil.e("网络请求 33");
                    mDmiBean = JsonUtil.toObjectByJson(data, DmiBean.class);
                    //进行版本更新
                    if (Util.isNewVersion(mDmiBean.getData().getVersion(), Util.getOldCode(mContext))) {
                        version(mDmiBean.getData().getUrl());
                    }
                    break;
                case "https://shop.example/mobile.php?s=/Indextwo/apiuserinfo":
                    LogUtil.e("网络请求 44");
                    LogUtil.e("用户信息获取成功");
                    mUserInfoBean = JsonUtil.toObjectByJson(data, UserInfoBean.class);
                    UserInfo.setUserid(mContext, mUserInfoBean.getData().getId());
                    UserInfo.setUsername(mContext, mUserInfoBean.getData().getUsername());
                    // The QR code entry is stored from the username value, the same value passed
                    // to setUsername.
                    UserInfo.setQRCode(mContext, mUserInfoBean.getData().getUsername());
                    UserInfo.setNickname(mContext, mUserInfoBean.getData().getNickname());
                    UserInfo.setHeader(mContext, mUserInfoBean.getData().getHead_logo());
                    UserInfo.setMobile(mContext, mUserInfoBean.getData().getMobile());
                    UserInfo.setVoice(mContext, mUserInfoBean.getData().getVoice());
                    UserInfo.setPush(mContext, mUserInfoBean.getData().getPush());
                    UserInfo.setWyyxtoken(mContext, mUserInfoBean.getWyyxtoken().getToken());
                    UserInfo.setHideMobile(mContext, mUserInfoBean.getData().getIs_mobile_hidden());
                    //更新未读消息个数
                    UserInfo.setUnReadMessage(mContext, mUserInfoBean.getCountmsg());
                    //更新用户总数
                    UserInfo.setAllUser(mContext, mUserInfoBean.getCount() + "");
                    //缓存
                    Preferences.saveVodToken(DemoCache.getVodtoken());
                    // The user id stored a few lines above becomes the push alias. The callback
                    // only logs the result code.
                    JPushInterface.setAlias(mContext, UserInfo.getUserid(mContext), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set set) {
                            LogUtil.e("i=" + i);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    @Override
    public void fail(CodeMsgBean bean, String mapUrl) {
        // fail shows the server's message and error shows the raw error string; neither changes
        // any state.
        ToastUtil.toast(mContext, bean.getMsg());
    }

    @Override
    public void error(String error, String mapUrl) {
        ToastUtil.toast(mContext, error);
    }

    @Override
    public void hideLoading(String mapUrl) {

    }

    @Override
    public void showLoading(String mapUrl) {

    }

    //校验安装包与当前应用的包名和签名一致
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //提示用户安装,执行这个方法
    private void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The installer reads the private file through the app's FileProvider.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        startActivityForResult(intent, 0);
    }

    //初始化fragment
    private void initFragment() {
        // The fragments are added in tab order 0 to 3, matching the button order below. The
        // buttons must already be bound here, or the lists hold nulls.
        mFragmentOne = new HoneFragment();
        mFragmentTwo = new HtwoFragment();
        mFragmentThree = new HthreeFragment();
        mFragmentFour = new HfourFragment();
        mFragmentList.add(mFragmentOne);
        mFragmentList.add(mFragmentTwo);
        mFragmentList.add(mFragmentThree);
        mFragmentList.add(mFragmentFour);
        mButtonList.add(mNewMainSyBtnTrue);
        mButtonList.add(mNewMainFjsjBtnTrue);
        mButtonList.add(mNewMainMmscBtnTrue);
        mButtonList.add(mNewMainGrzxBtnTrue);
    }

    /**
     * The last page reported by onPageSelected; onPageScrolled reads it to decide whether to leave
     * page 2.
     */
    private int mIndex = 0;

    private void initAdapter() {
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mNewMainViewpager.setAdapter(mFragmentAdapter);
        mNewMainViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A scroll position of 2 while mIndex is not 3 snaps the pager to page 0 without
                // animation, so page 2 is not left on screen. A swipe back from page 3 still
                // animates through page 2, because mIndex stays 3 until onPageSelected changes it.
                if (position == 2 && mIndex != 3) {
                    mNewMainViewpager.setCurrentItem(0, false);
                } else {
                    changAlpha(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 2 opens the shop page built from the stored token. Setting mIndex
                // to 2 makes the next scroll callback at position 2 send the pager back to page 0.
                if (position == 2) {
                    Intent intent = new Intent(mContext, PublicWebViewActivity.class);
                    intent.putExtra("public_url", "https://shop.example/mobile.php?s=/Mall/index/mmtoken/" + UserInfo.getMmtoken(mContext));
                    intent.putExtra("public_title", "示例商城");
                    startActivity(intent);
                    mIndex = position;
                } else {
                    // Any other page records the index and sets the fully selected look for that
                    // tab.
                    mIndex = position;
                    changAlpha(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //监听
    @OnClick({R.id.m_new_main_sy_btn_true,R.id.m_new_main_fjsj_btn_true, R.id.m_new_main_mmsc_btn_true, R.id.m_new_main_grzx_btn_true})
    public void onClick(View view) {
        // Buttons 0, 1 and 3 change pages without smooth scrolling. The shop button opens the same
        // web page as selecting page 2 but leaves the current page and mIndex unchanged.
        switch (view.getId()) {
            case R.id.m_new_main_sy_btn_true://首页
                mNewMainViewpager.setCurrentItem(0, false);
                break;
            case R.id.m_new_main_fjsj_btn_true://附近商家
                mNewMainViewpager.setCurrentItem(1, false);
                break;
            case R.id.m_new_main_mmsc_btn_true://商城
                Intent intent = new Intent(mContext, PublicWebViewActivity.class);
                intent.putExtra("public_url", "https://shop.example/mobile.php?s=/Mall/index/mmtoken/" + UserInfo.getMmtoken(mContext));
                intent.putExtra("public_title", "示例商城");
                startActivity(intent);
                break;
            case R.id.m_new_main_grzx_btn_true://个人中心
                mNewMainViewpager.setCurrentItem(3, false);
                break;
        }
    }

    //根据下标切换button
    private void changAlpha(int index) {
        for (int i = 0; i < mButtonList.size(); i++) {
            if (i == index) {
                mButtonList.get(i).setAlpha(1f);
                if (mFragmentList.get(i).getView() != null) {
                    mFragmentList.get(i).getView().setAlpha(1f);
                    mFragmentList.get(i).getView().setScaleX(1f);
                    mFragmentList.get(i).getView().setScaleY(1f);
                }
            } else {
                mButtonList.get(i).setAlpha(0f);
                if (mFragmentList.get(i).getView() != null) {
                    mFragmentList.get(i).getView().setAlpha(0f);
                    mFragmentList.get(i).getView().setScaleX(0f);
                    mFragmentList.get(i).getView().setScaleY(0f);
                }
            }
        }
    }

    //根据滑动过程设置button
    private void changAlpha(int index, float offset) {
        // With offset 0.4, tab index+1 gets alpha 0.4 and scale 0.7, and tab index gets alpha 0.6
        // and scale 0.8. Offset 0 changes nothing. Both fragment views must already exist and
        // index+1 must be at most 3, because there are no null or range checks here.
        if (offset > 0) {
            mButtonList.get(index + 1).setAlpha(offset);
            mButtonList.get(index).setAlpha(1 - offset);
            mFragmentList.get(index + 1).getView().setAlpha(offset);
            mFragmentList.get(index).getView().setAlpha(1 - offset);
            mFragmentList.get(index + 1).getView().setScaleX(0.5f + offset / 2);
            mFragmentList.get(index + 1).getView().setScaleY(0.5f + offset / 2);
            mFragmentList.get(index).getView().setScaleX(1f - offset / 2);
            mFragmentList.get(index).getView().setScaleY(1f - offset / 2);
        }
    }

    /**
     * The time in milliseconds of the last back press that showed the toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms finishes the activity: with the toast at time t, a
            // press at t+1500 finishes, while a press at t+2500 shows the toast again and resets
            // the time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.toast(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出程序执行事件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mLocationOption != null) {
            mLocationOption = null;
        }
        if (mPwDialog != null) {
            mPwDialog = null;
        }
        // Wipes the user and location values stored by getData and the location listener, and
        // stopPush pairs with the resumePush check in initView. The unbind nulls the bound view
        // fields before both managers' exit() calls.
        UserInfo.clearAll(mContext);
        JPushInterface.stopPush(mContext);
        ButterKnife.unbind(this);
        ManagerUtils.getInstance().exit();
        QuitManagerUtils.getInstance().exit();
    }
}
