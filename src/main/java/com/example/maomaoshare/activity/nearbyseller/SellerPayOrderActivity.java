/*
 * Shows an order-details screen whose views are bound from the activity_seller_porder layout. On
 * creation it sets the action bar title, and the back button closes the activity. The root
 * ScrollView is what getRootView returns.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;

@MView(R.layout.activity_seller_porder)
public class SellerPayOrderActivity extends BaseActivity {

    /**
     * 根布局
     */
    @Bind(R.id.m_sporder_scroll)
    ScrollView mSporderScroll;

    @Override
    public View getRootView() {
        return mSporderScroll;
    }

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_sporder_addimg)
    ImageView mSporderAddimg;
    @Bind(R.id.m_sporder_name)
    TextView mSporderName;
    @Bind(R.id.m_sporder_mobile)
    TextView mSporderMobile;
    @Bind(R.id.m_sporder_dm)
    TextView mSporderDm;
    @Bind(R.id.m_sporder_listview)
    ListView mSporderListview;
    @Bind(R.id.m_sporder_bz)
    TextView mSporderBz;
    @Bind(R.id.m_sporder_price)
    TextView mSporderPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate and writes to mActionbarTitle, so that view must
        // already be bound by then.
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("订单详情");
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_sporder_addlayout, R.id.m_sporder_bz,R.id.m_sporder_tjdd})
    public void onClick(View view) {
        // All four ids share this handler and are told apart by the clicked view's id; only the
        // back button finishes the activity.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_sporder_addlayout:
                break;
            case R.id.m_sporder_bz:
                break;
            case R.id.m_sporder_tjdd:
                break;
        }
    }
}
