/*
 * Holds static Android helpers and the shared constant keys, codes and message texts the rest of
 * the app uses. The helpers cover input checks that show a toast on failure, number and string
 * formatting, bitmap loading and conversion, network and installed-app checks, screen-based
 * sizing, file paths, and a message classifier. mMessageType is the largest part: it compares the
 * start of a message text against the text constants through head, then cuts fields out by
 * searching for markers such as "<", ">", "+" and "￥". All methods are static, and the only field
 * any of them writes is mResult, which getRandom resets on each call.
 */
package com.example.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bean.CityBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.wxapi.WxPayMD5;
import com.example.utils.http.JsonUtil;
import com.example.utils.image.ImageFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
	/**
	 * Key and value strings below are used as intent extras or preference keys; only their exact
	 * text matters, so changing one breaks any reader that looks it up by the old text.
	 */
	public final static String PUBLIC_WEB_VIEW_URL = "public_url";                                                  //获取跳转url
	public final static String PUBLIC_WEB_VIEW_TITLE = "public_title";                                              // 获取标题
	public final static String SHARE_WEB_VIEW_URL = "share_url";
	public final static String VALUE_TWO = "value_two";                                               //保存密码输入习惯值
	public final static String VALUE_ONE_TWO = "value_one_two";                                               //保存密码输入习惯值
	public final static String VALUE_ONE_ONE = "value_onex_VALUE_ONE_TWO";                                               //保存密码输入习惯值
	public final static String LEAST_ONEF_VALUE = "least_onef_value";                                               //原密码保存
	public final static String LEAST_TWOY_VALUE = "least_twoy_value";                                               //新密码保存
	public final static int REQUEST_PREVIEW_CODE = 20;
	public final static int REQUEST_CAMERA_CODE = 10;
	/**
	 * Eleven digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine more digits. For example
	 * "13812345678" matches and "16012345678" does not; matches() in isMobileRight requires the
	 * whole string to fit.
	 */
	public final static String MATCH_MOBILE = "[1][34578]\\d{9}";
	public static final String ZHIFUBAO = "ZFB";                           //支付方式
	public static final String WEIXIN = "app";                          //支付方式
	public static final String JQQD = "正在努力开发中,敬请期待...";                          //仅仅提示
	public static final String YUE = "money";                          //支付方式
	public static final String KEY_ONE = "key_one";                                // 1;
	public static final String KEY_TWO = "key_two";                                // 2;
	public final static String SK_SHARE_VALUE = "fx";
	public final static String SK_KEY = "sk_key";
	public final static String SK_GET_VALUE = "";								//获取形式
	public final static int iS_LOAD_IMG = -1;						//加载图片
	public final static int REQUESTCODE = 111;					//选择图片

	public final static String LEAST_KEY = "least_key";
	public final static String REALSELLER_TYPE = "type";

	/**
	 * Review status values ("0", "1", "2") followed by request kinds in the 100x range; the goods
	 * codes below use 101x, the hj codes 102x, and the real-name codes 200x, so the ranges do not
	 * overlap within each group.
	 */
	public final static String REALSELLER_SHZ = "0";
	public final static String REALSELLER_SHCG = "1";
	public final static String REALSELLER_SHSB = "2";
	public final static String REALSELLER_FRIST = "1001";
	public final static String REALSELLER_NO_FRIST = "1002";
	public final static String REALSELLER_UPDATE = "1003";

	public final static String REALGOODS_TYPE = "type_goods";
	public final static String REALHJ_TYPE = "type_hj";

	public final static String REALGOODS_FRIST = "1011";
	public final static String REALGOODS_NO_FRIST = "1012";
	public final static String REALGOODS_UPDATE = "1013";
	public final static String REALGOODS_XIAJIA = "1014";
	public final static String REALGOODS_SHANGJIA = "1015";
	public final static int REQUESTCODE_GOODS = 1016;

	public final static String REALHJ_FRIST = "1021";
	public final static String REALHJ_NO_FRIST = "1022";
	public final static String REALHJ_UPDATE = "1023";
	public final static int REQUESTCODE_HJ = 1024;


	public final static String REALNAME_WSH = "2001";
	public final static String REALNAME_SHZ = "2002";
	public final static String REALNAME_SHCG = "2003";
	public final static String REALNAME_SHSB = "2004";

	public final static String MMQ = "coupon_money3";
	public final static String FENHONG = "coupon_money2";
	public final static String SHANGJIN = "coupon_money";
	public final static String ERRORPASS_CODE = "1002";
	public final static String NOPASS_CODE = "1001";

	public final static int PUBLISH_DT = 104;
	public final static int BANK_ADD = 101;


	public final static int BANK_UPDATE = 102;					//修改银行卡

	public final static String MMTOKEN = "mmtoken";

	public final static int DELETE_FRIEND = 103;							//移除个人时候，通知更新

	public final static String BD = "bd";								//判断有是百度还是没有
	public final static String HOME_YES = "000";
	public final static String HOME_NO = "001";
	public final static String NO_SHOP_ID = "00000";

	/**
	 * The marker mMessageType looks for to recognise the print message; it must appear starting at
	 * index 1 of the content, for example after a leading "{" in {"code":200,...}.
	 */
	private static String mCode = "\"code\":200";
	public final static String mMessageZhiFuBao = "message_zhifubao";                        //支付宝
	public final static String mMessageZfbStr = "支付宝";                        //支付宝

	public final static String mMessageYhcz = "message_yhcz";                        //用户充值
	public final static String mMessageYhczStr = "用户充值";                        //用户充值

	public final static String mMessageHykcz = "message_hykcz";                        //会员卡充值
	public final static String mMessageHykczStr = "会员卡充值";                        //会员卡充值

	public final static String mMessageHfczsb = "message_hfczsb";                        //话费充值失败退款
	public final static String mMessageHfczsbtkStr = "话费充值失败退款";                        //话费充值失败退款

	public final static String mMessageDdtk = "message_ddtk";                        //订单退款
	public final static String mMessageDdtkStr = "订单退款";                        //订单退款

	public final static String mMessageHzzhzc = "message_hzzhzc";                        //合作账号转出到余额账户
	public final static String mMessageHzzhzcdyezhStr = "合作账户转出到余额账户";                        //合作账号转出到余额账户

	public final static String mMessageHhrjl = "message_hhrjl";                        //合伙人奖励
	public final static String mMessageHhrjlStr = "合伙人奖励";                        //合伙人奖励

	public final static String mMesaageWxappzfStr = "微信APP支付";                        //微信APP支付


	public final static String mMessageFkStr = "付款";                        //付款

	public final static String mMessageWtjdrjydfr = "message_wtjdrjydfr";                        //我推荐的人给予的分润
	public final static String mMessageWtjdrjydfrStr = "我推荐的人给予的分润";                        //我推荐的人给予的分润

	public final static String mMessageGwdtjrfr = "message_gwdtjrfr";                        //给我的推荐人分润
	public final static String mMessageGwdtjrdfrStr = "给我的推荐人分润";                        //给我的推荐人分润


	public final static String mMessageHzrjl = "message_hzrjl";                        //合作人奖励
	public final static String mMessageHzrjlStr = "合作人奖励";                        //合作人奖励

	public final static String mMessageSjbjdtk = "message_sjbjdtk";                        //商家暂时不能接单已退款
	public final static String mMessageSjzsbnjdytkStr = "商家暂时不能接单已退款";                        //商家暂时不能接单已退款

	public final static String mMessageSctk = "message_sctk";                        //商城退款
	public final static String mMessageSctkStr = "商城退款";                        //商城退款

	public final static String mMessageZrje = "message_zrje";                        //转入金额
	public final static String mMessageZrjeStr = "转入金额";                        //转入金额

	public final static String mMessageJfmc = "message_jfmc";                        //积分卖出
	public final static String mMessageJfmcStr = "积分卖出";                        //积分卖出

	public final static String mMessageJfmd = "message_jfmd";                        //积分买单结算退款
	public final static String mMessageJfmdjstkStr = "积分买单结算退款";                        //积分买单结算退款


	public final static String mMessageJf = "message_jf";                        //积分
	public final static String mMessageJfStr = "积分";                        //积分

	public final static String mMessageZdzr = "message_zdzr";                        //自动转入可用收入
	public final static String mMessageZdzrkysrStr = "自动转入可用收入";                        //自动转入可用收入

	public final static String mMessageTx = "message_tx";                        //提现
	public final static String mMessageTxStr = "提现";                        //提现


	public final static String mMessageGlr = "message_glr";                        //关联人
	public final static String mMessageGlrStr = "关联人";                        //关联人

	public final static String mMessageTjr = "message_tjr";                        //推荐人
	public final static String mMessageTjrStr = "推荐人";                        //推荐人


	public final static String mMessageHzzh = "message_hzzh";                        //合作账户
	public final static String mMessageHzzhStr = "合作账户";                        //合作账户


	public final static String mMessageZrhzzh = "message_zrhzzh";                        //转入合作账户
	public final static String mMessageZrhzzhStr = "转入合作账户";                        //转入合作账户


	public final static String mMessageSjStr = "商家";                        //商家
	public final static String mMessageSkStr = "收款";                        //收款


	public final static String mMessageScan = "message_scan";                        //扫码
	public final static String mMessagePayYe = "message_payye";                        //跟余额的对比查看
	public final static String mMessageShouKuan = "message_shoukuan";                        //收款
	public final static String mMessagePayShare = "message_payshare";                        //付款
	public final static String mMessageBlueBooth = "message_bluebooth";                        //蓝牙打印
	public final static String mMessageWxPay = "message_wxpay";                        //微信
	public final static String mMessageShopFUser = "message_shopfuser";                        //代金券使用完商家
	public final static String mMessageMineFUser = "message_minefuser";                        //代金券使用完商家返还
	public final static String mMessageCjhdxj = "message_cjhdxj";                        //抽奖获得现金
	public final static String mMessageCjhdxjStr = "抽奖获得现金";                        //抽奖获得现金



	public final static String mMessageShareIncome = "message_shareincome";                        //分享收益
	public final static String mMessageOther = "message_other";                        //其他
	public final static String mMessageZjdyhStr = "尊敬的用户";                        //尊敬的用户
	public final static String mMessageDsfcz = "message_dsfcz";                        //第三方充值
	public final static String mMessageDsfczStr = "第三方充值";                        //第三方充值

	public final static String mMessageDjqsywfhStr = "代金券使用完商家返还";                        //代金券使用完商家返还

	public final static String mMessageDjqsywsjStr = "代金券使用完商家";                        //代金券使用完商家



	public final static String JINYUNTONG="APIJYTpay";
	public final static String SHNUMBER="YOUR_MERCHANT_NUMBER";
	public final static String SHARE_TITLE="示例科技";

	public final static String SHARE_DESCRIPTION="示例科技";

	public final static String SHARE_URL="http://www.share-app.example";

	/**
	 * Pay result codes: 0 success, 1 fail, 2 cancel, 3 later.
	 */
	public final static int PAY_SUCCESS = 0;
	public final static int PAY_FAIL = 1;
	public final static int PAY_CANCEL = 2;
	public final static int PAY_LATER = 3;

	//  验证手机号
	public static boolean isMobileRight(Activity mActivity, String mMobile) {
		// Returns true only when the number is non-empty and matches MATCH_MOBILE; each failing
		// case shows its own toast and returns false. A null number throws, since isEmpty is
		// called on it directly.
		int iResult = -1;
		if (mMobile.isEmpty()) {
			ToastUtil.toast(mActivity, "手机号码不能为空");
			iResult = 1;
		} else if (!Pattern.compile(MATCH_MOBILE).matcher(mMobile).matches()) {
			ToastUtil.toast(mActivity, "手机号码格式不正确");
			iResult = 1;
		}
		return iResult == -1 ? true : false;
	}

	//  验证控件内容
	public static boolean mIsEmpty(Activity mActivity, TextView mTextView, String m) {
		// Returns true when the view's text is non-empty; when it is empty the given message m is
		// shown as a toast and false is returned.
		int iResult = -1;
		if (mTextView.getText().toString().isEmpty()) {
			ToastUtil.toast(mActivity, m);
			iResult = 1;
		}
		return iResult == -1 ? true : false;
	}


	// 获取控件输入内容
	public static String mGetText(TextView mTextView) {
		// Converts the view's CharSequence to a String; spans and styling are dropped.
		return mTextView.getText().toString();
	}

	/**
	 * 判断字符串类型：1 数字，2 单个字母，3 单个汉字，0 其他
	 *
	 * @param s
	 * @return
	 */
	public static int strigType(String s) {
		// Checks run in order digits, letter, Chinese character. "[0-9]*" allows zero digits, so
		// an empty string returns 1; the letter and character patterns match exactly one
		// character, so "ab" returns 0 and "a" returns 2.
		Pattern pattern = null;
		pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(s);
		if (isNum.matches()) {
			return 1;
		} else {
			pattern = Pattern.compile("[a-zA-Z]");
			isNum = pattern.matcher(s);
			if (isNum.matches()) {
				return 2;
			} else {
				pattern = Pattern.compile("[\u4e00-\u9fa5]");
				isNum = pattern.matcher(s);
				if (isNum.matches()) {
					return 3;
				} else
					return 0;
			}
		}
	}

	// 查找子串的出现次数
	public static int occurTimes(String source, String target) {
		// The -2 start value marks the first pass so the search begins at index 0; after each hit
		// the search restarts one character later, so overlapping matches count: occurTimes("aaa",
		// "aa") finds index 0 and index 1 and returns 2.
		int count = 0;
		int index = -2;
		while (index != -1) {
			if (index == -2) {
				index = -1;
			}
			index++;
			index = source.indexOf(target, index);
			if (index != -1) {
				count++;
			}
		}
		return count;
	}

	// 使用类Random的构造方法
	public static String mResult = "";

	/**
	 * Builds m decimal digits one at a time, each 0 to 9, so leading zeros stay (for example
	 * "0427" when m is 4) and m of 0 or less gives "". The result is also left in the shared
	 * static field mResult.
	 */
	public static String getRandom(int m) {
		SecureRandom ran = new SecureRandom();
		mResult = "";
		for (int i = 0; i < m; i++) {
			int result = ran.nextInt(10);    // 生成长度为m的随机数
			mResult += result;
		}
		return mResult;
	}

	//截取字符串 方法 保留小数点后四位
	public static String offLing(String m) {
		// Keeps at most four digits after the point: "12.345678" becomes "12.3456", "10.0" stays
		// "10.0". A whole number with no point is returned whole.
		int x = m.indexOf(".");
		return x == -1 ? m : m.substring(0, Math.min(x + 5, m.length()));
	}

	/**
	 * 生成随机字符串
	 *
	 * @return
	 */
	public static String genNonceStr() {
		// Randomness comes from 16 bytes drawn from SecureRandom; the returned text is whatever
		// WxPayMD5.getMessageDigest produces from those bytes.
		SecureRandom random = new SecureRandom();
		byte[] seed = new byte[16];
		random.nextBytes(seed);
		return WxPayMD5.getMessageDigest(seed);
	}

	/**
	 * Rounds b*p to a whole number using the float's decimal text: the integer part is kept when
	 * it is above 0 and the first decimal digit is under 5, otherwise one is added.
	 */
	public static float getValue(float b, float p) {
		// Float.toString always contains a ".", so the rounding branch below runs for every input.
		String c = String.valueOf(b * p);
		int index = c.indexOf(".");
		float result=b;
		if (index != -1) {
			String fAfter = c.substring(0, index);        //小数点前
			String lAfter = c.substring(index + 1, index + 2);    //小数点后一位

			// Worked cases: b=10, p=0.33 gives "3.3000002", integer 3 and digit 3, result 3.0;
			// p=0.36 gives "3.6", result 4.0; b=1, p=0.2 gives "0.2", integer 0 fails the first
			// test, result 1.0, so any product below 1 becomes 1.
			if (Integer.parseInt(fAfter) > 0 && Integer.parseInt(lAfter) < 5) {
				result= Float.parseFloat(fAfter);
			} else {
				result=Float.parseFloat("" + (Integer.parseInt(fAfter) + 1));
			}
		}
		return result;
	}


	/**
	 * Loads the file through ImageFactory.getBitmap, then passes that bitmap and 500 to
	 * ImageFactory.centerSquareScaleBitmap and returns its result.
	 */
	public static Bitmap getImgBitmap(String path) {
		Bitmap imagePath = ImageFactory.getBitmap(path);
		return ImageFactory.centerSquareScaleBitmap(imagePath, 500);
	}


	/**
	 * 获取网络图片
	 *
	 * @param imageUrl 图片网络地址
	 * @return Bitmap 返回位图
	 */
	public static Bitmap getWlBitmap(String imageUrl) {
		// Every exception, including a non-HTTP URL failing the HttpURLConnection cast, is caught
		// and printed, and null is returned. The download runs on the calling thread, so this must
		// not be called from the Android UI thread.
		Bitmap bitmap = null;
		try {
			URL url = new URL(imageUrl);
			URLConnection conn = url.openConnection();
			// getContentLength opens the connection itself and returns -1 when the server sends no
			// length; that is why the buffer size below only uses it when it is positive.
			int size = ((HttpURLConnection) conn).getContentLength();
			conn.connect();
			InputStream is = conn.getInputStream();
			// 长度未知时使用默认缓冲区大小
			BufferedInputStream bis = size > 0 ? new BufferedInputStream(is, size) : new BufferedInputStream(is);
			bitmap = BitmapFactory.decodeStream(bis);
			bis.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 把一个View控件视图转换为一个bitmap位图 ,传入的View视图
	 */
	public static Bitmap convertViewToBitmap(View view) {
		// UNSPECIFIED lets the view measure at its natural size; it has to be measured and laid
		// out before its drawing cache can be built, or the cache would be empty.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),    //规格大小
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		// The bitmap is the view's own drawing cache, not a copy, so it stays tied to that view
		// and can be null when the view cannot be cached.
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;                    //返回的是一个Bitmap缓冲位图
	}

	/**
	 * 位图转换成byte[]
	 */
	public static byte[] getBitmapByte(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();                        //把流数据写入到内存中的"字节数组",然后可以调用toByteArray()方法返回一个字节数组
		// JPEG at quality 100 keeps the most detail but has no alpha channel, so transparent
		// pixels do not survive the conversion.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);    //把位图压缩到指定的输出流（非阻塞）
		try {
			out.flush();    //内部IO,输出流的内容全部都提交到它所包含的底层流
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray still
		// returns the full compressed bytes after close.
		return out.toByteArray();    //返回一个新分配的字符数组的内容
	}

	/**
	 * 检查网络是否可用
	 *
	 * @param context
	 * @return
	 */
	public static boolean isConnected(Context context) {
		// True only when the connectivity service exists, there is an active network, and that
		// network reports both isConnected and state CONNECTED; every other case returns false.
		// Reading the active network needs the network-state permission.
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != connectivity) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (null != info && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	//拨打电话
	public static void callPhone(Activity mActivity, String m) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user must press call,
		// so no call permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + m));
		mActivity.startActivity(intent);
	}

	//获取城市
	public static CityBean getBeanCitys(Context mContext) {
		// Parses the asset text from getTCity into a CityBean with JsonUtil; an IOException from
		// parsing gives null.
		try {
			return JsonUtil.toObjectByJson(getTCity(mContext), CityBean.class);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * Reads the whole city.txt asset into one buffer sized by available() and decodes it with the
	 * platform default charset. Any exception, such as a missing asset, yields an empty string
	 * instead of throwing.
	 */
	public static String getTCity(Context context) {
		try {
			//获取assets资源管理器
			AssetManager assetManager = context.getAssets();
			//通过管理器打开文件并读取
			InputStream inputStream = assetManager.open("city.txt");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String area = new String(buffer);
			return area;
		} catch (Exception e) {
			return "";
		}
	}


	//获取手机状态栏高度
	public static int getStatusHeight(Context context) {
		// Looks up the framework's status_bar_height resource id by reflection on the internal
		// R$dimen class and converts it to pixels; if the lookup fails the value stays -1.
		int statusHeight = -1;
		try {
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height")
					.get(object).toString());
			statusHeight = context.getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.e("状态栏高度：" + statusHeight);
		// On API 21 and above the value is doubled before returning, so a failed lookup there
		// gives -2.
		if (Build.VERSION.SDK_INT >= 21) {
			return statusHeight * 2;
		}
		return statusHeight;
	}

	/**
	 * 描述：初始化旋转动画
	 *
	 * @param img the img
	 */
	public static void initFanZhaun(ImageView img, boolean isZhenZhuan, float bottomZ) {
		// getWidth and getHeight are 0 until the view has been laid out, so a call before layout
		// passes 0 for the centre and for bottomX.
		float touzhiWdith = img.getWidth() / 2.0f;
		float touzhiHeight = img.getHeight() / 2.0f;


		float bottomX = img.getHeight();


		RotateAnimation animation = null;
		animation = new RotateAnimation(
				touzhiWdith,
				touzhiHeight,
				isZhenZhuan,
				bottomX,
				bottomZ);
		// setFillAfter keeps the view in its end position once the animation finishes instead of
		// jumping back.
		animation.setFillAfter(true);
		img.startAnimation(animation);
	}

	/**
	 * 获取屏幕的宽
	 *
	 * @param activity
	 * @return
	 */
	public static int getWindowWidth(Activity activity) {
		// Uses the deprecated Display.getWidth, which reports the pixel width of the default
		// display as available to the app.
		WindowManager wm = activity.getWindowManager();
		return wm.getDefaultDisplay().getWidth();
	}

	/**
	 * 检查手机是否安装了指定应用
	 *
	 * @param pkg
	 * @return
	 */
	public static boolean isInstallByRead(String pkg) {
		// The only test is whether a directory path for the package exists under /data/data; no
		// package manager query is made.
		return new File("/data/data/" + pkg).exists();
	}

	/**
	 * 设置dialog 样式
	 */
	public static void setDialog(Dialog dialog, Activity mActivity) {
		// The transparent background leaves only the dialog's own layout visible; the window width
		// is then set to the full display width through the window's layout attributes.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager m = mActivity.getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		int dw = d.getWidth();
		d.getHeight();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
		p.width = dw; // 宽度为屏幕宽度
		dialog.getWindow().setAttributes(p);
	}

	/**
	 * Returns a new list on each call holding the two fixed menu labels, so callers may modify it
	 * freely.
	 */
	public static List<String> getDialogList() {
		List<String> m = new ArrayList<>();
		m.add("识别二维码");
		m.add("分享二维码");
		return m;
	}

	/**
	 * 检测微信客户端是否存在
	 */
	public static boolean isWeixinAvilible(Context context) {
		// Scans every installed package for the exact package name; on a match it returns true
		// quietly, otherwise it shows the no_wx string as a toast and returns false.
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				String packageName = packageInfos.get(i).packageName;
				if (packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		ToastUtil.toast(context, context.getResources().getString(R.string.no_wx));
		return false;
	}


	/**
	 * 检测QQ客户端是否存在
	 */
	public static boolean isQQClientAvailable(Context context) {
		// Same scan as isWeixinAvilible but for the QQ package name, with the no_qq string shown
		// as a toast when it is absent.
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				String packageName = packageInfos.get(i).packageName;
				if (packageName.equals("com.tencent.mobileqq")) {
					return true;
				}
			}
		}
		ToastUtil.toast(context, context.getResources().getString(R.string.no_qq));
		return false;
	}

	/**
	 * 获取版本号 在清单文件里面
	 */
	public static String getOldCode(Context mContext) {
		// This local mCode shadows the static mCode marker; it holds the manifest versionName, or
		// "" if the package lookup fails.
		String mCode = "";
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);
			mCode = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mCode;
	}

	/**
	 * Whether version is newer than oldVersion, compared number by number between the dots, so
	 * "1.10" is newer than "1.9" and "1.0.0" equals "1.0". A part that is not a number gives false.
	 */
	public static boolean isNewVersion(String version, String oldVersion) {
		String[] a = version.split("\\."), b = oldVersion.split("\\.");
		try {
			// Missing parts count as 0 and the first differing part decides: "2.1" against "2.0.5"
			// compares 2=2, then 1>0, so it returns true.
			for (int i = 0; i < Math.max(a.length, b.length); i++) {
				int d = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
				if (d != 0) {
					return d > 0;
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}

	//	subtract(a,b)两个参数的运算 ：a-b
	public static double sub(double v1, double v2) {
		// Going through Double.toString makes BigDecimal use the short decimal text instead of the
		// exact binary value, so sub(0.3, 0.1) returns 0.2 rather than 0.19999999999999998.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}


	/**
	 * Classifies a message by its leading text. The first element of the result is always a
	 * message type key; the rest are pieces cut from the content. Branches are tried top to bottom
	 * and the first matching prefix wins, so a text that starts with an earlier, shorter prefix is
	 * taken by that earlier branch; the shop's refund text alone is passed on from the shorter
	 * shop prefix to its own branch. A prefix check on content shorter than the characters it reads
	 * fails instead of throwing, so short content falls through to the later branches.
	 */
	public static List<String> mMessageType(String mContent) {
		// Every branch adds a key first; most then add text cut at "<", ">", "+" or "￥", and those
		// index searches throw StringIndexOutOfBoundsException when the marker is missing, so
		// content for each branch must carry its markers.
		List<String> m = new ArrayList<>();
		if (head(mContent, 5, mMessageZjdyhStr)) {    //扫码
			m.add(mMessageScan);
			// Keeps the text up to and including the first "息"; without one, indexOf gives -1, the
			// end becomes 0, and an empty string is added.
			m.add(mContent.substring(0, mContent.indexOf("息") + 1));
		} else if (head(mContent, 2, mMessageSjStr) && !head(mContent, 11, mMessageSjzsbnjdytkStr)) {        //分享收益
			m.add(mMessageShareIncome);
			// The id starts three characters after the first "id" and ends one character before
			// the first ">": with "id" at 10 and ">" at 20 it takes characters 13 to 18. Without
			// "id" the placeholder NO_SHOP_ID is used.
			String ids = mContent.indexOf("id") == -1 ? NO_SHOP_ID : mContent.substring(mContent.indexOf("id") + 3, mContent.indexOf(">") - 1);
			m.add(ids);
			// The name runs from just after the first ">" to the first "<" found at index 10 or
			// later, which skips any "<" near the start.
			m.add(mContent.substring(mContent.indexOf(">") + 1, mContent.indexOf("<", 10)));
			// The amount starts three characters past the start of "收入" (the two characters plus
			// one separator) and ends at the next "<" after it.
			m.add(mContent.substring(mContent.indexOf("收入") + 3, mContent.indexOf("<", mContent.indexOf("收入"))));//>入：￥1.9<

		} else if (head(mContent, 7, mMesaageWxappzfStr)) {        //微信APP支付
			m.add(mMessageWxPay);
			// Ending at indexOf("<") - 1 drops the "<" and the one character before it.
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));

		} else if (head(mContent, 2, mMessageFkStr)) {        //付款
			m.add(mMessagePayYe);
			// Keeps everything up to the "￥" sign plus the seven characters after it: with "￥" at
			// index 5 the cut ends at 13.
			m.add(mContent.substring(0, mContent.indexOf("￥") + 8));

		} else if (head(mContent, 2, mMessageSkStr)) {        //收款
			m.add(mMessageShouKuan);
			// The content is split at the first "+": text before it, then the amount from "+"
			// (kept) up to one character before "<".
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));
		} else if (head(mContent, 3, mMessageGlrStr)) {//关联人
			m.add(mMessageGlr);
			String idd = mContent.indexOf("id") == -1 ? NO_SHOP_ID : mContent.substring(mContent.indexOf("id") + 3, mContent.indexOf(">") - 1);
			m.add(idd);
			m.add(mContent.substring(mContent.indexOf(">") + 1, mContent.indexOf("<", 10)));
			m.add(mContent.substring(mContent.indexOf("收入") + 3, mContent.indexOf("<", mContent.indexOf("收入"))));//>入：￥1.9<
		} else if (head(mContent, 3, mMessageTjrStr)) {//推荐人
			m.add(mMessageTjr);
			String id = mContent.indexOf("id") == -1 ? NO_SHOP_ID : mContent.substring(mContent.indexOf("id") + 3, mContent.indexOf(">") - 1);
			m.add(id);
			m.add(mContent.substring(mContent.indexOf(">") + 1, mContent.indexOf("<", 10)));
			m.add(mContent.substring(mContent.indexOf("收入") + 3, mContent.indexOf("<", mContent.indexOf("收入"))));//>入：￥1.9<

		} else if (head(mContent, 1, "￥")) {        //付款
			m.add(mMessagePayShare);
			// Takes the first eight characters, the leading "￥" and seven more; shorter content
			// throws.
			m.add(mContent.substring(0, 8));
		} else if (head(mContent, 2, mMessageTxStr)) {//提现
			m.add(mMessageTx);
			// Cuts the amount from "￥" to one character before "<" and prefixes a fixed label.
			m.add("提现金额:" + mContent.substring(mContent.indexOf("￥"), mContent.indexOf("<") - 1));
		} else if (mContent.indexOf(mCode) == 1) {//蓝牙打印
			LogUtil.e("蓝牙打印  1");
			m.add(mMessageBlueBooth);
		} else if (head(mContent, 4, mMessageSctkStr)) {    //商城退款
			m.add(mMessageSctk);
			m.add(mContent.substring(0, mContent.indexOf("+")));

			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));

		} else if (head(mContent, 4, mMessageHzzhStr)) {//				合作账户
			m.add(mMessageHzzh);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));

		} else if (head(mContent, 11, mMessageSjzsbnjdytkStr)) {    //商家暂时不能接单已退款
			m.add(mMessageSjbjdtk);
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));

		} else if (head(mContent, 8, mMessageDjqsywsjStr)) {        //代金券使用完商家
			// Both voucher texts share their first eight characters; the ten-character check tells
			// the longer one apart, and both keep the text up to one character before "<".
			if (head(mContent, 10, mMessageDjqsywfhStr)) {
				m.add(mMessageMineFUser);//代金券使用完商家返还
				m.add(mContent.substring(0, mContent.indexOf("<") - 1));

			} else {
				m.add(mMessageShopFUser);//我的代金卷使用了
				m.add(mContent.substring(0, mContent.indexOf("<") - 1));

			}
		} else if (head(mContent, 5, mMessageHhrjlStr)) {        //合伙人奖励
			m.add(mMessageHhrjl);
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));

		} else if (head(mContent, 6, "转入合作账户")) {        //转入合作账户
			m.add(mMessageZrhzzh);
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));

		} else if (head(mContent, 5, "第三方充值")) {        //第三方充值
			m.add(mMessageDsfcz);
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));

		} else if (head(mContent, 2, mMessageJfStr)) {//				积分
			// Inside the points branch, the longer point texts are tested first; anything else
			// starting with the two-character points word falls to the plain points key.
			if (head(mContent, 4, "积分卖出")) {//				积分卖出
				m.add(mMessageJfmc);
				m.add(mContent.substring(0, mContent.indexOf("+")));
				m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));

			} else if (head(mContent, 8, "积分买单结算退款")) { //积分买单结算退款
				m.add(mMessageJfmd);
				m.add(mContent.substring(0, mContent.indexOf("+")));
				m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));

			} else {
				m.add(mMessageJf);
				m.add(mContent.substring(0, mContent.indexOf("+")));
				m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));
			}
		} else if (head(mContent, 4, "转入金额")) {        //转入金额
			m.add(mMessageZrje);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 8, mMessageZdzrkysrStr)) {    //自动转入可用收入
			m.add(mMessageZdzr);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 10, "我推荐的人给予的分润")) {    //我推荐的人给予的分润
			m.add(mMessageWtjdrjydfr);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 8, mMessageGwdtjrdfrStr)) {    //给我的推荐人分润
			m.add(mMessageGwdtjrfr);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 5, mMessageHzrjlStr)) {        //合作人奖励
			m.add(mMessageHzrjl);
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));
		} else if (head(mContent, 11, mMessageHzzhzcdyezhStr)) {    //合作账户转出到余额账户
			m.add(mMessageHzzhzc);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 4, mMessageDdtkStr)) {    //订单退款
			m.add(mMessageDdtk);
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));
		} else if (head(mContent, 8, mMessageHfczsbtkStr)) {    //话费充值失败退款
			m.add(mMessageHfczsb);
			m.add(mContent.substring(0, mContent.indexOf("+")));
			m.add(mContent.substring(mContent.indexOf("+"), mContent.indexOf("<") - 1));
		} else if (head(mContent, 5, mMessageHykczStr)) {    //会员卡充值
			m.add(mMessageHykcz);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 4, mMessageYhczStr)) {        //用户充值
			m.add(mMessageYhcz);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 6, mMessageCjhdxjStr)) {        //抽奖获得现金
			m.add(mMessageCjhdxj);
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else if (head(mContent, 3, mMessageZfbStr)) {
			m.add(mMessageZhiFuBao);//支付宝
			m.add(mContent.substring(0, mContent.indexOf("<") - 1));
		} else {
			// Unrecognised content is passed through whole as the second element.
			m.add(mMessageOther);//其他
			m.add(mContent);
		}
		return m;
	}

	// True when s has at least n characters and its first n equal x; shorter s gives false.
	private static boolean head(String s, int n, String x) {
		return s.length() >= n && s.substring(0, n).equals(x);
	}

	//脱敏手机号
	public static String mHideMobile(String mContent) {
		// Keeps characters 0 to 2 and 7 to 10, masking the middle: "13812345678" becomes
		// "138****5678". Content shorter than 11 characters throws, and anything past 11 is
		// dropped.
		return mContent.substring(0, 3) + "****" + mContent.substring(7, 11);
	}

	//脱敏银行卡号
	public static String mHideCard(String mContent) {
		// Keeps the first six characters and everything from index 14 on: "6222021234567890123"
		// becomes "622202**** ****90123". Content shorter than 14 characters throws.
		return mContent.substring(0, 6) + "**** ****" + mContent.substring(14, mContent.length());
	}

	//正常银行卡号显示
	public static String mBankCard(String mContent) {
		// Keeps only the first four and last four characters: "6222021234567890" becomes "6222****
		// ****7890".
		return mContent.substring(0, 4) + "**** ****" + mContent.substring(mContent.length() - 4, mContent.length());
	}


	//设置ViewPager  设置宽高比 依据比例
	public static void setViewPager(Activity mActivity, ViewPager m, int w, int h) {
		//获取屏幕的宽高
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		// Width is the display width and height is width*h/w in integer arithmetic: width 1080
		// with w=16, h=9 gives 9720/16 = 607. w of 0 throws ArithmeticException, and the view must
		// already have layout params.
		int width = display.getWidth();
		ViewGroup.LayoutParams params = m.getLayoutParams();
		params.width = width;
		params.height = width * h / w;
		m.setLayoutParams(params);
	}

	//设置View
	public static void setView(Activity mActivity, View m, int w, int h) {
		//获取屏幕的宽高
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		// Same sizing as setViewPager for any View: full display width, height scaled by h/w with
		// integer division.
		int width = display.getWidth();
		ViewGroup.LayoutParams params = m.getLayoutParams();
		params.width = width;
		params.height = width * h / w;
		m.setLayoutParams(params);
	}


	/**
	 * 读取AppKey
	 * @return
	 */
	public static String readAppKey() {
		// Reads the app key string from the manifest meta-data using the context held by
		// DemoCache. A missing key gives null from getString; a missing meta-data bundle or any
		// lookup error is caught and also gives null.
		try {
			ApplicationInfo appInfo = DemoCache.getContext().getPackageManager()
					.getApplicationInfo(DemoCache.getContext().getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null) {
				return appInfo.metaData.getString("com.netease.nim.appKey");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only an existing regular file is deleted; a directory or a missing path returns false
	 * without touching anything, and otherwise the result of delete() is returned.
	 */
	public static boolean deleteFile(String path) {
		boolean r = false;
		java.io.File fileBegin = new File(path);

		if (fileBegin.isFile() && fileBegin.exists()) {
			r=fileBegin.delete();
		}

		return r;
	}
	/**
	 * 获取拍摄文件的路径
	 *
	 * @return
	 */
	public static String photoAddress() {
		// Both branches of the brand check build the same DCIM/Camera path under external storage;
		// the directory is created when missing and its absolute path returned.
		String path =android.os.Build.BRAND.equals("Xiaomi")? Environment.getExternalStorageDirectory().getPath() +"/DCIM/Camera/" :
				Environment.getExternalStorageDirectory().getPath() +"/DCIM/Camera/";
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}
	/**
	 * 拍摄视频的文件
	 *
	 * @return
	 */
	public static File photoFile() {
		// Names the file by the current time in milliseconds plus ".mp4" inside photoAddress,
		// which also creates the folder; the file itself is not created, and two calls in the same
		// millisecond give the same name.
		String apkName = System.currentTimeMillis() + ".mp4";
		File file = new File(photoAddress(),apkName);
		return file;
	}
}
