/*
 * Shows a payment receipt. The order id, name, type and money come from the launching Intent's
 * extras, while the time shown is the device's clock when the screen is built, not a time taken
 * from the payment. The activity registers itself with ManagerUtils on creation. Both the finish
 * bar and the back key call ManagerUtils' exit rather than simply returning to the previous
 * screen.
 */
package com.example.maomaoshare.activity.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;
import com.example.utils.application.ManagerUtils;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_pay_finish)
public class PayFinishActivity extends BaseActivity {
    @Bind(R.id.m_actionbar_finish)
    TextView mActionbarFinish;
    @Bind(R.id.m_pay_finish_name)
    TextView mPayFinishName;
    @Bind(R.id.m_pay_finish_danhao)
    TextView mPayFinishDanhao;
    @Bind(R.id.m_pay_finish_time)
    TextView mPayFinishTime;
    @Bind(R.id.m_pay_finish_type)
    TextView mPayFinishType;
    @Bind(R.id.m_pay_finish_money)
    TextView mPayFinishMoney;
    @Bind(R.id.m_pay_finish_alllayout)
    LinearLayout mPayFinishAlllayout;

    private String mOrder_id = "";
    private String mType = "";
    private String mNickName = "";
    private String mMoney = "";

    @Override
    public View getRootView() {
        return mPayFinishAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerUtils.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        // getStringExtra returns null for a missing key, which replaces the empty-string defaults;
        // TextView.setText treats null as empty text, so a missing extra shows a blank field.
        mOrder_id = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mNickName = getIntent().getStringExtra("name");
        mMoney = getIntent().getStringExtra("money");

        mPayFinishName.setText(mNickName);
        mPayFinishType.setText(mType);
        mPayFinishDanhao.setText(mOrder_id);
        // TimeUtils.YMDHMS selects the format passed to TimeUtils.getDate for the current moment.
        mPayFinishTime.setText(TimeUtils.getDate(TimeUtils.YMDHMS));
        mPayFinishMoney.setText(mMoney);
    }

    private long exitTime;

    /**
     * The finish bar runs the same ManagerUtils exit as the back key but does not call finish here
     * itself.
     */
    @OnClick(R.id.m_actionbar_finish)
    public void onClick() {
        ManagerUtils.getInstance().exit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is consumed by returning true, so the default back handling never runs
        // for it; other keys and the back key-up go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ManagerUtils.getInstance().exit();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
