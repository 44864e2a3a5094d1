/*
 * Shows the result screen after a withdrawal. It shows the amount that was passed in the launching
 * Intent under the key "price", and it closes when its finish button is tapped. The layout comes
 * from the MView annotation, and the views come from @Bind fields.
 */
package com.example.maomaoshare.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

@MView(R.layout.activity_tx_finish)
public class TxFinishActivity extends BaseActivity {


    @Bind(R.id.m_tx_finish_price)
    TextView mTxFinishPrice;
    @Bind(R.id.m_tx_finish_alllayout)
    LinearLayout mTxFinishAlllayout;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_back)
    AutoLinearLayout mActionbarBack;

    @Override
    public View getRootView() {
        return mTxFinishAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the @Bind fields, so it runs after super.onCreate rather than before it.
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("提现详情");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Hides the action bar's back control, which leaves the finish button as the in-layout way
        // out.
        mActionbarBack.setVisibility(View.GONE);
        // Prefixes the yuan sign, so an extra of "12.50" shows as "￥12.50"; if the extra is
        // missing, Java string concatenation shows "￥null".
        mTxFinishPrice.setText("￥"+getIntent().getStringExtra("price"));
    }

    @OnClick(R.id.m_tx_finish_btn)
    public void onClick() {
        finish();
    }
}
