/*
 * Shows the result of the user's regional-agent application and lets an approved applicant set a
 * login password. onCreate builds the views and presenter, then posts a status query, and replies
 * arrive through the DataView callbacks getData, fail and error, each of which routes on the
 * request URL. A successful status query fills mAgentList and builds an adapter whose rows show
 * one of three layouts by status. The approved row's button posts a second request, and its
 * success opens a dialog that leads either to AgentLoginActivity or to a fresh status query.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AgentBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:代理审核
 */
@MView(R.layout.activity_ash)
public class AgentShActivity extends BaseActivity implements DataView
{
    //标题
    @Bind(R.id.m_actionbar_title)               TextView    mActionbarTitle;
    @Bind(R.id.m_ash_listview)                  MyListView  mAshListview;
    //--------------空视图
    @Bind(R.id.m_progress_bar)                  ProgressBar mProgressBar;
    /**
     * Footer text, set once in initView to the no-more message, since this screen makes no
     * follow-up page request.
     */
    @Bind(R.id.m_tv_more)                       TextView    mTvMore;
    @Bind(R.id.m_ash_listview_layout)           LinearLayout mAshListviewLayout;
    //主要内容
    @Bind(R.id.m_ash_scrollview)                LoadMoreScrollView mAshScrollview;

    @Bind(R.id.m_ash_alllayout)                 LinearLayout mAshAlllayout;

    @Bind(R.id.m_ash_status_text)               TextView mAshStatusText;

    /**
     * Set to this activity in onCreate before initView runs; the token lookup, the toasts and the
     * adapter all read it.
     */
    private Context     mContext                            = null;
    /**
     * Created in initView; both requests on this screen go through it.
     */
    private DataPresenter mDataPresenter                    = null;

    @Override
    public View getRootView()
    {
        return mAshScrollview;
    }

    /**
     * Replaced by each successful status query, and mAgentList then points at that reply's data
     * list instead of the initial empty one.
     */
    private AgentBean mAgentBean = null;
    private List<AgentBean.DataBean> mAgentList = new ArrayList<AgentBean.DataBean>();
    private CommonAdapter<AgentBean.DataBean> mCommonAdapter = null;

    /**
     * Overwritten by every approved row as it binds, so it holds only the text of the row bound
     * most recently.
     */
    private SpannableStringBuilder mSpannableStringBuilder = null;

    /**
     * One dialog instance, reused after every successful password setting.
     */
    private PwDialog mPwDialog = null;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must come first, because initHttp uses the presenter that initView creates.
        initView();
        initHttp();
    }

    /**
     * 初始化视图
     */
    private void initView()
    {
        mActionbarTitle.setText("区域代理审核结果");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mProgressBar.setVisibility(View.GONE);
        mPwDialog = new PwDialog(this);
        mTvMore.setText("没有更多了");
        // The sure callback goes to the login screen and closes this one. Cancel sends the status
        // query again, and its success rebuilds the adapter from the new data.
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener()
        {
            @Override
            public void onSureClick()
            {
                Intent intent = new Intent(AgentShActivity.this,
                        AgentLoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancle()
            {
                initHttp();
            }
        });
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }

    /**
     * 请求数据
     */
    private void initHttp()
    {
        // Posts the token-based user parameters to the status URL. getData and fail recognise the
        // reply by the same URL string, so all three copies must stay identical.
        mDataPresenter.loadDataPost(this,
                "https://api.example/mobile.php?s=/MoneyLogtwo/apiagentStatusis",
                RequestParams.getUserInfo(UserInfo.getMmtoken(mContext)),
                true);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter()
    {
        // Runs after each successful status query, so every refresh builds a new adapter over the
        // current mAgentList rather than updating the old one.
        mCommonAdapter =
                new CommonAdapter<AgentBean.DataBean>(mContext, mAgentList,
                        R.layout.item_agentsh)
                {
                    @Override
                    public void convert(ViewHolder holder, final AgentBean.DataBean item)
                    {
                        holder.setText(R.id.m_item_agentsh_address,
                                "申请地区：" + item.getAgent_area());
                        holder.setText(R.id.m_item_agentsh_time,
                                "申请时间："+ TimeUtils.getStrTime(item.getC_time()));
                        // An empty infos string gives just the apology and the contact sentence.
                        // Otherwise the reason goes between them, so infos "X" gives "抱歉，X，"
                        // followed by the contact sentence.
                        holder.setText(R.id.m_item_agentsh_jj_text,
                                "抱歉，" + (item.getInfos().isEmpty() ?
                                        "详情咨询000-0000000"
                                        : item.getInfos() + "，详情咨询000-0000000"));
                        RelativeLayout zhong = (RelativeLayout)
                                holder.getView(R.id.m_item_agentsh_zhong_lay);
                        LinearLayout cg = (LinearLayout)
                                holder.getView(R.id.m_item_agentsh_cg_lay);
                        //拒绝
                        RelativeLayout jj = (RelativeLayout)
                                holder.getView(R.id.m_item_agentsh_jj_lay);
                        // All three state layouts are hidden first, so that at most one is shown,
                        // even on a row view that was used before. Status "0" shows the in-review
                        // layout, "2" the approved layout with the password form, "3" the rejected
                        // layout, and any other status shows none.
                        zhong.setVisibility(View.GONE);
                        cg.setVisibility(View.GONE);
                        jj.setVisibility(View.GONE);
                        //审核中
                        if (item.getStatus().equals("0"))
                        {
                            zhong.setVisibility(View.VISIBLE);
                        }
                        else if (item.getStatus().equals("2"))
                        {
                            final TextView textView = (TextView)
                                    holder.getView(R.id.m_item_agentsh_text);
                            //密码
                            final EditText mPass = (EditText)
                                    holder.getView(R.id.m_item_agentsh_pass);
                            //再次输入密码
                            final EditText mNextPass = (EditText)
                                    holder.getView(R.id.m_item_agentsh_next_pass);
                            cg.setVisibility(View.VISIBLE);
                            // Offsets 14 to 20 (end excluded) cover the six characters 设置登陆密码
                            // after the space at index 13, so only that phrase turns blue. If the
                            // sentence is edited, both offsets must be recounted.
                            mSpannableStringBuilder = new SpannableStringBuilder(
                                    "恭喜，您的审核已经通过，请 设置登陆密码 已登陆区域代理模块。");
                            mSpannableStringBuilder.setSpan(
                                    new ForegroundColorSpan(Color.BLUE),
                                    14,
                                    20,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(mSpannableStringBuilder);
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setHighlightColor
                                    (ContextCompat.getColor(mContext, R.color.color_00ffffff));
                            // The sentence opens the result screen for this area, which sets the
                            // password the same way.
                            textView.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // Sends the row's area as the address extra, which
                                    // AgentShResultActivity reads for its own password request.
                                    startActivity(new Intent(mContext, AgentShResultActivity.class)
                                            .putExtra("address", item.getAgent_area()));
                                }
                            });

                            //设置密码
                            Button mSh = (Button) holder.getView(R.id.m_item_agentsh_btn);
                            // Each bind installs a new listener that captures this row's item and
                            // its two EditTexts, so a click submits for the item that this row
                            // most recently bound as approved.
                            mSh.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // Emptiness is checked before equality, so two blank fields
                                    // get the empty-password toast instead of passing the match
                                    // test, while "abc" and "abd" get the mismatch toast.
                                    if (!mPass.getText().toString().isEmpty()
                                            && !mNextPass.getText().toString().isEmpty())
                                    {
                                        if (mPass.getText().toString().equals(
                                                mNextPass.getText().toString()))
                                        {
                                            // Sends the token, the item id, both password entries
                                            // and the item's area. The reply comes back to getData
                                            // or fail under the set-password URL.
                                            mDataPresenter.loadDataPost(
                                                    AgentShActivity.this,
                                                    "https://api.example/mobile.php?s=/MoneyLogtwo/apiagentStatus",
                                                    RequestParams.agentSetPass(
                                                            UserInfo.getMmtoken(mContext)
                                                    , item.getId()
                                                    , Util.mGetText(mPass)
                                                    , Util.mGetText(mNextPass)
                                                    , item.getAgent_area()),
                                                    true);
                                        }
                                        else
                                        {
                                            ToastUtil.toast(mContext, "两次密码不一致");
                                        }
                                    }
                                    else
                                    {
                                        ToastUtil.toast(mContext, "密码不能为空");
                                    }
                                }
                            });
                        }
                        else if (item.getStatus().equals("3"))
                        {
                            jj.setVisibility(View.VISIBLE);
                        }
                    }
                };
        mAshListview.setAdapter(mCommonAdapter);
    }

    /**
     * Routes a success reply by its URL. The status reply is parsed into AgentBean and drives the
     * list, and the set-password reply opens the dialog; a URL that matches neither case is
     * ignored.
     */
    @Override
    public void getData(String json, String url)
    {
        try
        {
            switch (url)
            {
                //判断是否申请了代理
                case "https://api.example/mobile.php?s=/MoneyLogtwo/apiagentStatusis":
                    // A parse failure that surfaces as IOException skips the list update below and
                    // goes to the catch, leaving mAgentList as it was.
                    mAgentBean = JsonUtil.toObjectByJson(json, AgentBean.class);
                    mAgentList = mAgentBean.getData();
                    mAshStatusText.setText("您的申请结果如下");
                    initAdapter();
                    break;
                case "https://api.example/mobile.php?s=/MoneyLogtwo/apiagentStatus":
                    mPwDialog.mShowQuit("登陆密码设置成功!", "取消", "去登陆");
                    break;
            }
        } catch (IOException e)
        {
            // The empty view takes the list's place, and a parse-failure toast follows.
            showEmptyView();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    /**
     * For the status query, any failure is shown as "not applied" with the empty view. A failed
     * password setting only toasts the server's message and keeps the typed entries.
     */
    @Override
    public void fail(CodeMsgBean bean, String url)
    {
        switch (url)
        {
            case "https://api.example/mobile.php?s=/MoneyLogtwo/apiagentStatusis":
                mAshStatusText.setText("您未申请区域代理");
                showEmptyView();
                break;
            case "https://api.example/mobile.php?s=/MoneyLogtwo/apiagentStatus":
                ToastUtil.toast(mContext, bean.getMsg());
                break;
        }
    }

    /**
     * Handles both requests alike: only the message is toasted, with no empty view, so a status
     * query that errors leaves the screen unchanged.
     */
    @Override
    public void error(String msg, String url)
    {
        ToastUtil.toast(mContext, msg);
    }

    /**
     * Left empty, so this screen adds nothing of its own when a request starts or ends.
     */
    @Override
    public void showLoading(String msg)
    {

    }

    @Override
    public void hideLoading(String msg)
    {

    }

}
