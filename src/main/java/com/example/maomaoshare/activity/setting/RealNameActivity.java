/*
 * Shows and submits a real-name verification form: name, ID number, mobile number, an SMS code and
 * photos of both sides of an ID card. The "code" extra read at launch decides the mode: any value
 * other than 2001 loads a RealNameBean extra that fills the form, and bean code 2003 also locks
 * it. Tapping a photo sets mBoolean and opens an image selector, and onActivityResult stores a
 * compressed file for the side that flag names. Submission uploads the fields and both files
 * through OkHttpUtil, while the SMS request goes through the DataPresenter, whose replies land in
 * getData, fail and error.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.utils.CountDownUtil;
import com.example.utils.GlideLoader;
import com.example.utils.ImageUtil;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.List;

/**
 * 实名认证
 */
@MView(R.layout.activity_real_name)
public class RealNameActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;//标题

    @Bind(R.id.m_real_jd)
    TextView mRealJd;
    @Bind(R.id.m_real_name)
    EditText mRealName;
    @Bind(R.id.m_real_sfz)
    EditText mRealSfz;
    @Bind(R.id.m_real_zm)
    ImageView mRealZm;
    @Bind(R.id.m_real_bm)
    ImageView mRealBm;
    @Bind(R.id.m_real_scrollview)
    ScrollView mRealScrollview;
    @Bind(R.id.m_real_yzmbtn)
    Button mRealYzmbtn;
    @Bind(R.id.m_real_yzm)
    EditText mRealYzm;
    @Bind(R.id.m_real_mobile)
    EditText mRealMobile;
    @Bind(R.id.m_real_btn)
    Button mRealBtn;
    @Bind(R.id.m_real_yzm_layout)
    RelativeLayout mRealYzmLayout;//验证码布局
    private Context mContext; //上下文对象

    /**
     * These are the compressed upload files for the ID front and back. They stay null until a
     * picture is picked or, for codes 2002 and 2004, until submission captures what the image
     * views display.
     */
    private File mImgFileOne = null;
    private File mImgFileTwo = null;

    /**
     * Sends the SMS code request and reports back to this activity as its DataView.
     */
    private DataPresenter mDataPresenter = null;

    /**
     * showCamera has no side parameter, so this flag is set just before the selector opens and is
     * read again in onActivityResult; true means the front.
     */
    private boolean mBoolean = true;//判断身份证正面还是反面
    private CountDownUtil mCountDownUtil = null;//倒计时对象

    //dialog
    private PwDialog mPwDialog = null;

    //获取传输过来的数据
    private RealNameBean mRealNameBean = null;//传输的数据
    /**
     * Holds the "code" intent extra, which chooses the form mode and is passed as the last text
     * value of the upload.
     */
    private String CODE = "";//申请状态

    //身份证图片存存储数据
    private String img1 = "";//身份证正面
    /**
     * img1 and img2 hold the two names split from the bean's image list, and setText loads each
     * one after the bean's image path.
     */
    private String img2 = "";//身份证反面


    @Override
    public View getRootView() {
        // BaseActivity receives the scroll view as this screen's root.
        return mRealScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned before initView because setText passes it to the image loader.
        mContext = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // A countdown that is still running is stopped before the activity is destroyed.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mActionbarTitle.setText("实名认证");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        // Confirming the success dialog returns RESULT_OK to the caller and closes the screen,
        // while cancelling leaves the form open.
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCancle() {

            }
        });
        mDataPresenter = new DataPresenterImpl(this);
        // A single countdown, built with 60000, 1000 and the send-code button, serves the whole
        // screen. getData starts it after a code is sent.
        mCountDownUtil = new CountDownUtil(60000, 1000, mRealYzmbtn);
        //首次进入页面
        CODE = getIntent().getStringExtra("code");
        // With code 2001 the form stays empty and editable and no bean is read. Any other code
        // expects a "bean" extra and branches on that bean's own code: 2002, 2003 or 2004.
        if (!CODE.equals("2001")) {
            mRealNameBean = (RealNameBean) getIntent().getSerializableExtra("bean");
            //审核中
            if (mRealNameBean.getCode().equals("2002")) {
                mRealJd.setText("申请已经提交! 请耐心等待!");
                setText();
            } else if (mRealNameBean.getCode().equals("2003")) {
                //审核通过
                mRealName.setClickable(false);
                // For 2003 every input, both photos and both buttons are made unclickable and the
                // code row is hidden, so the form only displays the stored data.
                mRealName.setFocusable(false);
                mRealSfz.setClickable(false);
                mRealSfz.setFocusable(false);
                mRealMobile.setClickable(false);
                mRealMobile.setFocusable(false);
                mRealYzm.setClickable(false);
                mRealYzm.setFocusable(false);
                mRealZm.setClickable(false);
                mRealBm.setClickable(false);
                mRealBtn.setClickable(false);
                mRealYzmbtn.setClickable(false);
                mRealBtn.setText("已通过");
                mRealJd.setText("已通过");
                mRealYzmLayout.setVisibility(View.GONE);
                setText();
            } else if (mRealNameBean.getCode().equals("2004")) {
                //审核不通过
                mRealJd.setText("审核失败");
                setText();
            }

        }
    }

    /**
     * 设置传输过来的值
     */
    private void setText() {
        mRealName.setText(mRealNameBean.getData().getTruename());
        // The mobile number and ID number are shown through Util's hide helpers rather than as the
        // raw values.
        mRealMobile.setText(Util.mHideMobile(mRealNameBean.getData().getMobile()));
        mRealSfz.setText(Util.mHideCard(mRealNameBean.getData().getCard_id()));

        // img_arr holds two names, split at the first comma. For example, "a.jpg,b.jpg" has its
        // comma at index 5, so img1 is substring(0, 5) = "a.jpg" and img2 is substring(6, 11) =
        // "b.jpg".
        img1 = mRealNameBean.getData().getImg_arr().substring(0, mRealNameBean.getData().getImg_arr().indexOf(","));
        img2 = mRealNameBean.getData().getImg_arr().substring(mRealNameBean.getData().getImg_arr().indexOf(",") + 1, mRealNameBean.getData().getImg_arr().length());
        // Each photo address is the bean's image path with the file name appended.
        ImageLoad.loadImgDefault(mContext, mRealZm, mRealNameBean.getImgpath() + img1);
        ImageLoad.loadImgDefault(mContext, mRealBm, mRealNameBean.getImgpath() + img2);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_real_zm, R.id.m_real_bm, R.id.m_real_yzmbtn, R.id.m_real_btn})
    public void onClick(View view) {
        // All five bound clicks arrive here and branch on the view id.
        switch (view.getId()) {
            //返回
            case R.id.m_actionbar_back:
                finish();
                break;
            //提交信息
            case R.id.m_real_btn:
                // The four checks are nested, so each one must return true before the next runs.
                // The photo checks and the upload happen only after all four pass, and each check
                // receives the hint for its own field.
                if (Util.mIsEmpty(this, mRealName, "请输入身份证姓名")) {
                    if (Util.mIsEmpty(this, mRealSfz, "请输入身份证号码")) {
                        if (Util.mIsEmpty(this, mRealMobile, "请输入手机号码")) {
                            if (Util.mIsEmpty(this, mRealYzm, "请输入验证码")) {
                                //申请认证
                                if (mRealNameBean == null) {
                                    // With no bean, both photos must have been picked in this
                                    // session. The break leaves the switch without sending
                                    // anything.
                                    if (mImgFileOne == null) {
                                        ToastUtil.toast(mContext, "请上传身份证正面");
                                        break;
                                    }
                                    if (mImgFileTwo == null) {
                                        ToastUtil.toast(mContext, "请上传身份证背面");
                                        break;
                                    }
                                } else {
                                    // For codes 2002 and 2004, a side the user did not re-pick is
                                    // rebuilt from what its image view currently shows, normally
                                    // the picture setText loaded, before the upload reads both
                                    // files.
                                    if (mRealNameBean.getCode().equals("2002") || mRealNameBean.getCode().equals("2004")) {
                                        if (mImgFileOne == null) {
                                            mImgFileOne = ImageUtil.compressImage(Util.convertViewToBitmap(mRealZm));
                                        }
                                        if (mImgFileTwo == null) {
                                            mImgFileTwo = ImageUtil.compressImage(Util.convertViewToBitmap(mRealBm));
                                        }
                                    }
                                }
                                // The success callback arrives off the main thread, so the dialog
                                // is shown on the main thread.
                                new OkHttpUtil(this, new IUpdateUI() {
                                    // The upload posts the token, the four field texts and CODE,
                                    // along with both image files. On success the hint dialog
                                    // appears, and its confirm button ends the screen with
                                    // RESULT_OK.
                                    @Override
                                    public void success(String url) {
                                        //成功
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPwDialog.mHint("申请成功,将在1工作日内完成审核!");
                                            }
                                        });
                                    }

                                    @Override
                                    public void failCode(CodeMsgBean bean) {
                                        // failCode and error only show a toast and leave the form
                                        // unchanged, so the user can submit again.
                                        ToastUtil.toast(mContext, bean.getMsg());
                                    }

                                    @Override
                                    public void error(String string) {
                                        ToastUtil.toast(mContext, string);
                                    }
                                }).postFile("https://app.example/mobile.php?s=/Usertwo/apiapprove", RequestParams.aa(UserInfo.getMmtoken(mContext), Util.mGetText(mRealName), Util.mGetText(mRealSfz),
                                        Util.mGetText(mRealMobile), Util.mGetText(mRealYzm), CODE), RequestParams.bb(mImgFileOne, mImgFileTwo), true);

                            }
                        }
                    }
                }
                break;
            //发送验证码
            case R.id.m_real_yzmbtn:
                // Sending a code needs a non-empty mobile number that Util.isMobileRight accepts.
                // The request carries the token, "bd" and the number, and its reply arrives in
                // getData under the same URL.
                if (Util.mIsEmpty(this, mRealMobile, "手机号码不能为空")) {
                    if (Util.isMobileRight(this, Util.mGetText(mRealMobile))) {
                        mDataPresenter.loadDataPost(this, "https://app.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mRealMobile)), true);
                    }
                }
                break;
            //身份证正面
            case R.id.m_real_zm:
                // The flag is set before showCamera so that onActivityResult writes to the tapped
                // side.
                mBoolean = true;
                showCamera();
                break;
            //身份证背面
            case R.id.m_real_bm:
                mBoolean = false;
                showCamera();
                break;
        }
    }

    /**
     * 相机
     */
    private void showCamera() {
        // Opens the selector for a single image with a camera option, using GlideLoader as its
        // image loader.
        ImageSelector.open(RealNameActivity.this, new ImageConfig.Builder(new GlideLoader())
                .singleSelect()
                .showCamera()
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1002, RESULT_OK and non-null data is handled, so backing
        // out of the selector changes nothing.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Only the first returned path is used, which matches the single-select configuration.
            LogUtil.e("长度：" + path.get(0));
            //身份证正面
            if (mBoolean) {
                // The picked image is decoded and compressed into the upload file. The preview,
                // decoded again from the same path, is set only when compression returned a file;
                // otherwise the old preview stays and the file field becomes null.
                mImgFileOne = ImageUtil.compressImage(Util.getImgBitmap(path.get(0)));
                if (mImgFileOne != null) {
                    mRealZm.setImageBitmap(Util.getImgBitmap(path.get(0)));
                }
            } else {
                mImgFileTwo = ImageUtil.compressImage(Util.getImgBitmap(path.get(0)));
                if (mImgFileTwo != null) {
                    mRealBm.setImageBitmap(Util.getImgBitmap(path.get(0)));
                }
            }
        }
    }

    /**
     * The DataView loading hooks are left empty, so no progress indicator appears for the SMS
     * request.
     */
    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void getData(String data, String url) {
        // Only the send-code URL is acted on here, and any other URL passes through with no
        // effect.
        switch (url) {
            case "https://app.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext, "验证码已发送");
                // The send button is made unclickable and the countdown built in initView is
                // started on it.
                mRealYzmbtn.setClickable(false);
                mCountDownUtil.start();
                break;
        }
    }

    @Override
    public void fail(CodeMsgBean bean, String url) {
        // Rejections and errors reported by the presenter are only shown as toasts.
        ToastUtil.toast(mContext, bean.getMsg());
    }

    @Override
    public void error(String data, String url) {
        ToastUtil.toast(mContext, data);
    }
}
