/*
 * Lets the user enter a payment amount and submit it as an order. onCreate registers the activity
 * with ManagerUtils, reads the username, sk_key and least_key extras, installs an amount filter on
 * the input, and requests user info for the username. Replies come back through the DataView
 * callbacks, and getData tells them apart by URL. The user-info reply fills the avatar and
 * nickname and sets mUserInfoBean, while the order reply opens PayOrderActivity. The checkout
 * button checks the amount against a minimum chosen by least_key and submits only once
 * mUserInfoBean is set.
 */
package com.example.maomaoshare.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.CheckOutBean;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 *  买单
 */
@MView(R.layout.activity_checkout)
public class CheckOutActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_checkout_header)
    ImageView mCheckoutHeader;
    @Bind(R.id.m_checkout_nickname)
    TextView mCheckoutNickname;
    @Bind(R.id.m_checkout_hint)
    TextView mCheckoutHint;
    @Bind(R.id.m_checkout_edittext)
    EditText mCheckoutEditText;
    @Bind(R.id.m_checkout_all_linear)
    LinearLayout mCheckoutAllLinear;

    /**
     * Created in initView and used by both initHttp and toHttp; onCreate calls initView before
     * initHttp, so it exists when the first request is sent.
     */
    private DataPresenter mDataPresenter = null;
    private String mUsername = "";
    private String mType = "";
    private String mLeast = "";
    private Context mContext = null;
    /**
     * The last amount text the watcher accepted; rejected input is replaced with this value.
     */
    private String mStr = "";
    private CheckOutBean mCheckOutBean = null;
    /**
     * Set only by the user-info reply in getData. toHttp checks it before sending an order, and
     * the order reply reads its id and nickname.
     */
    private UserInfoBean mUserInfoBean = null;

    @Override
    public View getRootView() {
        return mCheckoutAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity管理
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
        initHttp();
    }

    /**
     * 获取资源
     */
    private void initView() {
        mActionbarTitle.setText("快速支付");
        //设置状态栏的颜色
        StatusBarUtil.mColorStyle(this , R.color.color_000000);
        // 网络请求数据
        mDataPresenter = new DataPresenterImpl(this);
        // 用户username
        mUsername = getIntent().getStringExtra("username");
        // 买单商家或者客户key值
        mType = getIntent().getStringExtra("sk_key");
        // 买单的最大或者最小
        mLeast = getIntent().getStringExtra("least_key");
        // Only least_twoy_value changes the hint texts, while onClick applies the 2 yuan minimum
        // to every value other than least_onef_value.
        if(mLeast.equals("least_twoy_value")) {
            // 根据不同的情况输入不同的值
            mCheckoutEditText.setHint("最高5000元，最低2元");
            mCheckoutHint.setText("限制说明：单笔金额最大付款5千，最小2元");
        }
        // 只允许输入合法的金额，不合法时恢复上次的输入
        mCheckoutEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {
            }
            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String _temp = s.toString();
                int _posDot;
                int len = _temp.length();
                // Empty text, for example after deleting everything, is left as is and does not
                // change mStr.
                if (len < 1)
                    return;
                // A leading zero must be followed by a dot. Typing "05" is rejected and the field
                // goes back to the previous text, while "0.5" passes this check.
                if(_temp.substring(0, 1).equals("0") && _temp.length() >= 2 &&
                        !_temp.substring(1, 2).equals(".")){
                    mCheckoutEditText.setText(mStr);
                    _posDot = s.toString().indexOf(".");
                    if (_posDot != -1)
                        mCheckoutEditText.setSelection(mStr.length());
                    else
                        mCheckoutEditText.setSelection(mStr.length());
                    return;
                }
                // A leading dot is rejected, so ".5" is never accepted and the later
                // Double.valueOf never sees a bare ".".
                if(_temp.substring(0 , 1).equals(".")){
                    mCheckoutEditText.setText(mStr);
                    _posDot = s.toString().indexOf(".");
                    if (_posDot != -1)
                        mCheckoutEditText.setSelection(mStr.length());
                    else
                        mCheckoutEditText.setSelection(mStr.length());
                    return;
                }
                //判断最后输入的字符是否合法，如果不合法，则显示上次输入的字符
                if (Util.strigType(_temp.substring(len - 1, len)) == 2 ||
                        Util.strigType(_temp.substring(len - 1, len)) == 3 ||
                        !_temp.substring(len - 1, len).equals(".") &&
                        !(Util.strigType(_temp.substring(len - 1 , len)) == 1 ) ||
                        _temp.substring(len - 1, len).equals(".")
                        && Util.occurTimes(_temp, ".") > 1 ||
                        !_temp.matches("\\d*\\.?\\d*") ||
                        Double.valueOf(_temp) > Integer.MAX_VALUE){
                    // Reached when the last character is of type 2 or 3, is neither a dot nor type
                    // 1, is a second dot, the text is not only digits with at most one dot, or the
                    // value exceeds Integer.MAX_VALUE.
                    mCheckoutEditText.setText(mStr);
                    _posDot = s.toString().indexOf(".");
                    if (_posDot != -1)
                        mCheckoutEditText.setSelection(mStr.length());
                    else
                        mCheckoutEditText.setSelection(mStr.length());
                    return;
                }
                // Accepted text becomes the new fallback, and the cursor moves to its end.
                mStr = _temp;
                mCheckoutEditText.setSelection(mStr.length());
            }
        });
    }

    /**
     * 网络请求用户数据
     */
    private void initHttp() {
        // The same URL string is a case label in getData, so the two must change together.
        String url = "https://shop.example/mobile.php?s=/Indextwo/apiuserinfo";
        mDataPresenter.loadDataPost(this , url , RequestParams.getOtherUserInfo(mUsername) , true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_checkout_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_checkout_btn:
                // The minimum depends on least_key: least_onef_value means 0.01, and any other
                // value means 2.
                if(mLeast.equals("least_onef_value")){
                    // 最低0.01元
                    if (Util.mIsEmpty(this , mCheckoutEditText , "输入金额不能为空")) {
                        String _str = Util.mGetText(mCheckoutEditText);
                        // 处理点
                        String _c = _str.substring(_str.length() - 1 , _str.length());
                        if (_c.equals(".")) {
                            mCheckoutEditText.setText(_str.substring(0, _str.length() - 1));
                            return;
                        }
                        // Compared as a float, so "0.001" gives a toast and sends nothing, while
                        // "0.01" goes on to toHttp.
                        if (Float.valueOf(_str) < 0.01f) {
                            ToastUtil.toast(mContext, "付款金额不能小于0.01元");
                            return;
                        }
                        toHttp();
                    }
                } else{
                    // 最低2元
                    if (Util.mIsEmpty(this , mCheckoutEditText , "输入金额不能为空")) {
                        String _str = Util.mGetText(mCheckoutEditText);
                        // 处理点
                        String _c = _str.substring(_str.length() - 1 , _str.length());
                        if (_c.equals(".")) {
                            mCheckoutEditText.setText(_str.substring(0, _str.length() - 1));
                            return;
                        }
                        // With this minimum, "1.99" is refused here and "2" goes on to toHttp.
                        if (Float.valueOf(_str) < 2.0f) {
                            ToastUtil.toast(mContext, "付款金额不能小于2元");
                            return;
                        }
                        toHttp();
                    }
                }
                break;
        }
    }

    /**
     * 申请快速付款
     */
    private void toHttp() {
        String url = "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd";
        // Ensures mUserInfoBean is non-null when the order request is built and when its reply is
        // handled in getData. If the user info has not arrived yet, the info request is sent again
        // and this click submits nothing.
        if (mUserInfoBean == null) {
            ToastUtil.toast(mContext, "用户信息加载中，请稍后再试");
            initHttp();
            return;
        }
        // The amount is re-read from the field, so it is the text that just passed the minimum
        // check in onClick.
        mDataPresenter.loadDataPost(this , url ,
                RequestParams.getCheckOut(mUserInfoBean.getData().getId() , mUsername , UserInfo.getMmtoken(mContext) ,
                        Util.mGetText(mCheckoutEditText) , mType), true);
    }


    /**
     * Both loading callbacks are empty, so this activity shows no indicator of its own for either
     * request.
     */
    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    /**
     * Dispatches on the request URL. A URL not listed here is ignored, and a JSON parse failure is
     * printed and shown as a toast.
     */
    @Override
    public void getData(String json, String url) {
        try {
            // A switch on a String compares with equals, so url must match a label exactly. The
            // labels repeat the URLs used in initHttp and toHttp.
            switch (url) {
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd" :
                    mCheckOutBean = JsonUtil.toObjectByJson(json , CheckOutBean.class);
                    // 提交订单成功之后跳转付款界面
                    ToastUtil.toast(mContext, "提交订单成功");
                    Intent intent = new Intent(this, PayOrderActivity.class);
                    intent.putExtra("order_id", mCheckOutBean.getOrder_no());
                    // The money passed on is the field's current text, not a value taken from the
                    // reply.
                    intent.putExtra("money", Util.mGetText(mCheckoutEditText));
                    intent.putExtra("name", mUserInfoBean.getData().getNickname());
                    intent.putExtra("username", mUsername);
                    intent.putExtra("userid", mUserInfoBean.getData().getId());
                    startActivity(intent);
                    break;
                case "https://shop.example/mobile.php?s=/Indextwo/apiuserinfo":
                    // Once this is set, a later checkout click can submit; the header image and
                    // nickname come from the same reply.
                    mUserInfoBean = JsonUtil.toObjectByJson(json , UserInfoBean.class);
                    ImageLoad.loadImgDefault(mContext, mCheckoutHeader,
                            mUserInfoBean.getData().getHead_logo());
                    mCheckoutNickname.setText(mUserInfoBean.getData().getNickname());
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Both failure callbacks only show a toast. If the info request fails, mUserInfoBean stays
        // null and each checkout click sends that request again.
        ToastUtil.toast(mContext ,codeMsgBean.getMsg());
    }

    @Override
    public void error(String _str, String url) {
        ToastUtil.toast(mContext ,_str);
    }

    @Override
    protected void onDestroy() {
        // activity管理
        ManagerUtils.getInstance().destroy(getLocalClassName());
        super.onDestroy();
    }
}
