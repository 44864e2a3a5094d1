/*
 * Robolectric tests for the pay flow and for a seller's discount screen. The pay flow covers
 * scanning a payee's code, checking out an amount, choosing how to pay, typing the pay password on
 * the keypad, and reading the receipt. The static helpers build on each other: checkOut scans the
 * code and waits for the payee, order adds an amount and waits for the pay screen's balance, and
 * password taps digits it locates with key. purse and token post straight to the server API and
 * read values out of the JSON text with regexes, so tests can compare wallet amounts before and
 * after a payment. Each test logs in first; before each test, QRCodeTest's notificationSound setup
 * runs.
 */
package com.example.maomaoshare.activity.pay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.DiscountActivity;
import com.example.maomaoshare.activity.setting.ForgetPassActivity;
import com.example.maomaoshare.activity.setting.SetPassActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.utils.UserInfo;

import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.example.maomaoshare.activity.code.QRCodeTest.dialogView;
import static com.example.maomaoshare.activity.code.QRCodeTest.drain;
import static com.example.maomaoshare.activity.code.QRCodeTest.post;
import static com.example.maomaoshare.activity.code.QRCodeTest.register;
import static com.example.maomaoshare.activity.code.QRCodeTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends ScreenTest {

    /**
     * notificationSound is an instance method of QRCodeTest, so a fresh instance is made just to
     * run that setup before every test here.
     */
    @Before
    public void notificationSound() {
        new com.example.maomaoshare.activity.code.QRCodeTest().notificationSound();
    }

    /** Scans the payee's pay code and opens the check-out screen once the payee is shown. */
    static CheckOutActivity checkOut(NewMainActivity home, String payee) {
        // The pay code is built from the payee's user name by UserInfo.getQRCode, and the
        // check-out screen is the one the scan leads to.
        CheckOutActivity pay = next(scan(home, UserInfo.getQRCode(payee)), CheckOutActivity.class);
        // The nickname only fills in after the payee lookup completes, so waiting for it keeps
        // callers from typing an amount into a screen without its data.
        waitFor(() -> !text(pay, R.id.m_checkout_nickname).isEmpty());
        return pay;
    }

    /** Checks out this amount to the payee and opens the pay screen once it shows the balance. */
    static PayOrderActivity order(NewMainActivity home, String payee, String amount) {
        CheckOutActivity pay = checkOut(home, payee);
        // Callers pass the amount as text exactly as a user would type it, e.g. "10".
        type(pay, R.id.m_checkout_edittext, amount);
        click(pay, R.id.m_checkout_btn);
        PayOrderActivity order = next(pay, PayOrderActivity.class);
        // The balance field is empty until the pay screen has loaded its data;
        // balancePayMovesTheMoneyAndShowsTheReceipt compares it with purse afterwards.
        waitFor(() -> !text(order, R.id.m_pay_order_ye_money).isEmpty());
        return order;
    }

    /** Types the digits on the pay-password pad. */
    static void password(PayOrderActivity order, String digits) {
        // The keypad layout is only expected to be visible after the pay button was clicked, so
        // calling this any earlier fails here.
        assertEquals(View.VISIBLE, order.findViewById(R.id.m_pay_order_pwd_layout).getVisibility());
        // Each character must match the label of a clickable key. If no key has that label, key
        // returns null and the call throws a NullPointerException. performClick returns true only
        // when a listener ran.
        for (char c : digits.toCharArray()) assertTrue(key(order.findViewById(R.id.m_pay_order_pwd_view), "" + c).performClick());
        // Lets the main looper run the work queued by the last digit, such as the payment request,
        // before the caller checks the result.
        idle();
    }

    /**
     * Depth-first search that returns the first view in pre-order which is a TextView with exactly
     * this text and an attached click listener, or null if there is none. Requiring a listener
     * skips plain labels that show the same digit.
     */
    static View key(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View k = key(((ViewGroup) v).getChildAt(i), text);
                if (k != null) return k;
            }
        return null;
    }

    /** One account of the user's wallet as the stand-in server holds it. */
    static BigDecimal purse(String token, String account) throws Exception {
        // The account name goes into the pattern unescaped, so it must not contain regex
        // metacharacters. The pattern matches a quoted numeric value such as "money":"90.00".
        // Keeping it as a BigDecimal keeps its scale, which matters because equals treats 90.00
        // and 90.0 as different.
        Matcher m = Pattern.compile("\"" + account + "\":\"([-0-9.]+)\"").matcher(post("Indextwo/apipurse", "mmtoken", token));
        // The test fails if the account is missing or its value is not a quoted number.
        assertTrue(m.find());
        return new BigDecimal(m.group(1));
    }

    static String token(String user) throws Exception {
        // Logs in through the API with the shared test password and picks the word-character token
        // out of the reply.
        Matcher m = Pattern.compile("\"mmtoken\":\"(\\w+)\"").matcher(post("Indextwo/apiLogin", "username", user, "password", PASSWORD));
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void checkOutRefusesEmptyOrTooSmallAmountsAndPlacesTheOrder() {
        NewMainActivity home = login(USER, PASSWORD);
        CheckOutActivity pay = checkOut(home, SELLER);
        assertEquals("李四", text(pay, R.id.m_checkout_nickname));
        click(pay, R.id.m_checkout_btn);
        assertEquals("输入金额不能为空", toast());
        type(pay, R.id.m_checkout_edittext, "0.001");
        click(pay, R.id.m_checkout_btn);
        assertEquals("付款金额不能小于0.01元", toast());
        // After a click with "12." the field is expected to read "12"; the second click then leads
        // to the pay screen.
        type(pay, R.id.m_checkout_edittext, "12.");
        click(pay, R.id.m_checkout_btn);
        assertEquals("12", text(pay, R.id.m_checkout_edittext));
        click(pay, R.id.m_checkout_btn);
        PayOrderActivity order = next(pay, PayOrderActivity.class);
        assertFalse(order.getIntent().getStringExtra("order_id").isEmpty());
        // A whole amount is shown without decimals followed by the currency character.
        assertEquals("12元", text(order, R.id.m_pay_order_pay_money));
    }

    @Test
    public void balancePayMovesTheMoneyAndShowsTheReceipt() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        String me = UserInfo.getMmtoken(home), seller = token(SELLER);
        // All three balances are read before paying, so the checks at the end compare against this
        // test's own starting point.
        BigDecimal money = purse(me, "money"), share = purse(me, "coupon_money"), got = purse(seller, "money");
        PayOrderActivity order = order(home, SELLER, "10");
        assertEquals(money.toPlainString(), text(order, R.id.m_pay_order_ye_money));
        // Picks the balance row as the payment way before pressing pay.
        click(order, R.id.m_pay_order_ye_relative);
        click(order, R.id.m_pay_order_topay_btn);
        password(order, PASSWORD);
        PayFinishActivity receipt = next(order, PayFinishActivity.class);
        assertEquals("李四", text(receipt, R.id.m_pay_finish_name));
        assertEquals("余额支付", text(receipt, R.id.m_pay_finish_type));
        assertEquals("10", text(receipt, R.id.m_pay_finish_money));
        assertEquals(order.getIntent().getStringExtra("order_id"), text(receipt, R.id.m_pay_finish_danhao));
        click(receipt, R.id.m_actionbar_finish);
        assertTrue(receipt.isFinishing());
        // The payer's cash balance drops by exactly the amount paid. Subtracting keeps the scale
        // of the starting value, e.g. 100.00 - 10 = 90.00.
        assertEquals(money.subtract(BigDecimal.TEN), purse(me, "money"));
        // The payment is split between the seller's cash and the payer's coupon_money. For
        // example, a seller gain of 9.00 plus a payer gain of 1.00 gives 10.00; the expected value
        // carries two decimals because equals compares scale.
        BigDecimal shared = purse(me, "coupon_money").subtract(share);
        assertEquals(new BigDecimal("10.00"), purse(seller, "money").subtract(got).add(shared));
    }

    @Test
    public void wrongPayPasswordOffersForgotMissingOneOffersSettingItAndDividendPays() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        String me = UserInfo.getMmtoken(home);
        BigDecimal dividend = purse(me, "coupon_money2");
        PayOrderActivity order = order(home, SELLER, "5");
        // Picks the dividend row (coupon_money2) as the payment way.
        click(order, R.id.m_pay_order_sr_relative);
        click(order, R.id.m_pay_order_topay_btn);
        // A wrong password brings up a dialog whose confirm button leads to the forgotten-password
        // screen, and nothing is deducted.
        password(order, "111111");
        View forgot = dialogView(R.id.m_pw_scan_quit_sure);
        assertEquals(dividend, purse(me, "coupon_money2"));
        forgot.performClick();
        ForgetPassActivity forget = next(order, ForgetPassActivity.class);
        // The forgotten-password screen receives the logged-in user's phone number.
        assertEquals(USER_PHONE, forget.getIntent().getStringExtra("mobile"));
        // The order screen stays usable after that detour, so the same order is paid again with
        // the right password.
        click(order, R.id.m_pay_order_topay_btn);
        password(order, PASSWORD);
        PayFinishActivity receipt = next(order, PayFinishActivity.class);
        assertEquals("分红支付", text(receipt, R.id.m_pay_finish_type));
        assertEquals(dividend.subtract(new BigDecimal(5)), purse(me, "coupon_money2"));

        // Builds a new 11-digit phone number from the last eight digits of nanoTime, zero-padded,
        // so each run registers a user who has no pay password yet.
        NewMainActivity fresh = register(String.format("137%08d", System.nanoTime() % 100000000));
        PayOrderActivity unset = order(fresh, SELLER, "1");
        click(unset, R.id.m_pay_order_ye_relative);
        click(unset, R.id.m_pay_order_topay_btn);
        password(unset, PASSWORD);
        // For a user without a pay password, the typed digits bring up a set-password dialog
        // instead of paying.
        dialogView(R.id.m_pw_setpass_sure).performClick();
        SetPassActivity set = next(unset, SetPassActivity.class);
        // The set-password screen is opened with its type extra false. The default of true makes a
        // missing extra fail.
        assertFalse(set.getIntent().getBooleanExtra("type", true));
        type(set, R.id.m_set_pass_one, "654321");
        type(set, R.id.m_set_pass_two, "654321");
        click(set, R.id.m_set_pass_submit);
        // Waits until the new password is saved and the screen closes before paying again from the
        // order screen.
        waitFor(set::isFinishing);
        click(unset, R.id.m_pay_order_topay_btn);
        password(unset, "654321");
        // The new user's balance is too small for the amount, so paying ends in the
        // insufficient-balance toast.
        waitForToast("账户余额不足");
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        String me = UserInfo.getMmtoken(home);
        BigDecimal money = purse(me, "money");
        PayOrderActivity order = order(home, SELLER, "3");
        // No payment row is clicked, so the order is paid with the screen's default way, and a
        // failure toast is awaited.
        click(order, R.id.m_pay_order_topay_btn);
        waitForToast("支付失败");
        // A second order from the same home screen, this time paid by Alipay.
        PayOrderActivity alipay = order(home, SELLER, "3");
        click(alipay, R.id.m_pay_order_zfb_relative);
        click(alipay, R.id.m_pay_order_topay_btn);
        assertEquals("支付失败", toast());
        assertTrue(alipay.findViewById(R.id.m_pay_order_ye_relative).isClickable()); // another way can be picked
        // Neither attempt may change the payer's cash balance.
        assertEquals(money, purse(me, "money"));
    }

    @Test
    public void balancePayOfflineSendsNothing() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        String me = UserInfo.getMmtoken(home);
        BigDecimal money = purse(me, "money");
        PayOrderActivity order = order(home, SELLER, "2");
        click(order, R.id.m_pay_order_ye_relative);
        click(order, R.id.m_pay_order_topay_btn);
        // The network is dropped after pay is pressed but before the password is typed, so the
        // request would go out offline.
        shadowOf((ConnectivityManager) order.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        password(order, PASSWORD);
        assertEquals("网络不可用，请检查网络设置", toast());
        // Waits a second and drains the looper so a late callback would already have opened a
        // screen if one had been queued.
        Thread.sleep(1000);
        idle();
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(money, purse(me, "money"));
    }

    @Test
    public void sellerSavesANewDiscountInRange() {
        NewMainActivity home = login(SELLER, PASSWORD);
        // Opens the personal-centre tab, whose fragment holds the discount entry once it has been
        // added.
        click(home, R.id.m_new_main_grzx_btn_true);
        drain(home);
        waitFor(() -> home.findViewById(R.id.m_hfour_fragment_zksz) != null);
        click(home, R.id.m_hfour_fragment_zksz);
        DiscountActivity discount = next(home, DiscountActivity.class);
        waitFor(() -> !text(discount, R.id.m_discount_jd).isEmpty());
        // The seeded seller starts at a rate of 9.
        assertEquals("9", text(discount, R.id.m_discount_edittext));
        TextView rate = discount.findViewById(R.id.m_discount_edittext);
        rate.setText("");
        // Typing char by char, the second dot is refused, so the field keeps at most one decimal
        // point.
        for (char c : "8.5.".toCharArray()) rate.append("" + c);
        assertEquals("8.5", text(discount, R.id.m_discount_edittext));
        rate.append(".5"); // pasted: ends in a digit but is no number
        assertEquals("8.5", text(discount, R.id.m_discount_edittext));
        click(discount, R.id.m_discount_update);
        View sure = dialogView(R.id.m_hint_sure);
        sure.performClick();
        // The progress text reports the new rate; in this setup the request is approved straight
        // away.
        waitFor(() -> text(discount, R.id.m_discount_jd).contains("修改为8.5折, 申请已通过"));
        type(discount, R.id.m_discount_edittext, "4");
        click(discount, R.id.m_discount_update);
        // A rate of 4 is below the allowed 5 to 9.9 range and is refused with a toast, without the
        // confirm dialog.
        waitForToast("折扣率需在5至9.9折之间，最多一位小数");
        // Sets the rate back to 9 so the seeded seller's rate is the same for the other tests.
        type(discount, R.id.m_discount_edittext, "9");
        click(discount, R.id.m_discount_update);
        dialogView(R.id.m_hint_sure).performClick();
        waitFor(() -> text(discount, R.id.m_discount_jd).contains("修改为9折"));
    }
}
