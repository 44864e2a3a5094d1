/*
 * Shows the signed-in user's real-name verification status and lets them set a custom name and
 * choose whether their phone number is shown. onCreate posts the token to the apiapproveinfo
 * endpoint, then getData parses the reply into mRealNameBean and setView fills the labels by
 * status code (2001 not applied, 2002 under review, 2003 verified, 2004 failed). Clicks are
 * ignored until that reply arrives. After that they either open RealNameActivity with the bean and
 * code, or post to apiapprove, whose successful reply commits the values held in mSentMemo and
 * mSentHidden. Returning from RealNameActivity with request code 2001 or 2004 and result 0 fetches
 * the status again.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_personal)
public class PersonalActivity extends BaseActivity implements DataView {
	@Bind(R.id.m_actionbar_title)
	TextView mActionbarTitle;
	@Bind(R.id.m_personal_mobile)
	TextView mPersonalMobile;
	@Bind(R.id.m_personal_status)
	TextView mPersonalStatus;
	@Bind(R.id.m_personal_title)
	TextView mPersonalTitle;
	@Bind(R.id.m_personal_name)
	TextView mPersonalName;
	@Bind(R.id.m_personal_status_two)
	TextView mPersonalStatusTwo;
	@Bind(R.id.m_personal_card)
	TextView mPersonalCard;
	@Bind(R.id.m_personal_zdync)
	EditText mPersonalZdync;
	@Bind(R.id.m_personal_scrollview)
	ScrollView mPersonalScrollview;
	@Bind(R.id.m_personal_to)
	TextView mPersonalTo;
	@Bind(R.id.m_personal_mobile_show)
	Button mPersonalMobileShow;

	private Context mContext = null;
	/**
	 * Null until the first apiapproveinfo reply is parsed; onClick relies on that to block every
	 * action except back.
	 */
	private RealNameBean mRealNameBean = null;
	private DataPresenter mDataPresenter = null;
	private Intent mIntent = null;
	private LoadingUtil mLoadingUtil = null;
	/**
	 * The what code of the delayed message posted for an unchanged name; handler compares against
	 * it before closing the dialog.
	 */
	private int MSG_DISMISS_DIALOG = 0;
	/**
	 * "1" means the phone number is shown and "0" means hidden. setView sets it from the server
	 * flag, and getData sets it to the value that was sent once the server accepts it.
	 */
	private String mMobileHidden = "1";// 默认是显示
	/** Custom name the server currently holds for a verified user. */
	private String mMemo = null;
	/** Custom name and visibility flag carried by the last apiapprove request. */
	private String mSentMemo = null;
	/**
	 * Copied into mMobileHidden only by getData's apiapprove branch, so a failed request leaves
	 * the shown visibility state unchanged.
	 */
	private String mSentHidden = "1";


	/**
	 * Hands BaseActivity the scroll view as this screen's root view.
	 */
	@Override
	public View getRootView(){
		return mPersonalScrollview;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// initView must run before initHttp because the request goes through mDataPresenter, which
		// initView creates.
		initView();
		initHttp();
	}

	private void initView() {
		mActionbarTitle.setText("资料修改");
		// Replies arrive in getData keyed by request URL, so each endpoint this screen calls has
		// its own case there.
		mDataPresenter = new DataPresenterImpl(this);
		mLoadingUtil = new LoadingUtil();
		StatusBarUtil.mColorStyle(this, R.color.color_000000);
	}

	private void initHttp() {
		// The reply to this request is the only thing that sets mRealNameBean; onActivityResult
		// sends it again to refresh the status.
		mDataPresenter.loadDataPost(
				this,
				"https://appserver.example/mobile.php?s=/Usertwo/apiapproveinfo",
				RequestParams.getIsBingdingPhone(UserInfo
						.getMmtoken(mContext)), true);
	}

	/**
	 * Fills the status labels from mRealNameBean.getCode(); any other code leaves them as the
	 * layout set them. Only the 2003 branch shows the name, phone number, ID card and stored memo,
	 * and it records that memo in mMemo for the save comparison.
	 */
	private void setView() {
		// 显示隐藏
		if(mRealNameBean.getData().getIs_mobile_hidden().equals("0")){
			mMobileHidden = "0";
			mPersonalMobileShow.setText("已隐藏");
		}
		if (mRealNameBean.getCode().equals("2001")) {
			mPersonalStatus.setText("(未申请实名认证)");
			mPersonalTitle.setText("未申请实名认证");

			mPersonalStatusTwo.setText("(未申请实名认证)");
			mPersonalTo.setText("申请实名认证");

		} else if (mRealNameBean.getCode().equals("2002")) {
			mPersonalStatus.setText("(实名认证审核中)");
			mPersonalTitle.setText("实名认证审核中");

			mPersonalStatusTwo.setText("(实名认证审核中)");
			mPersonalTo.setText("实名认证审核中");

			// Under review the custom-name field cannot take focus, so it cannot be typed into,
			// though taps still reach onClick.
			mPersonalZdync.setFocusable(false);
		} else if (mRealNameBean.getCode().equals("2003")) {
			mPersonalStatus.setText("(已完成实名认证)");
			mPersonalTitle.setText("已完成实名认证");

			mPersonalStatusTwo.setText("(已完成实名认证)");
			mPersonalTo.setText("已完成实名认证");

			mPersonalName.setText(mRealNameBean.getData().getTruename());
			if(mMobileHidden.equals("1")){//显示
				mPersonalMobile.setText(mRealNameBean.getData().getMobile());
			}else{//隐藏
				mPersonalMobile.setText(Util.mHideMobile(mRealNameBean.getData().getMobile()));
			}

			mPersonalCard.setText(Util.mHideCard(mRealNameBean.getData().getCard_id()));
			mPersonalZdync.setText(mRealNameBean.getData().getMemo());
			mMemo = mRealNameBean.getData().getMemo();
		} else if (mRealNameBean.getCode().equals("2004")) {
			mPersonalZdync.setFocusable(false);
			mPersonalStatus.setText("(实名认证失败)");
			mPersonalTitle.setText("实名认证失败");

			mPersonalStatusTwo.setText("(实名认证失败)");
			mPersonalTo.setText("修改实名认证");
		}
	}

	/**
	 * Dispatches on the request URL. For apiapprove the reply body is not read: reaching the case
	 * counts as success and commits the sent values. The button label, the stored preference via
	 * UserInfo.setHideMobile and the shown number are then updated, and 设置成功 (set successfully) is
	 * toasted. If the apiapproveinfo reply fails to parse, 数据解析失败 (data parsing failed) is
	 * toasted.
	 */
	@Override
	public void getData(String mMsg, String mUrl) {
		try {
			switch (mUrl) {
				case "https://appserver.example/mobile.php?s=/Usertwo/apiapproveinfo":
					mRealNameBean = JsonUtil.toObjectByJson(mMsg,
							RealNameBean.class);
					setView();
					break;
				case "https://appserver.example/mobile.php?s=/Usertwo/apiapprove":
					// Committing the sent values only here means fail or error leave mMobileHidden
					// and mMemo untouched. For example, a toggle from "1" sends "0", and only
					// after this line does the button read 已隐藏 (hidden).
					mMobileHidden = mSentHidden;
					mMemo = mSentMemo;
					if (mMobileHidden.equals("1")) {
						mPersonalMobileShow.setText("已显示");
						UserInfo.setHideMobile(mContext, "1");
						// mRealNameBean is non-null here because onClick sends no apiapprove
						// request until the status reply has set it.
						mPersonalMobile.setText(mRealNameBean.getData().getMobile());

					} else {
						mPersonalMobileShow.setText("已隐藏");
						UserInfo.setHideMobile(mContext, "0");
						mPersonalMobile.setText(Util.mHideMobile(mRealNameBean.getData().getMobile()));

					}
					ToastUtil.toast(mContext,"设置成功");
					break;


			}
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtil.toast(mContext, "数据解析失败");
		}
	}

	@Override
	public void showLoading(String mUrl) {

	}

	@Override
	public void hideLoading(String mUrl) {

	}

	@Override
	public void fail(CodeMsgBean mCodeMsgBean, String mUrl) {
		// Shows the server's message and changes no state, so a rejected toggle or save leaves the
		// screen as it was.
		ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
	}

	@Override
	public void error(String mMsg, String mUrl) {
		ToastUtil.toast(mContext, mMsg);
	}

	@OnClick({R.id.m_actionbar_back, R.id.m_personal_title, R.id.m_personal_name,
			R.id.m_personal_to, R.id.m_personal_card, R.id.m_personal_btn, R.id.m_personal_zdync,R.id.m_personal_mobile_show})
	public void onClick(View view) {
		// Every branch except back dereferences mRealNameBean, so before the status reply arrives
		// only back does anything.
		if (mRealNameBean == null && view.getId() != R.id.m_actionbar_back) {
			return;
		}
		switch (view.getId()) {
			case R.id.m_actionbar_back:
				finish();
				break;
			case R.id.m_personal_title://申请详情页面
				mIntent = new Intent(this, RealNameActivity.class);
				mIntent.putExtra("bean", mRealNameBean);
				mIntent.putExtra("code", mRealNameBean.getCode());
				// The status code doubles as the request code, for example "2004" becomes 2004,
				// which onActivityResult checks to decide whether to reload.
				startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
				break;
			case R.id.m_personal_to://申请实名认证
				mIntent = new Intent(this, RealNameActivity.class);
				mIntent.putExtra("bean", mRealNameBean);
				mIntent.putExtra("code", mRealNameBean.getCode());
				startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
				break;
			case R.id.m_personal_name://修改姓名
				// Name, card and custom name open the verification form only while the status is
				// 2001 or 2004; under 2002 or 2003 the tap does nothing.
				if (mRealNameBean.getCode().equals("2001")
						|| mRealNameBean.getCode().equals("2004")) {
					mIntent = new Intent(this, RealNameActivity.class);
					mIntent.putExtra("bean", mRealNameBean);
					mIntent.putExtra("code", mRealNameBean.getCode());
					startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
				}
				break;
			case R.id.m_personal_card://修改身份证号
				if (mRealNameBean.getCode().equals("2001")
						|| mRealNameBean.getCode().equals("2004")) {
					mIntent = new Intent(this, RealNameActivity.class);
					mIntent.putExtra("bean", mRealNameBean);
					mIntent.putExtra("code", mRealNameBean.getCode());
					startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
				}
				break;
			case R.id.m_personal_zdync://自定义用户昵称
				if (mRealNameBean.getCode().equals("2001")
						|| mRealNameBean.getCode().equals("2004")) {
					mIntent = new Intent(this, RealNameActivity.class);
					mIntent.putExtra("bean", mRealNameBean);
					mIntent.putExtra("code", mRealNameBean.getCode());
					startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
				}
				break;
			case R.id.m_personal_btn://保存
				if (mRealNameBean.getCode().equals("2003")) {// 通过了实名认证
					String mCustomName = Util.mGetText(mPersonalZdync);
					// An unchanged name skips the request. The loading dialog shows, and handler
					// closes it with a success toast 2000 ms later.
					if (mCustomName.equals(mMemo)) {
						mLoadingUtil.showDialog(mContext);
						handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
					} else {
						// Recording what was sent lets getData commit it only if the server
						// accepts it; the current visibility goes along unchanged.
						mSentMemo = mCustomName;
						mSentHidden = mMobileHidden;
						mDataPresenter.loadDataPost(
								this,
								"https://appserver.example/mobile.php?s=/Usertwo/apiapprove",
								RequestParams.updateBaiZhu(UserInfo
										.getMmtoken(mContext), mCustomName,mMobileHidden ), true);
					}
				} else {
					ToastUtil.toast(mContext, "实名认证成功后才可以修改 自定义名称");
				}
				break;
			// The request carries the flipped value, which getData applies once the server accepts
			// it. The current custom name goes along because the same endpoint updates both.
			case R.id.m_personal_mobile_show://显示隐藏手机号码
				if(mMobileHidden.equals("1")){//显示了
					mSentHidden = "0";//隐藏
				}else{
					mSentHidden = "1";//显示
				}
				String mCustomName = Util.mGetText(mPersonalZdync);
				// Outside status 2003 the server's stored memo, when non-null, is sent instead of
				// the field text. The toggle then resends that memo and not whatever the field
				// holds.
				if (!mRealNameBean.getCode().equals("2003") && mRealNameBean.getData().getMemo() != null) {
					mCustomName = mRealNameBean.getData().getMemo();
				}
				mSentMemo = mCustomName;
				mDataPresenter.loadDataPost(
						this,
						"https://appserver.example/mobile.php?s=/Usertwo/apiapprove",
						RequestParams.updateBaiZhu(UserInfo
								.getMmtoken(mContext), mCustomName,mSentHidden ), true);
				break;
		}
	}

	/**
	 * Bound to the looper of the thread that creates the activity; it acts only on
	 * MSG_DISMISS_DIALOG.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (MSG_DISMISS_DIALOG == msg.what) {
				mLoadingUtil.dismissDialog();
				ToastUtil.toast(mContext, "修改用户备注名称成功");
			}
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only for request codes 2001 and 2004 with result code 0, which is
		// RESULT_CANCELED. Other codes, including 2002 and 2003, keep the current data.
		if ((requestCode == Integer.parseInt("2001") || requestCode == Integer.parseInt("2004"))
				&& resultCode == 0) {
			initHttp();//申请认证状态 重新刷新数据
		}
	}

}
