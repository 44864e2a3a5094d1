/*
 * A stock-summary screen with a titled action bar, two number TextViews and three clickable views.
 * onCreate runs initView and then initHttp, after the base class has run. All three clickable ids
 * share one onClick handler.
 */
package com.example.maomaoshare.activity.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;

@MView(R.layout.activity_stock_sum)
public class StockSumActivity extends BaseActivity {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_stock_sum_num)
    TextView mStockSumNum;
    @Bind(R.id.m_stock_sum_sy_num)
    TextView mStockSumSyNum;
    @Bind(R.id.m_stock_sum_alllayout)
    LinearLayout mStockSumAlllayout;
    /**
     * The outer LinearLayout is returned as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mStockSumAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mActionbarTitle must already be bound when initView runs after this call, or setText
        // throws.
        super.onCreate(savedInstanceState);
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("股份汇总");
    }

    private void initHttp() {

    }

    /**
     * Clicks from all three ids come here, and the switch on getId() separates them.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_stock_sum_zc_btn, R.id.m_stock_sum_jc_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                break;
            case R.id.m_stock_sum_zc_btn:
                break;
            case R.id.m_stock_sum_jc_btn:
                break;
        }
    }
}
