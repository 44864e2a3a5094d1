/*
 * Builds a two-level menu of reasons for reporting a video. Four categories, each with its own
 * list of reasons, are built in memory. They are shown as an outer ListView whose rows each hold
 * an inner MyListView. Tapping a reason opens VideoReportSubmitActivity with that reason's name
 * and the "vid" extra this activity received. onCreate registers the activity with ManagerUtils,
 * then initView builds the data and the adapters in that order.
 */
package com.example.maomaoshare.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.VideoReportBean;
import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.application.ManagerUtils;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_video_report)
public class VideoReportActivity extends BaseActivity {

    @Bind(R.id.m_video_report_listview)
    ListView mVideoReportListview;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    private Context mContext=null;
    private String mVid;

    @Override
    public View getRootView() {
        return mVideoReportListview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerUtils.getInstance().addActivity(this);
        mContext=VideoReportActivity.this;
        // initView writes to the bound views, so it has to run after super.onCreate.
        initView();
    }
    /**
     * Scratch holder, reassigned to a new category before each one is filled.
     */
    private VideoReportBean mReportBean = new VideoReportBean();
    /**
     * Scratch holder, reassigned to a new reason before each name is set.
     */
    private VideoReportBean.ReportBean mReportBeanReportBean = null;
    /**
     * The categories in the order they are shown: four in all, holding 6, 1, 2 and 4 reasons.
     */
    private List<VideoReportBean> mReportList = new ArrayList<>();
    /**
     * Reassigned to a new list after each category takes it, so each category gets its own list.
     */
    private List<VideoReportBean.ReportBean> mReportBeanList = new ArrayList<>();
    private CommonAdapter<VideoReportBean> mReportBeanCommonAdapter = null;
    /**
     * Overwritten every time an outer row is converted, so it only holds the inner adapter built
     * most recently.
     */
    private CommonAdapter<VideoReportBean.ReportBean> mBeanCommonAdapter = null;

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // May be null if the caller left out the extra. It is passed on unchanged to the submit
        // screen.
        mVid=getIntent().getStringExtra("vid");
        mActionbarTitle.setText("视频举报");
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("侮辱谩骂");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("造谣传谣、涉嫌欺诈");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("垃圾广告、售卖假货等");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("违法犯罪");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("政治敏感");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("色情低俗");
        mReportBeanList.add(mReportBeanReportBean);

        // The first category takes the six reasons added above.
        mReportBean = new VideoReportBean();
        mReportBean.setReportBeanList(mReportBeanList);
        mReportBean.setTitle("内容违规");
        mReportList.add(mReportBean);
        // A fresh list is made instead of clearing the old one, so the list already handed to the
        // previous category is left alone.
        mReportBeanList = new ArrayList<>();
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("盗用TA人作品");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBean = new VideoReportBean();
        mReportBean.setReportBeanList(mReportBeanList);
        mReportBean.setTitle("侵犯权益");
        mReportList.add(mReportBean);
        mReportBeanList = new ArrayList<>();
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("内容不适合未成年人观看");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("未成年人不当行为");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBean = new VideoReportBean();
        mReportBean.setReportBeanList(mReportBeanList);
        mReportBean.setTitle("未成年");
        mReportList.add(mReportBean);
        mReportBeanList = new ArrayList<>();
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("诱导点赞、分享");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("疑似自我伤害");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("引人不适");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBeanReportBean = new VideoReportBean.ReportBean();
        mReportBeanReportBean.setName("其它");
        mReportBeanList.add(mReportBeanReportBean);
        mReportBean = new VideoReportBean();
        mReportBean.setReportBeanList(mReportBeanList);
        mReportBean.setTitle("其它");
        mReportList.add(mReportBean);
        // The adapter is attached only after mReportList is complete.
        initReportBeanAdapter();
    }

    /**
     * Each outer row shows a category title and builds a new inner adapter for that row's
     * MyListView. This happens on every convert call, including when a recycled row is shown
     * again.
     */
    private void initReportBeanAdapter() {
        mReportBeanCommonAdapter = new CommonAdapter<VideoReportBean>(mContext, mReportList, R.layout.item_video_report) {
            @Override
            public void convert(ViewHolder holder, VideoReportBean bean) {
                holder.setText(R.id.m_item_video_report_textview, bean.getTitle());
                initBeanAdapter(bean.getReportBeanList(), (MyListView) holder.getView(R.id.m_item_video_report_listview));
            }
        };
        mVideoReportListview.setAdapter(mReportBeanCommonAdapter);
    }

    /**
     * list is final so the click listener can read it. Each row's listener reads the list it was
     * built with. The list position indexes it directly: in the first category, i = 2 sends
     * "垃圾广告、售卖假货等".
     */
    private void initBeanAdapter(final List<VideoReportBean.ReportBean> list, MyListView mListView) {
        mBeanCommonAdapter = new CommonAdapter<VideoReportBean.ReportBean>(mContext, list, R.layout.item_item_video_report) {
            @Override
            public void convert(ViewHolder holder, VideoReportBean.ReportBean bean) {
                holder.setText(R.id.m_item_item_video_report_text, bean.getName());
            }
        };
        mListView.setAdapter(mBeanCommonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The extra keys "liyou" and "vid" must match the ones VideoReportSubmitActivity
                // reads. This activity stays on the back stack, so closing the submit screen
                // returns here.
                Intent mIntent=new Intent(VideoReportActivity.this,VideoReportSubmitActivity.class);
                mIntent.putExtra("liyou", list.get(i).getName());
                mIntent.putExtra("vid",mVid);
                startActivity(mIntent);
            }
        });
    }


    @OnClick(R.id.m_actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
