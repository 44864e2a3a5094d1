/*
 * Checks the station message screens, where a user's system messages are listed and linked, after
 * creating messages through the API: a payment to the seeded seller, and a new user adding the
 * seller as friend. Each message row's TextView holds ClickableSpans told apart by class name, and
 * tapLink fires them as a tap would. Openings wait for the latest-message summary and then for
 * rows, since both load asynchronously. Icon, row and started-screen helpers come from
 * FriendsTest.
 */
package com.example.maomaoshare.activity.message;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.utils.Util;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.nearbyseller.SellerDetailActivity;
import com.example.maomaoshare.activity.wallet.AccountDetailActivity;
import com.example.maomaoshare.activity.wallet.ShareDetailActivity;
import com.example.maomaoshare.home.NewMainActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.example.maomaoshare.activity.friends.FriendsTest.field;
import static com.example.maomaoshare.activity.friends.FriendsTest.homeIcon;
import static com.example.maomaoshare.activity.friends.FriendsTest.newFriendOf;
import static com.example.maomaoshare.activity.friends.FriendsTest.row;
import static com.example.maomaoshare.activity.friends.FriendsTest.rows;
import static com.example.maomaoshare.activity.friends.FriendsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends ScreenTest {

    /** USER pays the seeded seller's shop from another session, as the pay screens do (order, then confirm). */
    public static void userPaysSeller(String price) throws Exception {
        // The API calls use a token from a separate login of the same account.
        String t = field(api("Indextwo/apiLogin", "username", USER, "password", PASSWORD), "mmtoken");
        // quickPayAdd returns the order number that the confirm call requires, so the two steps
        // run in this order.
        String no = field(api("QuickPaytwo/apiquickPayAdd", "mmtoken", t, "username", SELLER, "price", price), "order_no");
        // Payment takes pay_types money and the account password; anything but code 200 fails at
        // once.
        assertTrue(api("PayOrdertwo/apiconfirm", "mmtoken", t, "ids", no, "price", price, "pwd", PASSWORD, "pay_types", "money")
                .contains("\"code\":200"));
    }

    static SystemMessagesActivity openMessages(String user) {
        NewMainActivity home = login(user, PASSWORD);
        homeIcon(home, 7);
        InstationActivity in = next(home, InstationActivity.class);
        waitFor(() -> text(in, R.id.m_instation_content).length() > 0);
        click(in, R.id.m_instation_systemlayout);
        SystemMessagesActivity sm = next(in, SystemMessagesActivity.class);
        waitFor(() -> rows(sm, R.id.m_system_listview) > 0);
        return sm;
    }

    static TextView message(SystemMessagesActivity sm, int i) {
        return row(sm, R.id.m_system_listview, i).findViewById(R.id.m_item_system_text);
    }

    /** Taps the link of a message row whose span class is named {@code name}. */
    static void tapLink(TextView t, String name) {
        // Spans are matched by simple class name, and the first match is clicked with the row's
        // TextView as its widget.
        for (ClickableSpan s : ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class))
            if (s.getClass().getSimpleName().equals(name)) {
                s.onClick(t);
                return;
            }
        // The message carries the row text to show which links were present.
        throw new AssertionError("no link " + name + " in " + t.getText());
    }

    @Test
    public void latestMessageAndTypedRowsOpenSellerAndDetails() throws Exception {
        userPaysSeller("1.00"); // the seller's 10% discount comes back to the payer as share income
        NewMainActivity home = login(USER, PASSWORD);
        homeIcon(home, 7);
        InstationActivity in = next(home, InstationActivity.class);
        waitFor(() -> text(in, R.id.m_instation_content).length() > 0);
        // The seller's 10% of ¥1.00 gives ¥0.10 back to the payer.
        assertEquals("商家:李四便利店 给予的收入 ￥0.10", text(in, R.id.m_instation_content));

        click(in, R.id.m_instation_systemlayout);
        SystemMessagesActivity sm = next(in, SystemMessagesActivity.class);
        // The share income and the payment made above give at least two rows, the newest first.
        waitFor(() -> rows(sm, R.id.m_system_listview) >= 2);
        TextView share = message(sm, 0);
        assertEquals("商家:李四便利店\n给予的收入 ￥0.10 点击查看", share.getText().toString());
        assertEquals("付款成功 ￥1.00 元  点击查看", message(sm, 1).getText().toString());

        tapLink(share, "SellerInfo"); // the shop's details come from apishopinfo
        // The seller screen starts only after the shop details have loaded, so the test waits for
        // a started intent before next().
        waitFor(() -> org.robolectric.Shadows.shadowOf(sm).peekNextStartedActivity() != null);
        SellerDetailActivity seller = next(sm, SellerDetailActivity.class);
        assertEquals("李四便利店", ((com.example.bean.SellerListBean.ListBean) seller.getIntent().getSerializableExtra("bean")).getCom());
        tapLink(share, "WdzIncome");
        assertEquals(ShareDetailActivity.class.getName(), started(sm));
        tapLink(message(sm, 1), "YuEIncome");
        assertEquals(AccountDetailActivity.class.getName(), started(sm));
        // an Alipay message gets its own row type too
        assertEquals(Arrays.asList(Util.mMessageZhiFuBao, "支付宝充值 ￥5.00 元"), Util.mMessageType("支付宝充值 ￥5.00 元 <br>"));
        // and a shop's refund is not taken for share income, though it starts with the same word
        assertEquals(Arrays.asList(Util.mMessageSjbjdtk, "商家暂时不能接单已退款 ", "+5.00"), Util.mMessageType("商家暂时不能接单已退款 +5.00 <br>"));
    }

    @Test
    public void deleteChosenThenAllMessages() throws Exception {
        userPaysSeller("2.00");
        // After the payment, a new user adding SELLER as friend creates the scan notice expected
        // as the newest row.
        String number = newFriendOf(SELLER);
        SystemMessagesActivity sm = openMessages(SELLER);
        int n = rows(sm, R.id.m_system_listview);
        TextView scan = message(sm, 0);
        assertTrue(scan.getText().toString(), scan.getText().toString().startsWith("尊敬的用户，") && scan.getText().toString().endsWith(" 请查看{扫过我的}"));
        tapLink(scan, "GuanLianRen");
        assertEquals(MyFriendActivity.class.getName(), started(sm));
        // The seller receives ¥2.00 less the 10% share, ¥1.80.
        assertEquals("收款到账 +1.80 元 点击查看", message(sm, 1).getText().toString());

        click(sm, R.id.m_system_editor);
        click(sm, R.id.m_system_delete);
        dialogClick(R.id.m_pw_scan_quit_sure);
        // Deleting with no message checked is refused once the confirm dialog is accepted.
        assertEquals("请选择需要删除的消息", toast());
        // Checking row 0 marks only the scan notice, so one row goes and the server's list no
        // longer holds the new member's number.
        row(sm, R.id.m_system_listview, 0).findViewById(R.id.m_item_system_checkbox).performClick();
        click(sm, R.id.m_system_delete);
        dialogClick(R.id.m_pw_scan_quit_sure);
        waitForToast("删除成功");
        assertEquals(n - 1, rows(sm, R.id.m_system_listview));
        String token = field(api("Indextwo/apiLogin", "username", SELLER, "password", PASSWORD), "mmtoken");
        assertFalse(api("Msgtwo/apitalkTo", "mmtoken", token, "p", "0").contains(number));

        click(sm, R.id.m_system_all);
        dialogClick(R.id.m_pw_scan_quit_sure);
        waitForToast("清空成功");
        assertEquals(0, rows(sm, R.id.m_system_listview));
        // Clearing empties both the screen and the server's message list.
        assertTrue(api("Msgtwo/apitalkTo", "mmtoken", token, "p", "0").contains("\"data\":[]"));
    }
}
