/*
 * Checks the wallet screen against the test server: the format of its balances, which screen each
 * button opens and with what extras, how real-name approval and bindings gate the bank and WeChat
 * buttons, and how the reserve fund is moved to the balance or applied for. Each screen is reached
 * with open, which clicks and then builds the activity from the intent that the click left.
 * started keeps only that intent, so its extras can be checked. Screens that load asynchronously
 * are polled with waitFor, and toasts that may come only after a reply are awaited with
 * waitForToast.
 */
package com.example.maomaoshare.activity.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.maomaoshare.activity.stock.JfActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends WalletScreens {

    /**
     * The screen class is asserted inside shown, so a button that starts a different screen fails
     * here.
     */
    private static Intent started(WalletActivity w, int button, Class<? extends Activity> screen) {
        return open(w, button, screen).getIntent();
    }

    @Test
    public void walletShowsBalancesAndItsButtonsOpenTheirScreens() throws Exception {
        WalletActivity w = wallet(USER);
        // Each balance must be digits, a dot and exactly two decimals, such as 0.00 or 123.45; the
        // text itself is the failure message.
        for (int id : new int[]{R.id.m_wallet_account, R.id.m_wallet_kysr, R.id.m_wallet_share, R.id.m_wallet_mmq, R.id.m_wallet_fxbzj})
            assertTrue(text(w, id), text(w, id).matches("\\d+\\.\\d\\d"));
        // The account row passes an empty type while the finance button passes all_money, so the
        // same detail screen opens on different lists.
        assertEquals("", started(w, R.id.m_wallet_account_linear, AccountDetailActivity.class).getStringExtra("type"));
        assertEquals("all_money", started(w, R.id.m_wallet_caiwu, AccountDetailActivity.class).getStringExtra("type"));
        assertEquals("coupon_money2", started(w, R.id.m_wallet_kysr_linear, ShareDetailActivity.class).getStringExtra("account_type"));
        assertEquals("coupon_money3", started(w, R.id.m_wallet_mmq_linear, ShareDetailActivity.class).getStringExtra("account_type"));
        started(w, R.id.m_wallet_fxbzj_linear, BailDetailActivity.class);
        started(w, R.id.m_wallet_tx, TxRecordActivity.class);
        started(w, R.id.m_wallet_zhjl, CollectionRecordActivity.class);
        // The recharge page's address is fetched directly to check that it points to a page the
        // server serves.
        String recharge = started(w, R.id.m_wallet_hfcz, PublicWebViewActivity.class).getStringExtra("public_url");
        assertTrue(fetch(recharge, null).contains("<title>话费充值</title>"));
        started(w, R.id.m_wallet_wdyhq, PublicWebViewActivity.class);
        started(w, R.id.m_wallet_zhcz, PublicWebViewActivity.class);
        started(w, R.id.m_wallet_gufen, JfActivity.class);
        // The points button opens the same JfActivity as the shares button; its title and the
        // address its WebView loads tell the two apart.
        JfActivity page = open(w, R.id.m_wallet_jifen, JfActivity.class);
        Intent jf = page.getIntent();
        assertEquals("积分账户", text(page, R.id.m_actionbar_title));
        // The WebView's last loaded URL must equal the url extra exactly, so the page shows what
        // the wallet passed.
        assertEquals(jf.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.m_jf_web)).getLastLoadedUrl());
        assertTrue(fetch(jf.getStringExtra("url"), null).contains("<title>股份</title>"));
        click(w, R.id.m_wallet_chongzhi);
        // The recharge button only shows a toast, with no request or new screen, so the toast can
        // be read at once.
        assertEquals("程序猿正在努力开发中...", toast());
        click(w, R.id.m_wallet_tixian);
        // Withdrawal shows an inline panel on the wallet instead of starting a screen.
        assertEquals(View.VISIBLE, w.findViewById(R.id.m_wallet_txtwo_linear).getVisibility());
    }

    @Test
    public void bankAndWeixinButtonsAreGatedByRealNameAndBindings() {
        // A newly registered phone has neither real-name approval nor a WeChat binding, so each of
        // the three buttons shows a blocking dialog.
        WalletActivity w = wallet(register("13900000010"));
        click(w, R.id.m_wallet_yinhangka);
        Dialog d = dialog(R.id.m_pw_scan_quit_hint, "您还未进实名认证，实名认证后才能进行银行卡绑定!");
        press(d, R.id.m_pw_scan_quit_sure);
        // Confirming the dialog starts the real-name screen with code 2001 in its extras.
        assertEquals("2001", shown(w, RealNameActivity.class).getIntent().getStringExtra("code"));
        click(w, R.id.m_wallet_yhktx);
        dialog(R.id.m_pw_scan_quit_hint, "您还未进实名认证，实名认证后才能进行银行卡提现!");
        click(w, R.id.m_wallet_wxtx);
        dialog(R.id.m_pw_scan_quit_hint, "请先绑定微信");
        // USER is approved, so the same bank buttons open their screens directly, with no dialog.
        WalletActivity approved = wallet(USER);
        open(approved, R.id.m_wallet_yinhangka, BankListActivity.class);
        open(approved, R.id.m_wallet_yhktx, BankTxActviity.class);
    }

    @Test
    public void reserveFundMovesToTheBalanceOrIsAppliedFor() {
        WalletActivity w = wallet(USER);
        BailDetailActivity detail = open(w, R.id.m_wallet_fxbzj_linear, BailDetailActivity.class);
        // Waiting for the server's explanation text makes sure the detail has loaded before the
        // move screen is opened.
        waitFor(() -> text(detail, R.id.m_bail_detail_explain_text).contains("可直接转到余额账户"));
        BailOutActivity out = open(detail, R.id.m_bail_detail_zc, BailOutActivity.class);
        waitFor(() -> text(out, R.id.m_bailout_btn1).startsWith("可直接转到余额账户￥"));
        // Everything up to the last ￥ is removed, leaving the amount that may move: a button
        // ending in ￥25.00 gives 25.00, which the over-limit message must quote.
        String bond = text(out, R.id.m_bailout_btn1).replaceAll(".*￥", "");

        BailOutYe ye = open(out, R.id.m_bailout_btn1, BailOutYe.class);
        // Empty and 0 are refused with toasts read at once; the over-limit amount's toast is
        // awaited with waitForToast.
        type(ye, R.id.m_activity_bailye_edittext, "");
        click(ye, R.id.m_activity_bailye_btn);
        assertEquals("转出金额不能为空", toast());
        type(ye, R.id.m_activity_bailye_edittext, "0");
        click(ye, R.id.m_activity_bailye_btn);
        assertEquals("转出金额不能为0", toast());
        type(ye, R.id.m_activity_bailye_edittext, "100000");
        click(ye, R.id.m_activity_bailye_btn);
        waitForToast("转出金额不能超过￥" + bond);
        // A valid amount of 10 is moved, and the screen finishes once the success toast shows.
        type(ye, R.id.m_activity_bailye_edittext, "10");
        click(ye, R.id.m_activity_bailye_btn);
        waitForToast("转出成功");
        assertTrue(ye.isFinishing());

        // Reopened from the wallet so the detail list loads afresh; segment 1 shows the move just
        // made as its first row, -10.00.
        BailDetailActivity again = open(w, R.id.m_wallet_fxbzj_linear, BailDetailActivity.class);
        ((android.view.ViewGroup) again.findViewById(R.id.m_bail_detail_segmentview)).getChildAt(1).performClick();
        waitFor(() -> rows(again, R.id.m_bail_detail_listview) > 0);
        assertEquals("备用金转到余额", rowText(again, R.id.m_bail_detail_listview, 0, R.id.m_frecord_number));
        assertEquals("-10.00", rowText(again, R.id.m_bail_detail_listview, 0, R.id.m_frecord_money));

        BailOutActivity out2 = open(again, R.id.m_bail_detail_zc, BailOutActivity.class);
        waitFor(() -> text(out2, R.id.m_bailout_btn2).startsWith("备用金转出申请￥"));
        // The second button leads to the application for paying the reserve out, confirmed on the
        // next screen.
        BailOutSureActivity sure = open(out2, R.id.m_bailout_btn2, BailOutSureActivity.class);
        click(sure, R.id.m_activity_bailoutsure_btn);
        waitForToast("申请成功");
        // After one application, pressing the same button shows a waiting dialog instead of the
        // form.
        BailOutActivity out3 = open(again, R.id.m_bail_detail_zc, BailOutActivity.class);
        waitFor(() -> text(out3, R.id.m_bailout_btn2).startsWith("备用金转出申请￥"));
        click(out3, R.id.m_bailout_btn2);
        // The amount is cut from out2's button text the same way as bond, so the dialog must quote
        // the amount that was applied for.
        dialog(R.id.m_hint_text, "您已提交转出申请￥" + text(out2, R.id.m_bailout_btn2).replaceAll(".*￥", "") + "，请等待审核");
    }
}
