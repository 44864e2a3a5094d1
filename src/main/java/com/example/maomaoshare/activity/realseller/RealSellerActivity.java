/*
 * Runs the merchant registration form, which can either submit a new application or show, resubmit
 * or delete an existing one, depending on the "type" intent extra. With "1003" the form is
 * prefilled from a RealSellerBean passed as "bean". onCreate fills the views and builds a
 * three-level province, city and district picker, and every click is routed through onClick by
 * view id. Submission validates the text fields in order and posts them with two compressed images
 * through OkHttpUtil. Verification-code and delete requests go through DataPresenter, whose
 * results return to getData keyed by request URL, while picked images and map positions arrive in
 * onActivityResult.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.CityBean;
import com.example.bean.RealSellerBean;
import com.example.maomaoshare.R;
import com.example.utils.CountDownUtil;
import com.example.utils.GlideLoader;
import com.example.utils.ImageUtil;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.WebViewUtil;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 此 Activity 可实现商家实名入驻以及修改
 * 传输类型如下：
 * 商家实名：1001
 * 商家修改：1003
 */

@MView(R.layout.activity_real_seller)
public class RealSellerActivity extends BaseActivity implements DataView {

    /**
     * Results of its requests come back to getData, fail or error, with the request URL as the
     * title argument.
     */
    private DataPresenter mDataPresenter = null;

    private Context mContext = null;

    /**
     * Chooses which slot the next image-picker result fills: true for the first image view, false
     * for the second. It is set just before the picker opens.
     */
    private boolean mBoolean = true;

    private OptionsPickerView mPvOptions;

    /**
     * Created in initView for the code button and cancelled in onDestroy.
     */
    private CountDownUtil mCountDownUtil = null;

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_real_seller_jd)
    TextView mRealSellerJd;
    @Bind(R.id.m_real_seller_name)
    EditText mRealSellerName;
    @Bind(R.id.m_real_seller_area)
    TextView mRealSellerArea;
    @Bind(R.id.m_real_seller_address)
    EditText mRealSellerAddress;
    @Bind(R.id.m_real_seller_latlng)
    TextView mRealSellerLatlng;
    @Bind(R.id.m_real_seller_yyzz)
    EditText mRealSellerYyzz;
    @Bind(R.id.m_real_seller_mobile)
    EditText mRealSellerMobile;
    @Bind(R.id.m_real_seller_zj)
    EditText mRealSellerZj;
    @Bind(R.id.m_real_seller_yzm)
    EditText mRealSellerYzm;
    @Bind(R.id.m_real_seller_yzm_layout)
    RelativeLayout mRealSellerYzmLayout;
    @Bind(R.id.m_real_seller_imgone)
    ImageView mRealSellerImgone;
    @Bind(R.id.m_real_seller_imgtwo)
    ImageView mRealSellerImgtwo;
    @Bind(R.id.m_real_seller_btn_layout)
    LinearLayout mRealSellerBtnLayout;
    @Bind(R.id.m_real_seller_scrollview)
    ScrollView mRealSellerScrollview;
    @Bind(R.id.m_real_seller_yzmbtn)
    Button mRealSellerYzmbtn;
    @Bind(R.id.m_real_seller_btn)
    Button mRealSellerBtn;
    @Bind(R.id.m_real_seller_delete)
    Button mRealSellerDelete;
    @Bind(R.id.m_real_seller_update)
    Button mRealSellerUpdate;
    @Bind(R.id.m_real_seller_webview)
    WebView mRealSellerWebview;
    @Bind(R.id.m_real_seller_checkbox)
    CheckBox mRealSellerCheckbox;
    @Bind(R.id.m_real_seller_alllayout)
    RelativeLayout mRealSellerAlllayout;
    @Bind(R.id.m_real_seller_webview_layout)
    LinearLayout mRealSellerWebViewLayout;

    /**
     * Compressed upload file for the first image. It stays null until an image is picked, or until
     * toReal renders it from the view in edit mode.
     */
    private File mImgFileOne = null;

    private File mImgFileTwo = null;

    private PwDialog mPwDialog = null;

    /**
     * These three lists are kept aligned: mA2.get(i) holds the cities of province mA1.get(i), and
     * mA3.get(i).get(j) holds the districts of that city, so picker indexes map straight into
     * them.
     */
    private ArrayList<CityBean.DataBean> mA1 = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mA2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mA3 = new ArrayList<>();

    private String mAddress;

    /**
     * Placeholder district with an empty id and name. It fills the third column for cities that
     * have no districts, and its empty name tells onOptionsSelect to build a two-part address.
     */
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;

    /**
     * Mode string from the intent: "1003" means edit. onSureClick in toReal treats "1001" as a new
     * registration.
     */
    private String mType;

    /**
     * Existing record shown in edit mode; its id is sent with update and delete requests.
     */
    private RealSellerBean.DataBean mReaDataBean = null;

    /**
     * Prefix joined with the record's relative image names to load the two stored images.
     */
    private String imgpath;

    /**
     * Used both as the status text for status "0" and as the success dialog message after
     * submitting.
     */
    private String mHint = "商家注册成功！";

    @Override
    public View getRootView() {
        return mRealSellerAlllayout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        // Must follow initView, because showData inserts childBean, which initView creates; run
        // earlier, the placeholder entries would be null.
        initCity();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep ticking on the button once the activity is gone.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        mActionbarTitle.setText("商家注册");
        mDataPresenter = new DataPresenterImpl(this);

        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        mPwDialog = new PwDialog(this);

        // Total of 60000 ms in steps of 1000 ms, so the countdown ticks 60 times over the code
        // button.
        mCountDownUtil = new CountDownUtil(60000, 1000, mRealSellerYzmbtn);

        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        childBean.setId("");
        childBean.setName("");

        mType = getIntent().getStringExtra("type");
        // Edit mode: fill the form from the passed record and swap the single submit button for
        // the delete and update pair.
        if (mType.equals("1003")) {

            mReaDataBean = (RealSellerBean.DataBean) getIntent().getSerializableExtra("bean");

            imgpath = getIntent().getStringExtra("imgpath");

            // Maps status "0", "1" and "2" to a message; any other status leaves the text view as
            // the layout set it.
            if(mReaDataBean.getStatus().equals("0")){
                mRealSellerJd.setText(mHint);
            }
            else if(mReaDataBean.getStatus().equals("1")){
                mRealSellerJd.setText("审核已通过！");
            }else if(mReaDataBean.getStatus().equals("2")){
                mRealSellerJd.setText("申请失败，请重新提交申请！");
            }

            mRealSellerBtn.setVisibility(View.GONE);
            mRealSellerBtnLayout.setVisibility(View.VISIBLE);

            mRealSellerName.setText(mReaDataBean.getCom());
            mRealSellerArea.setText(mReaDataBean.getLicense_area());
            mRealSellerAddress.setText(mReaDataBean.getLicense_address());
            // Shown as "lng,lat". This text is sent back unchanged as the position field on
            // submit.
            mRealSellerLatlng.setText(mReaDataBean.getLng() + "," + mReaDataBean.getLat());
            mRealSellerYyzz.setText(mReaDataBean.getCom_no());
            mRealSellerMobile.setText(mReaDataBean.getMobile());
            // The phone number cannot be edited in edit mode and is greyed out, but it is still
            // sent with the form.
            mRealSellerMobile.setFocusable(false);
            mRealSellerMobile.setBackgroundColor(Color.rgb(204, 204, 204));
            mRealSellerZj.setText(mReaDataBean.getMobilegd());

            // The image files stay null here, so on submit toReal rebuilds them from these views
            // and the stored images are resent if the user did not pick new ones.
            ImageLoad.loadImgDefault(mContext,mRealSellerImgone,imgpath + mReaDataBean.getLicense_img());
            ImageLoad.loadImgDefault(mContext,mRealSellerImgtwo,imgpath + mReaDataBean.getSeller_img());


        }
    }

    /***
     * 选择城市
     */
    private void initCity() {

        // The lists are filled before the picker is built so that setPicker receives complete
        // data.
        CityBean mCityBean = Util.getBeanCitys(mContext);
        showData(mCityBean);

        mPvOptions = new OptionsPickerView.Builder(mContext,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (mA3.get(options1).get(options2).get(options3).getName().equals("")) {
                            mAddress = mA1.get(options1).getName() + "-" +
                                    mA2.get(options1).get(options2).getName();
                        } else {
                            mAddress = mA1.get(options1).getName() + "-" +
                                    mA2.get(options1).get(options2).getName() + "-" +
                                    mA3.get(options1).get(options2).get(options3).getName();
                        }

                        mRealSellerArea.setText(mAddress);
                    }
                })

                .setTitleText("城市选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GREEN)//设置分割线的颜色
                .setSelectOptions(0, 0, 1)//默认选中项
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // setPicker needs the three nested lists aligned exactly as showData built them.
        mPvOptions.setPicker(mA1, mA2, mA3);//三级选择器

    }

    /**
     * Builds the three aligned picker lists. A city with no districts gets arrayList_son, a new list
     * of its own that holds childBean, so the third column still has an entry to select.
     */
    private void showData(CityBean cityBean) {
        //省
        mA1.addAll(cityBean.getData());
        //市
        for (int j = 0; j < mA1.size(); j++) {
            mA2.add(mA1.get(j).getChild());
        }
        //区县
        for (int j = 0; j < mA1.size(); j++) {
            // One entry per city of province j, so mA3.get(j) has the same length as mA2.get(j).
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> arrayList_sub_today =
                    new ArrayList<>();

            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> arrayList_son =
                    new ArrayList<>();
            for (int son_pos = 0; son_pos < mA1.get(j).getChild().size(); son_pos++) {
                // A city with an empty district list receives the placeholder, so every city has
                // at least one selectable district.
                if (mA1.get(j).getChild().get(son_pos).getChild().size() == 0) {

                    arrayList_son = new ArrayList<>();
                    arrayList_son.add(childBean);

                    arrayList_sub_today.add(arrayList_son);
                } else {

                    ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> subs =
                            mA1.get(j).getChild().get(son_pos).getChild();

                    arrayList_sub_today.add(subs);
                }
            }

            // Added even when a province has no cities, which keeps mA3 the same length as mA1.
            mA3.add(arrayList_sub_today);

        }

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading(String title) {

    }

    @Override
    public void getData(String result, String title) {

        // The title is the URL passed to loadDataPost. Only the delete and send-code requests are
        // handled; any other title is ignored.
        switch (title) {
            case "https://app.example/mobile.php?s=/Usertwo/apisellerApprovesc":
                mPwDialog.mHint("删除商家成功!");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // After a delete, the caller receives RESULT_OK and this screen closes
                        // only once the hint is confirmed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case "https://app.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext, "验证码已发送");
                // Blocks further taps and starts the 60-second countdown on the same button.
                mRealSellerYzmbtn.setClickable(false);
                mCountDownUtil.start();
                break;
        }

    }

    @Override
    public void fail(CodeMsgBean result, String title) {
        ToastUtil.toast(mContext, result.getMsg());
    }

    @Override
    public void error(String result, String title) {
        ToastUtil.toast(mContext, result);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_real_seller_latlng_btn, R.id.m_real_seller_webview_back,
            R.id.m_real_seller_area, R.id.m_real_seller_btn, R.id.m_real_seller_imgone,
            R.id.m_real_seller_imgtwo, R.id.m_real_seller_yzmbtn, R.id.m_real_seller_delete,
            R.id.m_real_seller_update, R.id.m_real_seller_xieyi_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_real_seller_area:
                mPvOptions.show();
                break;
            case R.id.m_real_seller_btn:

                // A new registration is sent with id "01" and action "add".
                toReal("01", "add");

                break;
            case R.id.m_real_seller_imgone:
                // The slot flag is set before the picker opens because onActivityResult reads it
                // to decide where the picked image goes.
                mBoolean = true;
                showCamera();
                break;
            case R.id.m_real_seller_imgtwo:
                mBoolean = false;
                showCamera();
                break;
            case R.id.m_real_seller_latlng_btn:
                Intent mIntent = new Intent(RealSellerActivity.this, SelectMapActivity.class);
                // Request code 111 is matched in onActivityResult to read the chosen position.
                startActivityForResult(mIntent, 111);
                break;
            case R.id.m_real_seller_yzmbtn:
                // Util.mIsEmpty acts as a pass check: the code goes on only when it returns true,
                // and the given text is the prompt otherwise. The number format is checked next
                // before the code request is sent.
                if (Util.mIsEmpty(this, mRealSellerMobile, "手机号码不能为空")) {
                    if (Util.isMobileRight(this, Util.mGetText(mRealSellerMobile))) {
                        mDataPresenter.loadDataPost(this, "https://app.example/index.php?s=Publictwo/apisendVerify",
                                RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext),
                                "bd", Util.mGetText(mRealSellerMobile)), true);
                    }
                }
                break;
            case R.id.m_real_seller_update:

                // An update reuses the existing record's id with action "edit".
                toReal(mReaDataBean.getId(), "edit");

                break;
            case R.id.m_real_seller_delete:

                mPwDialog.mShowQuit("确定删除该商家?", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // The delete request is sent only after the user confirms; its success is
                        // handled in getData.
                        mDataPresenter.loadDataPost(RealSellerActivity.this,
                                "https://app.example/mobile.php?s=/Usertwo/apisellerApprovesc",
                                RequestParams.deleteSeller(UserInfo.getMmtoken(mContext),
                                        mReaDataBean.getId()), true);
                    }

                    @Override
                    public void onCancle() {

                    }
                });

                break;

            case R.id.m_real_seller_xieyi_layout:
                // Tapping the agreement row while the box is checked opens the agreement page and
                // unchecks the box. Tapping while unchecked hides the page and checks it again,
                // and the page's back button also re-checks it.
                if (mRealSellerCheckbox.isChecked()) {

                    WebViewUtil.mWebViewUtil(this,mRealSellerWebview,
                            "https://app.example/member.php?s=Public/agreement&type=shop_register_xieyi");

                    mRealSellerWebViewLayout.setVisibility(View.VISIBLE);
                    mRealSellerCheckbox.setChecked(false);

                } else {
                    mRealSellerWebViewLayout.setVisibility(View.GONE);
                    mRealSellerCheckbox.setChecked(true);
                }
                break;

            case R.id.m_real_seller_webview_back:
                mRealSellerWebViewLayout.setVisibility(View.GONE);
                mRealSellerCheckbox.setChecked(true);
                break;

        }
    }

    /***
     * 商家注册或修改
     *
     * @param id
     * @param type
     */
    private void toReal(String id, String type) {
        // The fields are checked in form order and the chain stops at the first empty one, showing
        // that field's prompt. A verification code is required in both modes.
        if (Util.mIsEmpty(this, mRealSellerName, "请输入商家名称") &&
                Util.mIsEmpty(this, mRealSellerArea, "请选择省市区") &&
                Util.mIsEmpty(this, mRealSellerAddress, "请输入详细地址") &&
                Util.mIsEmpty(this, mRealSellerLatlng, "请选择默认位置") &&
                Util.mIsEmpty(this, mRealSellerYyzz, "请输入营业执照编号") &&
                Util.mIsEmpty(this, mRealSellerMobile, "请输入手机号码") &&
                Util.mIsEmpty(this, mRealSellerZj, "请输入座机号码") &&
                Util.mIsEmpty(this, mRealSellerYzm, "请输入验证码")) {
            if (mType.equals("1003")) {

                // In edit mode an image the user did not replace is taken by rendering the
                // ImageView to a bitmap and compressing it, so both files are present for upload.
                if(mImgFileOne == null){
                    mImgFileOne = ImageUtil.compressImage(Util.convertViewToBitmap(mRealSellerImgone));
                }

                if(mImgFileTwo == null){
                    mImgFileTwo = ImageUtil.compressImage(Util.convertViewToBitmap(mRealSellerImgtwo));
                }

            } else {
                // A new registration needs both images picked; otherwise it stops with a prompt
                // before any request is sent.
                if(mImgFileOne == null) {
                    ToastUtil.toast(mContext,"请上传营业执照");
                    return;
                }

                if (mImgFileTwo == null) {
                    ToastUtil.toast(mContext,"请上传商家首页");
                    return;
                }

            }

            // Uses OkHttpUtil directly rather than the presenter, because the submission is a file
            // upload via postFile.
            OkHttpUtil mOkHttpUtil = new OkHttpUtil(RealSellerActivity.this,
                    new IUpdateUI() {
                @Override
                public void success(String result) {
                    // This callback runs on the request's thread, so the dialog is shown on the
                    // main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPwDialog.mHint(mHint);
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    // A new registration opens the seller management screen
                                    // without finishing this one; edit mode returns RESULT_OK to
                                    // the caller and closes.
                                    if (mType.equals("1001")) {
                                        Intent mIntent = new Intent(mContext, ManageSellerActivity.class);
                                        startActivity(mIntent);
                                    } else {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }
                    });
                }

                @Override
                public void failCode(CodeMsgBean result) {
                    ToastUtil.toast(mContext,result.getMsg());
                }

                @Override
                public void error(String result) {
                    ToastUtil.toast(mContext,result);
                }
            });

            // Sends the record id, token, action and form texts, with the two image files as the
            // file part. This same call serves both add and edit.
            mOkHttpUtil.postFile("https://app.example/mobile.php?s=/Usertwo/apisellerApprove",
                    RequestParams.realSeller(id, UserInfo.getMmtoken(mContext), type,
                            Util.mGetText(mRealSellerArea), Util.mGetText(mRealSellerAddress),
                            Util.mGetText(mRealSellerMobile), Util.mGetText(mRealSellerZj),
                            Util.mGetText(mRealSellerName),
                            Util.mGetText(mRealSellerYyzz),
                            Util.mGetText(mRealSellerLatlng),
                            Util.mGetText(mRealSellerYzm)
                    ),
                    RequestParams.realSellerImg(mImgFileOne, mImgFileTwo), true);
        }


    }

    private void showCamera() {
        // Opens the picker for a single image, with a camera option.
        ImageSelector.open(RealSellerActivity.this, new ImageConfig
                .Builder(new GlideLoader())
                .singleSelect()
                .showCamera()
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result under code 1002 is read as a list of paths in "select_result"; only the first
        // path is used.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data
                    .getStringArrayListExtra("select_result");
            LogUtil.e("长度：" + pathList.get(0));

            if (mBoolean) {
                // The picked file is compressed for upload, and the preview is updated only when
                // compression returned a file, so a failed compression leaves the old preview and
                // a null file.
                mImgFileOne = ImageUtil.compressImage(Util.getImgBitmap(pathList.get(0)));
                if (mImgFileOne != null) {
                    mRealSellerImgone.setImageBitmap(Util.getImgBitmap(pathList.get(0)));
                }

            } else {
                mImgFileTwo = ImageUtil.compressImage(Util.getImgBitmap(pathList.get(0)));
                if (mImgFileTwo != null) {
                    mRealSellerImgtwo.setImageBitmap(Util.getImgBitmap(pathList.get(0)));
                }
            }
        }

        if(requestCode == 111 && resultCode == RESULT_OK){
            // The map screen returns the position as a ready-made "latlng" string that is shown
            // and later submitted as is.
            mRealSellerLatlng.setText(data.getStringExtra("latlng"));
        }

    }
}
