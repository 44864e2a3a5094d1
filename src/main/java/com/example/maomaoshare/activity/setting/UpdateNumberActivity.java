/*
 * Screen that rebinds the account to a new system number. onCreate sets the title, the status bar
 * color, a confirm dialog and a presenter. Tapping submit posts the number, the password and the
 * stored user id once both input checks pass. The presenter answers through the DataView
 * callbacks: getData parses the reply, stores its mmtoken, blanks the username and opens the
 * dialog, whose confirm finishes this screen and calls exit on the app-wide manager. fail and
 * error only show a toast, and the loading callbacks do nothing.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.UpdateNumberBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/*
 *
 * 修改系统编号
 *
 * */
@MView(R.layout.activity_update_number)
public class UpdateNumberActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_update_number_edittext)
    EditText mBindPhoneEdittext;
    @Bind(R.id.m_update_number_pass)
    EditText mBindPhonePass;
    @Bind(R.id.m_update_number_all_linear)
    LinearLayout mBindPhoneAllLinear;
    /**
     * Created in initView; onClick relies on it being set before submit can be tapped.
     */
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private PwDialog mPwDialog = null;
    /**
     * Holds the most recently parsed reply; it is only read within getData.
     */
    private UpdateNumberBean updateNumberBean = null;

    @Override
    public View getRootView() {
        return mBindPhoneAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView dereferences the bound title view, so the views must already be bound when it
        // runs.
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("修改系统编号");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                finish();
                // The screen is finished first, then the manager's exit is called, whatever else
                // it closes.
                ManagerUtils.getInstance().exit();
            }

            @Override
            public void onCancle() {
            }
        });
        mDataPresenter = new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_update_number_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_update_number_submit:
                // Because of the && short-circuit, the password check runs only when the number
                // check returns true, so at most one empty-field message is shown per tap.
                if (Util.mIsEmpty(this, mBindPhoneEdittext, "系统编号不能为空") &&
                        Util.mIsEmpty(this, mBindPhonePass, "密码不能为空")) {
                    // Posts to a fixed endpoint, with the request body built from the two
                    // trimmed-by-Util field texts and the user id read from UserInfo.
                    mDataPresenter.loadDataPost(this,
                            "https://mall.example/mobile.php?s=/Indextwo/apibangdinguser",
                            RequestParams.updateNumber(Util.mGetText(mBindPhoneEdittext),
                                    Util.mGetText(mBindPhonePass),
                                    UserInfo.getUserid(mContext)), true);
                }
                break;
        }
    }

    /**
     * The url argument is ignored: this screen issues one kind of request, so every successful
     * reply is read as an UpdateNumberBean.
     */
    @Override
    public void getData(String data, String url) {
        try {
            // The new mmtoken is stored and the username blanked before the dialog opens, so both
            // are saved before its confirm button can trigger exit. An IOException while parsing
            // skips all three steps and shows a toast instead.
            updateNumberBean = JsonUtil.toObjectByJson(data, UpdateNumberBean.class);
            UserInfo.setMmtoken(mContext, updateNumberBean.getMmtoken());
            UserInfo.setUsername(mContext, "");
            mPwDialog.mShowScan("修改绑定成功");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Shows the message carried in the server's failure payload.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void showLoading(String url) {

    }
}
