/*
 * Drives the wallet's detail screens end to end against the test server. Each test first creates
 * payments through the server routes with pay, then opens a screen from the wallet. It then polls
 * with waitFor until the list or total, which loads asynchronously, shows the expected value.
 * segment and pickDate both run idle after their taps, so click handlers and reply callbacks
 * queued on the main looper have run before the next check. Rows are read through each list's
 * adapter, so the checks do not depend on the lists being laid out.
 */
package com.example.maomaoshare.activity.wallet;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.example.maomaoshare.R;
import com.example.utils.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DetailsTest extends WalletScreens {

    /**
     * Taps the child at position inside a segment control, counting from 0, so 1 is its second
     * segment.
     */
    private static void segment(android.app.Activity screen, int segmentView, int position) {
        ((ViewGroup) screen.findViewById(segmentView)).getChildAt(position).performClick();
        idle();
    }

    /** Taps a date row of the collection screen and picks the day daysAgo before today. */
    private static void pickDate(CollectionRecordActivity screen, int row, int daysAgo) {
        click(screen, row);
        // The latest dialog is taken to be the picker the tap opened; the cast fails if the row
        // opened some other dialog.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Subtracting from DAY_OF_MONTH lets Calendar roll over month and year: one day before the
        // 1st of March gives the last day of February.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar.MONTH is 0-based, as updateDate expects, so it is passed unchanged.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button applies the chosen date to the row.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void accountAndShareDetailsListThePayment() throws Exception {
        // One payment of 10.00 from USER to SELLER, made before the wallet opens so its balances
        // and lists already include it.
        pay(USER, SELLER, "10.00");
        WalletActivity w = wallet(USER);
        AccountDetailActivity account = open(w, R.id.m_wallet_account_linear, AccountDetailActivity.class);
        segment(account, R.id.m_account_detail_segmentview, 1);
        // Returns true only once the first row shows a negative amount; a non-negative first row
        // means the list still holds another tab's data.
        waitFor(() -> {
            if (rows(account, R.id.m_account_detail_recyclerview) == 0) return false;
            if (rowText(account, R.id.m_account_detail_recyclerview, 0, R.id.m_frecord_money).startsWith("-")) return true;
            segment(account, R.id.m_account_detail_segmentview, 1); // the first tab's reply came after the tap: tap again
            return false;
        });
        assertTrue(rowText(account, R.id.m_account_detail_recyclerview, 0, R.id.m_frecord_number).startsWith("付款给"));
        assertEquals("-10.00", rowText(account, R.id.m_account_detail_recyclerview, 0, R.id.m_frecord_money));
        assertTrue(rowText(account, R.id.m_account_detail_recyclerview, 0, R.id.m_frecord_people).startsWith("订单号"));

        // The payment also produced a share income of 1.00, which the share detail screen lists as
        // a +1.00 row.
        ShareDetailActivity share = open(w, R.id.m_wallet_share_linear, ShareDetailActivity.class);
        assertEquals("未到账收益记录", text(share, R.id.m_actionbar_title));
        waitFor(() -> rows(share, R.id.m_share_detail_listview) > 0);
        assertEquals("分享收益", rowText(share, R.id.m_share_detail_listview, 0, R.id.m_frecord_number));
        assertEquals("+1.00", rowText(share, R.id.m_share_detail_listview, 0, R.id.m_frecord_money));
        // Total of the incoming share records, remembered so that the total shown under segment 2
        // can be compared with it.
        String totalIn = text(share, R.id.m_share_detail_price1);
        segment(share, R.id.m_share_detail_segmentview, 2);
        // Polling for price2 to equal price1 also covers the time segment 2 takes to load.
        waitFor(() -> text(share, R.id.m_share_detail_price2).equals(totalIn));
        assertEquals("累积分享", text(share, R.id.m_share_detail_bt1));
        // Tapping the first summary layout lists the other side of the same 1.00, shown as an
        // outgoing -1.00 row.
        click(share, R.id.m_share_detail_layoutone);
        waitFor(() -> rows(share, R.id.m_share_detail_listview) > 0);
        assertEquals("分享赏金", rowText(share, R.id.m_share_detail_listview, 0, R.id.m_frecord_number));
        assertEquals("-1.00", rowText(share, R.id.m_share_detail_listview, 0, R.id.m_frecord_money));
    }

    @Test
    public void aFailedPageOfShareIncomeIsAskedForAgainOnTheNextScroll() throws Exception {
        // 31 payments give 31 share incomes, one more than the 30 rows a page holds, so a second
        // page exists.
        for (int i = 0; i < 31; i++) pay(USER, SELLER, "1.00"); // 31 share incomes: more than a page of 30
        ShareDetailActivity share = open(wallet(USER), R.id.m_wallet_share_linear, ShareDetailActivity.class);
        // Exactly 30 rows means the first page loaded and the second has not been asked for yet.
        waitFor(() -> rows(share, R.id.m_share_detail_listview) == 30);
        View scroll = share.findViewById(R.id.m_share_detail_all_scrollview);
        String token = UserInfo.getMmtoken(share);
        UserInfo.setMmtoken(share, "expired"); // the second page is refused
        // Scrolling far past the end asks for the next page, which the server refuses because the
        // token was changed.
        scroll.scrollTo(0, 1000000);
        // Waiting until OkHttp runs no call, then idling, lets the refused reply's callback run
        // before the real token is restored.
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        UserInfo.setMmtoken(share, token);
        // Scrolling to the top and down again is a new scroll to the end; more than 30 rows proves
        // the failed page was asked for again and not skipped.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 1000000);
        waitFor(() -> rows(share, R.id.m_share_detail_listview) > 30);
    }

    @Test
    public void collectionRecordsListPaymentsReceivedWithTotals() throws Exception {
        WalletActivity w = wallet(SELLER);
        CollectionRecordActivity rec = open(w, R.id.m_wallet_zhjl, CollectionRecordActivity.class);
        // The income total loads asynchronously; an empty text means the reply has not come yet.
        waitFor(() -> !text(rec, R.id.m_collection_dt_income).isEmpty());
        // Today's income before the payment, kept as a BigDecimal so that adding 10 keeps the two
        // decimals: 5.00 plus TEN gives "15.00" from toPlainString.
        BigDecimal today = new BigDecimal(text(rec, R.id.m_collection_dt_income));
        pay(USER, SELLER, "10.00");
        // Start and end both set to today (0 days ago), so the search covers the payment just
        // made.
        pickDate(rec, R.id.m_collection_start_ri_relative, 0);
        pickDate(rec, R.id.m_collection_end_ri_relative, 0);
        click(rec, R.id.m_collection_search);
        // The total rises by the full 10.00 paid, while the row below splits it into 9.00 to the
        // seller and 1.00 of share.
        waitFor(() -> text(rec, R.id.m_collection_dt_income).equals(today.add(BigDecimal.TEN).toPlainString()));
        waitFor(() -> rows(rec, R.id.m_collection_listview) > 0);
        assertTrue(rowText(rec, R.id.m_collection_listview, 0, R.id.m_item_collection_payer).endsWith("(" + USER + ")"));
        assertEquals("￥9.00", rowText(rec, R.id.m_collection_listview, 0, R.id.m_item_collection_money));
        assertEquals("￥1.00", rowText(rec, R.id.m_collection_listview, 0, R.id.m_item_collection_money_share));

        type(rec, R.id.m_collection_bianma, USER);
        click(rec, R.id.m_collection_search);
        waitFor(() -> rows(rec, R.id.m_collection_listview) > 0);
        // Clearing the total before searching lets the following waitFor tell the new reply from
        // the one before.
        type(rec, R.id.m_collection_bianma, SELLER);
        type(rec, R.id.m_collection_dt_income, "");
        click(rec, R.id.m_collection_search);
        waitFor(() -> !text(rec, R.id.m_collection_dt_income).isEmpty());
        // Filtering by the seller's own code finds no rows, since the seller made no payment.
        assertEquals(0, rows(rec, R.id.m_collection_listview));
        // An end date of yesterday with a start date of today makes the search show a toast, which
        // is read without waiting.
        pickDate(rec, R.id.m_collection_end_ri_relative, 1);
        click(rec, R.id.m_collection_search);
        assertEquals("起始时间不能晚于结束时间", toast());
    }
}
