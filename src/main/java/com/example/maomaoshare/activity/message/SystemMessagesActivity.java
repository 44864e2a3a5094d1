/*
 * Shows the user's system messages as a paged list, turns each message into text whose clickable
 * parts open wallet, friend or shop screens, and lets the user delete checked messages or clear
 * them all. onCreate sends the first page request through DataPresenter; every response comes back
 * to getData keyed by its request URL, and list pages are appended to mDataBeanAllList, the list
 * the CommonAdapter renders. Scrolling to the end calls onLoad, which bumps page and requests
 * again. Edit mode is shared state: mOperate decides in convert whether checkboxes show, and
 * checked rows record message ids in mMap by position, which the delete confirm and the delete
 * response both read.
 */
package com.example.maomaoshare.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.SellerInfoBean;
import com.example.bean.SellerListBean;
import com.example.bean.SystemBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.nearbyseller.SellerDetailActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity;
import com.example.maomaoshare.activity.wallet.AccountDetailActivity;
import com.example.maomaoshare.activity.wallet.ShareDetailActivity;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */
@MView(R.layout.activity_system)
public class SystemMessagesActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener {
    /**
     * These fields are assigned only by the view binder; initView and the handlers dereference
     * them without checks, so binding must have happened before they run.
     */
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_system_listview)
    MyListView mSystemListview;
    @Bind(R.id.m_system_loadmorescrollview)
    LoadMoreScrollView mSystemLoadMoreScrollView;
    /**
     * Clear-all button; the editor toggle shows it when edit mode turns on and hides it when edit
     * mode turns off.
     */
    @Bind(R.id.m_system_all)
    Button mSystemAll;
    @Bind(R.id.m_system_editor)
    Button mSystemEditor;
    @Bind(R.id.m_system_delete)
    Button mSystemDelete;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    /**
     * Footer text that follows the load state: loading while a request is out, pull-up to load
     * after onLoad, and all loaded once has_more is false.
     */
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_system_alllayout)
    RelativeLayout mSystemAlllayout;
    /**
     * Set to this in onCreate so the anonymous listeners and span classes can use the activity as
     * a Context for toasts, intents and UserInfo.
     */
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Zero-based page number sent with each list request; only onLoad increments it, and getData
     * treats 0 as the first page.
     */
    private int page = 0;

    /**
     * Last parsed list response; getData reads its has_more flag after each page to decide whether
     * loading stops.
     */
    private SystemBean mSystemBean = null;
    /**
     * Items of the most recent page only, replaced on every list response and reversed in place
     * before being appended to the full list.
     */
    private List<SystemBean.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Every item loaded so far; this is the list handed to the adapter, so appends, removals and
     * clears here show once notifyDataSetChanged is called.
     */
    private List<SystemBean.DataBean> mDataBeanAllList = new ArrayList<>();
    //  注意keySet可以返回Map的里面的key值的集合，values可以返回Map里面的value值集合，keySet是要找到key后才能找value
    private Map<String, String> mMap = new HashMap<>();
    /**
     * Comma-separated message ids sent by the delete request; rebuilt from mMap on each confirm
     * and reset after a successful delete.
     */
    private String mStringStr = "";
    /**
     * Null until initAdapter runs on the first non-empty page, which is why the edit toggle, the
     * clear-all response and later pages check it before use.
     */
    private CommonAdapter<SystemBean.DataBean> mCommonAdapter = null;
    /**
     * Shared builder that convert replaces for each row; the row's TextView keeps the instance it
     * was given, so replacing the field does not disturb rows already bound.
     */
    private SpannableStringBuilder mSpannableStringBuilder = null;
    private String mTypeOne = "商家";
    private String mTypeTwo = "关联人";
    private String mTypeThree = "收款";
    private String mTypeFour = "付款";
    // 是否处于编辑状态
    private boolean mOperate = false;
    // 是否全选
    private boolean mAll = false;
    /**
     * When true, convert forces each bound checkbox to mAll; set after a successful delete and
     * cleared once the last position is bound, so rows shifted by the removal lose stale check
     * marks.
     */
    private boolean mIsNo = false;

    /**
     * Reused by every span click handler to build the screen it starts.
     */
    private Intent mIntent = null;
    /**
     * Built from the shop-info response and passed to SellerDetailActivity together with
     * mSellerInfoBean's image path.
     */
    private SellerListBean.ListBean mListBean = null;
    private SellerInfoBean mSellerInfoBean = null;
    /**
     * One confirmation dialog shared by clear-all and delete; each click sets its own sure
     * listener on it before showing the question.
     */
    private PwDialog mPwDialog = null;

    /**
     * Hands BaseActivity the outer layout bound to m_system_alllayout.
     */
    @Override
    public View getRootView() {
        return mSystemAlllayout;
    }

    /**
     * initView must come before initHttp because the request goes through mDataPresenter, which
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("系统消息");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The presenter gets this activity as its DataView, so results come back through getData,
        // fail and error.
        mDataPresenter = new DataPresenterImpl(this);

        // Registers onLoad as the callback for when the scroll view asks for more data.
        mSystemLoadMoreScrollView.setOnLoadMoreListener(this);

        mPwDialog = new PwDialog(this);
        // Stores "0" as the unread-message value for this user as soon as the screen opens, before
        // any message has loaded.
        UserInfo.setUnReadMessage(mContext, "0");
    }

    /**
     * Requests the current page with the user's token; page is sent as its decimal string, so page
     * 2 goes out as "2". The response reaches getData under the same URL, which is how getData
     * tells list pages apart from other replies.
     */
    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Msgtwo/apitalkTo", RequestParams.getMessage(UserInfo.getMmtoken(mContext),
                page + ""), true);
    }

    /**
     * Single handler for back, clear-all, delete and edit; the binder attaches it to all four
     * views.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_system_all, R.id.m_system_delete, R.id.m_system_editor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_system_editor:
                //判断编辑按钮是否已经点击
                if (mOperate) {
                    mOperate = false;
                    mSystemAll.setVisibility(View.GONE);
                    mSystemDelete.setVisibility(View.GONE);
                } else {
                    mOperate = true;
                    mSystemAll.setVisibility(View.VISIBLE);
                    mSystemDelete.setVisibility(View.VISIBLE);
                }
                // Rebinding the visible rows makes convert show or hide checkboxes to match
                // mOperate; leaving edit mode also unchecks them, which writes empty values into
                // mMap through the checkbox listener.
                if (mCommonAdapter != null) {
                    mCommonAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.m_system_all:
                // The request is sent only when the user confirms; the cancel callback does
                // nothing.
                mPwDialog.mShowQuit("确定清空所有消息?", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // Clear-all sends only the token; the local list is emptied when the
                        // success response reaches getData, not here, so a failed request leaves
                        // the list on screen.
                        mDataPresenter.loadDataPost(SystemMessagesActivity.this, "https://shop.example/mobile.php?s=/Msgtwo/apidelallmsg", RequestParams.mMtoken(UserInfo.getMmtoken(mContext)), true);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_system_delete:
                mPwDialog.mShowQuit("确定删除消息?", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // Reset first so ids from an earlier attempt are not sent again.
                        mStringStr = "";
                        // Unchecked rows hold an empty string in mMap and are skipped; ids follow
                        // HashMap iteration order, not list order. Example: values "12", "" and
                        // "15" build "12,15,".
                        for (String str : mMap.values()) {
                            if (!str.isEmpty()) {
                                mStringStr += (str + ",");
                            }
                        }
                        // Drops the trailing comma, so "12,15," becomes "12,15"; when nothing is
                        // checked the string stays empty and only a toast is shown, with no
                        // request.
                        if (mStringStr.length() > 0) {
                            mStringStr = mStringStr.substring(0, mStringStr.length() - 1);
                            mDataPresenter.loadDataPost(SystemMessagesActivity.this, "https://shop.example/mobile.php?s=/Msgtwo/apidelmsg", RequestParams.deleteMessage(UserInfo.getMmtoken(mContext), mStringStr), true);
                        } else {
                            ToastUtil.toast(mContext, "请选择需要删除的消息");
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void showLoading(String url) {

    }

    /**
     * Dispatches on the URL the request was sent with; each case acts on the body of a successful
     * response.
     */
    @Override
    public void getData(String data, String urlType) {
        try {
            switch (urlType) {
                // 获取系统消息
                case "https://shop.example/mobile.php?s=/Msgtwo/apitalkTo":
                    // Runs before the body is parsed, so it happens even for an empty page or the
                    // last page; stopLoading later calls endLoadMore when has_more is false.
                    mSystemLoadMoreScrollView.startLoadMore();
                    mSystemBean = JsonUtil.toObjectByJson(data, SystemBean.class);
                    // The parsed page becomes the current page; the previous page's list object is
                    // simply replaced.
                    mDataBeanList = mSystemBean.getData();
                    // 倒序
                    Collections.reverse(mDataBeanList);
                    // The first page decides between the empty view and a fresh adapter; later
                    // pages only append.
                    if (0 == page) {
                        // An empty first page shows the empty view and returns before any adapter
                        // exists, so mCommonAdapter stays null until a later non-empty response.
                        if (mDataBeanList.size() < 1) {
                            showEmptyView();
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        // The first page goes into the shared list before initAdapter, which is
                        // given that same list.
                        mDataBeanAllList.addAll(mDataBeanList);
                        // When the server reports no further page, stopLoading switches the footer
                        // to the all-loaded text and calls endLoadMore on the scroll view.
                        if (!mSystemBean.isHas_more()) {
                            stopLoading();
                        }
                        initAdapter();
                    } else {
                        // Each page is reversed on its own before being appended after earlier
                        // pages: pages [a, b] and [c, d] display as b, a, d, c.
                        mDataBeanAllList.addAll(mDataBeanList);
                        if (!mSystemBean.isHas_more()) {
                            stopLoading();
                        }
                        // Later pages append to the list the adapter holds; the adapter is built
                        // here if the first page was empty.
                        if (mCommonAdapter == null) {
                            initAdapter();
                        } else {
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "https://shop.example/mobile.php?s=/Msgtwo/apidelmsg":
                    ToastUtil.toast(mContext, "删除成功");
                    // 只删除选中的条目，从后往前删以免下标错位
                    List<Integer> positions = new ArrayList<>();
                    // Keys are adapter positions stored as strings by the checkbox listener; a
                    // non-empty value means the row was checked when last bound or toggled.
                    for (Map.Entry<String, String> entry : mMap.entrySet()) {
                        if (!entry.getValue().isEmpty()) {
                            positions.add(Integer.parseInt(entry.getKey()));
                        }
                    }
                    Collections.sort(positions, Collections.<Integer>reverseOrder());
                    // position is an int, so remove(int) removes by index; an Integer here would
                    // call remove(Object) and match nothing. Example: checked positions 1 and 3 in
                    // a five-item list sort to [3, 1], and removing 3 first keeps index 1 on the
                    // intended item.
                    for (int position : positions) {
                        mDataBeanAllList.remove(position);
                    }
                    // Selection state is reset so the next delete starts from an empty map.
                    mStringStr = "";
                    mMap.clear();
                    // mIsNo with mAll false makes the next binding pass uncheck every bound
                    // checkbox until the last position is reached.
                    mIsNo = true;
                    mAll = false;
                    mCommonAdapter.notifyDataSetChanged();
                    break;
                // Clear-all success empties the shared list and the selection and shows the empty
                // view; the adapter can still be null if no page was ever shown, hence the check.
                case "https://shop.example/mobile.php?s=/Msgtwo/apidelallmsg":
                    ToastUtil.toast(mContext, "清空成功");
                    mDataBeanAllList.clear();
                    mMap.clear();
                    if (mCommonAdapter != null) {
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    showEmptyView();
                    break;
                // Reply to a seller link tap: nine shop fields are copied into a
                // SellerListBean.ListBean, which is passed to SellerDetailActivity as extra "bean"
                // with the image path as extra "img".
                case "https://shop.example/mobile.php?s=/Baobiaotwo/apishopinfo":
                    mSellerInfoBean = JsonUtil.toObjectByJson(data, SellerInfoBean.class);
                    mListBean = new SellerListBean.ListBean();
                    mListBean.setLicense_area(mSellerInfoBean.getList().getLicense_area());
                    mListBean.setLicense_address(mSellerInfoBean.getList().getLicense_address());
                    mListBean.setCom(mSellerInfoBean.getList().getCom());
                    mListBean.setSeller_img(mSellerInfoBean.getList().getSeller_img());
                    mListBean.setId(mSellerInfoBean.getList().getId());
                    mListBean.setUsername(mSellerInfoBean.getList().getUsername());
                    mListBean.setLat(mSellerInfoBean.getList().getLat());
                    mListBean.setLng(mSellerInfoBean.getList().getLng());
                    mListBean.setMobile(mSellerInfoBean.getList().getMobile());
                    Intent intent = new Intent(mContext, SellerDetailActivity.class);
                    intent.putExtra("bean", mListBean);
                    intent.putExtra("img", mSellerInfoBean.getImgpath());
                    startActivity(intent);
                    break;
            }
        } catch (IOException e) {
            // A parse error surfacing as IOException is only printed; the rest of that case is
            // skipped and the list stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 初始化ListView数据
     */
    private void initAdapter() {
        // The adapter is given mDataBeanAllList, so getData only has to change that list and call
        // notifyDataSetChanged.
        mCommonAdapter = new CommonAdapter<SystemBean.DataBean>(mContext, mDataBeanAllList, R.layout.item_system) {
            @Override
            public void convert(final ViewHolder helper, final SystemBean.DataBean item) {
                helper.setText(R.id.m_item_time, TimeUtils.getTimeToSWXW(item.getW_time()));
                final CheckBox checkBoxBox = (CheckBox) helper.getView(R.id.m_item_system_checkbox);
                TextView mItemSystemText = (TextView) helper.getView(R.id.m_item_system_text);
                // The listener is installed before the check state is set below, so those
                // setChecked calls also update mMap: a change to checked stores the item id under
                // the row position, a change to unchecked stores an empty string.
                checkBoxBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            checkBoxBox.setChecked(true);
                            // Keys are positions, not ids, so toggling the same row overwrites its
                            // earlier entry.
                            mMap.put(String.valueOf(helper.getPosition()), item.getId());
                        } else {
                            checkBoxBox.setChecked(false);
                            mMap.put(String.valueOf(helper.getPosition()), "");
                        }
                    }
                });

                // Outside edit mode the box is unchecked as well as hidden, so leaving edit mode
                // clears the selection for each row that gets bound.
                if (mOperate) {
                    checkBoxBox.setVisibility(View.VISIBLE);
                } else {
                    checkBoxBox.setChecked(false);
                    checkBoxBox.setVisibility(View.GONE);
                }

                // 判断全选
                if (mIsNo) {
                    if (mAll) {
                        checkBoxBox.setChecked(true);
                    } else {
                        checkBoxBox.setChecked(false);
                    }
                    // Binding the last position ends the forced pass; rows bound after that keep
                    // their own state. Example: with 10 items, binding position 9 clears mIsNo.
                    if (helper.getPosition() == mDataBeanAllList.size() - 1){
                        mIsNo = false;
                    }
                }

                // Util.mMessageType turns the content into a list; element 0 is the message type
                // that picks the branch below and the later elements are pieces placed into the
                // text.
                List<String> stringList = Util.mMessageType(item.getContent());
                if (stringList.get(0).equals("message_shareincome")) { // 商家给予的收入
                    // Example: name "Ann" and amount "5" give "商家:Ann", a line break, then "给予的收入
                    // 5 点击查看". The prefix "商家:" is 3 characters, so the name spans [3, 6), and the
                    // last 4 characters are the link text.
                    String sellerStr = "商家:" + stringList.get(2) + "\n给予的收入 " + stringList.get(3) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(sellerStr);
                    // Name and trailing link are both colored, and the clickable spans use the
                    // same ranges, so the colored text is what responds to taps.
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            3, 3 + stringList.get(2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            sellerStr.length() - 4, sellerStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Element 1 is the id the seller link uses; element 2 is the displayed name
                    // and element 3 the amount.
                    mSpannableStringBuilder.setSpan(new SellerInfo(stringList.get(1)),
                            3, 3 + stringList.get(2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new WdzIncome(), sellerStr.length() - 4,
                            sellerStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    // LinkMovementMethod is what makes the ClickableSpans receive taps; without it
                    // the text would be colored but not clickable.
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_glr")) { // 关联人给予的收入
                    // Same layout as the seller case, but the prefix "关联人:" is 4 characters, so
                    // the name spans start at 4.
                    String relatedStr = "关联人:" + stringList.get(2) + "\n给予的收入 " + stringList.get(3) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(relatedStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            4, 4 + stringList.get(2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            relatedStr.length() - 4, relatedStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new SellerInfo(stringList.get(1)),
                            4, 4 + stringList.get(2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new WdzIncome(), relatedStr.length() - 4,
                            relatedStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_tjr")) { // 推荐人给予的收入
                    // Prefix "推荐人:" is also 4 characters, matching the offsets used here.
                    String recommendStr = "推荐人:" + stringList.get(2) + "\n给予的收入 " + stringList.get(3) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(recommendStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            4, 4 + stringList.get(2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            recommendStr.length() - 4, recommendStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new SellerInfo(stringList.get(1)),
                            4, 4 + stringList.get(2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new WdzIncome(), recommendStr.length() - 4,
                            recommendStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_shoukuan")) { // 查看余额收入点击事件
                    // Two pieces are joined with no separator before " 点击查看"; only the final 4
                    // characters, the link text, are colored and clickable, and they open the
                    // balance detail screen.
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_payye")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_payshare")) { // 查看我的收入点击事件
                    // This type links to WdzIncome, the coupon_money detail screen, rather than
                    // the balance screen.
                    String distributionStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(distributionStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            distributionStr.length() - 4, distributionStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new WdzIncome(), distributionStr.length() - 4,
                            distributionStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_scan")) { // 查看关联人点击事件
                    // The last 6 characters of the suffix are "{扫过我的}", so length − 6 starts the
                    // span at the opening brace; that span opens the friends screen.
                    String manageStr = stringList.get(1) + " 请查看{扫过我的}";
                    mSpannableStringBuilder = new SpannableStringBuilder(manageStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            manageStr.length() - 6, manageStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new GuanLianRen(), manageStr.length() - 6,
                            manageStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_wxpay")) { // 查看余额收入点击事件
                    String wxpayStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(wxpayStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            wxpayStr.length() - 4, wxpayStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), wxpayStr.length() - 4,
                            wxpayStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_tx")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_sctk")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_hzzh")) {
                    // This type shows its text plain, with no span and no movement method.
                    mItemSystemText.setText(stringList.get(1));
                } else if (stringList.get(0).equals("message_sjbjdtk")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_shopfuser")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_minefuser")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_hhrjl")) { // 查看我的收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new WdzIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_zrhzzh")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_dsfcz")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_jfmc")) {
                    // The three message_jf types show their two pieces joined as plain text
                    // without a link.
                    String incomeStr = stringList.get(1) + stringList.get(2);
                    mItemSystemText.setText(incomeStr);
                } else if (stringList.get(0).equals("message_jfmd")) {
                    String incomeStr = stringList.get(1) + stringList.get(2);
                    mItemSystemText.setText(incomeStr);
                } else if (stringList.get(0).equals("message_jf")) {
                    String incomeStr = stringList.get(1) + stringList.get(2);
                    mItemSystemText.setText(incomeStr);
                } else if (stringList.get(0).equals("message_zrje")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_zdzr")) { // 查看可用额点击事件
                    // The only type linked to KyIncome, which opens the detail screen for
                    // coupon_money2.
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new KyIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_wtjdrjydfr")) { // 查看我的收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new WdzIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_gwdtjrfr")) { // 查看我的收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new WdzIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_hzrjl")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_hzzhzc")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_ddtk")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_hfczsb")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + stringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_hykcz")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_yhcz")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_cjhdxj")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                } else if (stringList.get(0).equals("message_zhifubao")) { // 查看余额收入点击事件
                    String incomeStr = stringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(incomeStr);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)),
                            incomeStr.length() - 4, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), incomeStr.length() - 4,
                            incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemSystemText.setText(mSpannableStringBuilder);
                    mItemSystemText.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemSystemText.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                }
            }
        };
        // Attaching the adapter shows the rows of mDataBeanAllList loaded so far.
        mSystemListview.setAdapter(mCommonAdapter);
    }

    /**
     * A server-reported failure for any request only toasts its message; list, selection and page
     * are left as they are.
     */
    @Override
    public void fail(CodeMsgBean messageBean, String urlType) {
        ToastUtil.toast(mContext, messageBean.getMsg());
    }

    /**
     * Other request errors are shown as a toast with the given text.
     */
    @Override
    public void error(String msg, String urlType) {
        ToastUtil.toast(mContext, msg);
    }

    // 加载数据 并且停止加载数据动画
    @Override
    public void onLoad() {
        // The progress bar is hidden and the footer reset, but initHttp runs right after and shows
        // the bar again with the loading text.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        // page moves forward before the request, so the call after page 0 asks for page 1.
        page++;
        initHttp();
    }

    // 停止加载数据 静止动画
    private void stopLoading() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("数据已全部加载");
        // Reached only from a list response whose has_more is false.
        mSystemLoadMoreScrollView.endLoadMore();
    }

    // 商家点击事件
    private class SellerInfo extends ClickableSpan {
        /**
         * Seller id taken from element 1 of the parsed content.
         */
        String mId = "";

        private SellerInfo(String id) {
            mId = id;
        }

        @Override
        public void onClick(View widget) {
            // The id "00000" starts SMainActivity directly; any other id first fetches the shop
            // info, and the seller detail screen opens from getData once that reply arrives.
            if (mId.equals("00000")) {
                mIntent = new Intent(mContext, SMainActivity.class);
                startActivity(mIntent);
            } else {
                mDataPresenter.loadDataPost(SystemMessagesActivity.this, "https://shop.example/mobile.php?s=/Baobiaotwo/apishopinfo", RequestParams.getSellerInfo(mId), true);
            }
        }

        /**
         * Being empty skips ClickableSpan's default underline and link color, so the
         * ForegroundColorSpan on the same range decides how the link looks; the other span classes
         * do the same.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    // 余额收入点击事件
    private class YuEIncome extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Starts AccountDetailActivity with an empty "type" extra; most balance-style message
            // types in convert link here.
            mIntent = new Intent(mContext, AccountDetailActivity.class);
            mIntent.putExtra("type", "");
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    // 可用额点击事件
    private class KyIncome extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Differs from WdzIncome only in the account_type extra, coupon_money2 instead of
            // coupon_money, for the same ShareDetailActivity.
            mIntent = new Intent(mContext, ShareDetailActivity.class);
            mIntent.putExtra("account_type", "coupon_money2");
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    // 我的收入点击事件
    private class WdzIncome extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            mIntent = new Intent(mContext, ShareDetailActivity.class);
            mIntent.putExtra("account_type", "coupon_money");
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    // 关联人点击事件
    private class GuanLianRen extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Opens the friends list with no extras.
            mIntent = new Intent(mContext, MyFriendActivity.class);
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

}
