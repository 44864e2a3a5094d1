/*
 * Exercises the wallet's bank-card and withdrawal screens through helpers from WalletScreens,
 * checking amounts against the balance the wallet screen shows. Screens started for a result are
 * built by hand from the pending intent, and returnsOk feeds their RESULT_OK back so the list
 * reloads. Setup that is not under test, such as adding a card or inserting withdrawal logs, goes
 * straight to the endpoints with the user's token. Card numbers come from the clock, so each run
 * adds new cards.
 */
package com.example.maomaoshare.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.maomaoshare.R;
import com.example.maomaoshare.home.NewMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankTest extends WalletScreens {

    private static String newCard() {
        // Sixteen digits: an eight-digit prefix plus the clock modulo 10^8 padded to eight, so a
        // nanoTime ending in 12345678 gives 6222020012345678.
        return String.format("62220200%08d", System.nanoTime() % 100000000);
    }

    private static String masked(String card) {
        // Matches how a list row shows a card: the first four digits, stars and the last four, for
        // example 6222**** ****5678.
        return card.substring(0, 4) + "**** ****" + card.substring(card.length() - 4);
    }

    /**
     * Returns the index of the first row whose masked number matches the card, or -1 while the
     * card is not listed yet; callers poll on that.
     */
    private static int rowOf(BankListActivity list, String card) {
        for (int i = 0; i < rows(list, R.id.m_banklist_listview); i++)
            if (rowText(list, R.id.m_banklist_listview, i, R.id.m_item_bank_zh).equals(masked(card))) return i;
        return -1;
    }

    /** Runs a screen list started for a result; when it finishes with RESULT_OK, list gets the result. */
    private static void returnsOk(Activity list, Intent started, Activity screen) {
        // The screen must have finished with RESULT_OK before its result is delivered; only then
        // does the list receive RESULT_OK for the same intent.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
    }

    private static void addCard(BankListActivity list, String card, String address) {
        click(list, R.id.m_banklist_btn);
        Intent started = pending(list);
        // The add screen is built from the intent the list started, so its result can be routed
        // back with that same intent.
        BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class, started).setup().get();
        assertEquals("张三", text(add, R.id.m_bank_add_khm));
        waitFor(() -> rows(add, R.id.m_bank_add_bank_listview) > 0);
        click(add, R.id.m_bank_add_sure);
        // Confirming before any bank type is chosen is refused. The bank list has already loaded
        // at this point, so the refusal is not an empty-list effect.
        assertEquals("请选择银行卡类型", toast());
        click(add, R.id.m_bank_add_yhlx);
        assertEquals(View.VISIBLE, add.findViewById(R.id.m_bank_add_bank_layout).getVisibility());
        // The second row is expected to be 中国建设银行, which the next check confirms.
        row(add, R.id.m_bank_add_bank_listview, 1).performClick();
        click(add, R.id.m_bank_add_sure);
        assertEquals("中国建设银行", text(add, R.id.m_bank_add_yhlx));
        type(add, R.id.m_bank_add_kh, "6222");
        click(add, R.id.m_bank_add_submit);
        // Four digits fail the 14-digit minimum; the bank branch is only checked after that.
        assertEquals("卡号位数不能少于14位", toast());
        type(add, R.id.m_bank_add_kh, card);
        click(add, R.id.m_bank_add_submit);
        assertEquals("开户行不能为空", toast());
        type(add, R.id.m_bank_add_khh, "深圳分行");
        type(add, R.id.m_bank_add_khdz, address);
        click(add, R.id.m_bank_add_submit);
        press(dialog(R.id.m_hint_text, "添加银行卡成功"), R.id.m_hint_sure);
        returnsOk(list, started, add);
        waitFor(() -> rowOf(list, card) >= 0);
    }

    @Test
    public void bankCardsAreAddedEditedAndMadeDefault() {
        WalletActivity w = wallet(USER);
        BankListActivity list = open(w, R.id.m_wallet_yinhangka, BankListActivity.class);
        // b appends a digit, making a 17-digit number that can never equal a.
        String a = newCard(), b = newCard() + "1";
        addCard(list, a, "南山区");
        addCard(list, b, "福田区");
        assertEquals("开户地址：福田区", rowText(list, R.id.m_banklist_listview, rowOf(list, b), R.id.m_item_bank_khdz));

        row(list, R.id.m_banklist_listview, rowOf(list, b)).findViewById(R.id.m_item_bank_gl).performClick();
        Intent started = pending(list);
        BankUpdateActivity edit = Robolectric.buildActivity(BankUpdateActivity.class, started).setup().get();
        waitFor(() -> text(edit, R.id.m_bank_update_yhklx).equals("中国建设银行"));
        assertEquals(masked(b), text(edit, R.id.m_bank_update_kh));
        type(edit, R.id.m_bank_update_khdz, "");
        click(edit, R.id.m_bank_update_submit);
        assertEquals("开户地址不能为空", toast());
        type(edit, R.id.m_bank_update_khdz, "罗湖区");
        click(edit, R.id.m_bank_update_submit);
        press(dialog(R.id.m_hint_text, "修改银行卡成功"), R.id.m_hint_sure);
        returnsOk(list, started, edit);
        waitFor(() -> rowText(list, R.id.m_banklist_listview, rowOf(list, b), R.id.m_item_bank_khdz).equals("开户地址：罗湖区"));

        View rowB = row(list, R.id.m_banklist_listview, rowOf(list, b));
        assertEquals(View.VISIBLE, rowB.findViewById(R.id.m_item_bank_setmr).getVisibility());
        rowB.findViewById(R.id.m_item_bank_setmr).performClick();
        waitFor(() -> row(list, R.id.m_banklist_listview, rowOf(list, b)).findViewById(R.id.m_item_bank_mr).getVisibility() == View.VISIBLE);
        // Making b the default hides a's default mark, so only one of the two carries it.
        assertEquals(View.GONE, row(list, R.id.m_banklist_listview, rowOf(list, a)).findViewById(R.id.m_item_bank_mr).getVisibility());
    }

    @Test
    public void bankWithdrawalTakesTheAmountFromTheBalance() throws Exception {
        // Adds a card directly so the withdrawal screen has a card to show.
        post("BankAccounttwo/apiadd", "mmtoken", token(USER), "bank_type", "1", "bankname", "南山支行",
                "bankcard", newCard(), "bankaddress", "南山区");
        NewMainActivity home = home(USER);
        WalletActivity w = wallet(home);
        BigDecimal balance = new BigDecimal(text(w, R.id.m_wallet_account));
        BankTxActviity tx = open(w, R.id.m_wallet_yhktx, BankTxActviity.class);
        waitFor(() -> !text(tx, R.id.m_bank_tx_bank).isEmpty());
        // The available balance is printed as a double, so a balance of 980.00 shows as 980.0.
        assertEquals(String.valueOf(balance.doubleValue()), text(tx, R.id.m_bank_tx_ke_balance));
        assertEquals("张三", text(tx, R.id.m_bank_tx_name));
        click(tx, R.id.m_bank_tx_submit);
        assertEquals("提现金额不能为空", toast());
        type(tx, R.id.m_bank_tx_money, "1");
        click(tx, R.id.m_bank_tx_submit);
        // An amount under 2 and a lone point both get the same range dialog.
        dialog(R.id.m_pw_scan_title, "提现不得大于20000元 或 小于2元，请重新输入！");
        type(tx, R.id.m_bank_tx_money, ".");
        click(tx, R.id.m_bank_tx_submit);
        dialog(R.id.m_pw_scan_title, "提现不得大于20000元 或 小于2元，请重新输入！");
        type(tx, R.id.m_bank_tx_money, balance.add(BigDecimal.ONE).toPlainString());
        click(tx, R.id.m_bank_tx_submit);
        waitForToast("余额不足");
        type(tx, R.id.m_bank_tx_money, "100");
        // Typing 100 shows 99 arriving, a fee of 1, which matches the 1.00 fee in the record.
        assertEquals("99", text(tx, R.id.m_bank_tx_dzmoney));
        click(tx, R.id.m_bank_tx_submit);
        press(dialog(R.id.m_hint_text, "提现申请已提交，请等待审核"), R.id.m_hint_sure);
        TxRecordActivity record = shown(tx, TxRecordActivity.class);
        waitFor(() -> rows(record, R.id.m_tx_record_listview) > 0);
        assertEquals("100.00", rowText(record, R.id.m_tx_record_listview, 0, R.id.m_tx_record_tx));
        assertEquals("1.00", rowText(record, R.id.m_tx_record_listview, 0, R.id.m_tx_record_sxf));
        assertEquals("99.00", rowText(record, R.id.m_tx_record_listview, 0, R.id.m_tx_record_dz));
        // The reopened wallet shows the balance less the full 100, fee included.
        assertEquals(balance.subtract(new BigDecimal(100)).toPlainString(), text(wallet(home), R.id.m_wallet_account));
    }

    @Test
    public void withdrawalRecordsLoadThirtyRowsAPage() throws Exception {
        String t = token(USER);
        post("BankAccounttwo/apiadd", "mmtoken", t, "bank_type", "1", "bankname", "南山支行", "bankcard", newCard(), "bankaddress", "南山区");
        // Inserts 31 logs, 2.01 to 2.31, one more than a page.
        for (int i = 1; i <= 31; i++) post("TakeCashLogtwo/apiinsert", "mmtoken", t, "number", String.format("2.%02d", i));
        TxRecordActivity record = open(wallet(USER), R.id.m_wallet_tx, TxRecordActivity.class);
        waitFor(() -> rows(record, R.id.m_tx_record_listview) == 30);
        // Rows are newest first, so row 0 is the last one inserted, 2.31.
        assertEquals("2.31", rowText(record, R.id.m_tx_record_listview, 0, R.id.m_tx_record_tx));
        // Scrolling far past the end loads the next page. The footer then reports that everything
        // is loaded, and row 30 holds the first log.
        record.findViewById(R.id.m_tx_record_scrollview).scrollTo(0, 1000000);
        waitFor(() -> text(record, R.id.m_tv_more).equals("数据已全部加载"));
        assertEquals("2.01", rowText(record, R.id.m_tx_record_listview, 30, R.id.m_tx_record_tx));
    }

    @Test
    public void weixinWithdrawalNeedsTheSmsCodeAndTakesTheAmount() {
        // Binds WeChat to USER on the server before the weixin withdrawal flow is opened.
        server.bindWeixin(USER);
        NewMainActivity home = home(USER);
        WalletActivity w = wallet(home);
        BigDecimal balance = new BigDecimal(text(w, R.id.m_wallet_account));
        YzMobileActivity yz = open(w, R.id.m_wallet_wxtx, YzMobileActivity.class);
        waitFor(() -> text(yz, R.id.m_yz_textview).equals(USER_PHONE));
        click(yz, R.id.m_yz_submit);
        assertEquals("验证码不能为空", toast());
        type(yz, R.id.m_yz_yzm, "000000");
        click(yz, R.id.m_yz_submit);
        // A typed code is checked against the server even before any code was requested.
        waitForToast("验证码错误或已失效");
        click(yz, R.id.m_yz_getyzm);
        waitForToast("验证码已发送");
        type(yz, R.id.m_yz_yzm, server.lastCode(USER_PHONE));
        click(yz, R.id.m_yz_submit);
        WxtxActivity wx = shown(yz, WxtxActivity.class);
        waitFor(() -> text(wx, R.id.m_wxtx_balance).equals(balance.toPlainString()));
        // 可提现余额 is the balance less 20, here with fewer than four decimals (such as "980.0")
        assertEquals(0, new BigDecimal(text(wx, R.id.m_wxtx_ke_balance)).compareTo(balance.subtract(new BigDecimal(20))));
        assertEquals("12345", com.example.utils.Util.offLing("12345")); // a whole amount without a point stays whole
        type(wx, R.id.m_wxtx_money, "1");
        click(wx, R.id.m_wxtx_submit);
        dialog(R.id.m_pw_scan_title, "提现不得大于2000元 或 小于2元，请重新输入！");
        type(wx, R.id.m_wxtx_money, ".");
        click(wx, R.id.m_wxtx_submit);
        dialog(R.id.m_pw_scan_title, "提现不得大于2000元 或 小于2元，请重新输入！");
        type(wx, R.id.m_wxtx_money, "50");
        // Typing 50 shows 49.0 arriving, a fee of 1 printed with one decimal.
        assertEquals("49.0", text(wx, R.id.m_wxtx_sj_money));
        click(wx, R.id.m_wxtx_submit);
        TxFinishActivity done = shown(wx, TxFinishActivity.class);
        assertEquals("￥50", text(done, R.id.m_tx_finish_price));
        // The reopened wallet shows the balance less the full 50.
        assertEquals(balance.subtract(new BigDecimal(50)).toPlainString(), text(wallet(home), R.id.m_wallet_account));
    }
}
