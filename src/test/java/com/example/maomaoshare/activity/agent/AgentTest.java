/*
 * Robolectric tests of the agent programme's home, application and status screens, plus helpers
 * that AgentLoginTest imports. agentHome signs in and opens the programme from the older home
 * screen. apply builds on it and can pick an area. pickArea searches the region dialog's views for
 * its three NumberPickers and confirms through the button labelled "确定". row builds a list row
 * through the adapter, and text reads a TextView inside such a row.
 */
package com.example.maomaoshare.activity.agent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent programme, reached from the older home screen's 代理商信息; each test takes its own Beijing district. */
public class AgentTest extends ScreenTest {

    @Test
    public void agentHomeShowsTheProgrammeAndItsButtonsOpenApplyLoginAndStatus() {
        AgentHomeActivity home = agentHome(USER);
        // The page's text comes from the server, so the test waits until the first title has
        // arrived.
        waitFor(() -> "市场合作伙伴招募".equals(text(home, R.id.m_ahome_title1)));
        // The user count is a live number, so only its form is checked: digits between the fixed
        // words.
        assertTrue(text(home, R.id.m_ahome_content3).matches("平台用户\\d+人"));
        assertEquals("合作伙伴获得所在地区商家收款额的1%作为收益", text(home, R.id.m_ahome_content6));
        // Home stays open under each new screen, so its three buttons can be clicked one after
        // another, each followed by next.
        click(home, R.id.m_ahome_register);
        next(home, AgentApplyActivity.class);
        click(home, R.id.m_ahome_login);
        next(home, AgentLoginActivity.class);
        click(home, R.id.m_ahome_zt);
        next(home, AgentShActivity.class);
    }

    @Test
    public void applicationIsSentAndTheApprovedOneSetsTheAgentPassword() {
        // Index 0 picks nothing, which leaves the address empty for the check below.
        AgentApplyActivity apply = apply(USER, 0);
        // Both name and address are empty, and the name is reported first.
        click(apply, R.id.m_aregister_btn);
        assertEquals("姓名不能为空", toast());
        type(apply, R.id.m_argister_aname, "张三");
        type(apply, R.id.m_argister_aphone, USER_PHONE);
        click(apply, R.id.m_aregister_btn);
        assertEquals("地址不能为空", toast());
        pickArea(apply, R.id.m_aregister_aaddress_lay, 0);
        assertEquals("北京市-北京市-东城区", text(apply, R.id.m_aregister_aaddress));
        click(apply, R.id.m_aregister_btn);
        waitForToast("申请提交成功");
        AgentShActivity status = next(apply, AgentShActivity.class);
        // The status list's first row is this new application.
        View row = row(status, R.id.m_ash_listview, 0);
        assertEquals("申请地区：北京市-北京市-东城区", text(row, R.id.m_item_agentsh_address));
        // The row shows its cg layout, the one that holds the password fields below.
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_item_agentsh_cg_lay).getVisibility());
        row.findViewById(R.id.m_item_agentsh_btn).performClick();
        // These checks run on the row's own views, so their toasts come at once.
        assertEquals("密码不能为空", toast());
        ((TextView) row.findViewById(R.id.m_item_agentsh_pass)).setText("654321");
        ((TextView) row.findViewById(R.id.m_item_agentsh_next_pass)).setText("654322");
        row.findViewById(R.id.m_item_agentsh_btn).performClick();
        assertEquals("两次密码不一致", toast());
        ((TextView) row.findViewById(R.id.m_item_agentsh_next_pass)).setText("654321");
        row.findViewById(R.id.m_item_agentsh_btn).performClick();
        // The confirm dialog shows only after the server has accepted the password.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_scan_quit_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_scan_quit_sure).performClick();
        next(status, AgentLoginActivity.class);

        // another area under a name that is not the user's verified one is refused and says why
        AgentApplyActivity again = apply(USER, 4);
        type(again, R.id.m_argister_aname, "张四");
        type(again, R.id.m_argister_aphone, USER_PHONE);
        click(again, R.id.m_aregister_btn);
        AgentShActivity refused = next(again, AgentShActivity.class);
        View first = row(refused, R.id.m_ash_listview, 0);
        // The first row now shows the jj layout, with its reason text, instead.
        assertEquals(View.VISIBLE, first.findViewById(R.id.m_item_agentsh_jj_lay).getVisibility());
        assertEquals("抱歉，姓名与实名认证信息不符或未实名认证，详情咨询000-0000000", text(first, R.id.m_item_agentsh_jj_text));
    }

    @Test
    public void statusOfAUserWhoNeverAppliedSaysSo() {
        // SELLER never applies in any of these tests.
        AgentHomeActivity home = agentHome(SELLER);
        click(home, R.id.m_ahome_zt);
        AgentShActivity status = next(home, AgentShActivity.class);
        waitFor(() -> "您未申请区域代理".equals(text(status, R.id.m_ash_status_text)));
    }

    // ---- helpers

    static AgentHomeActivity agentHome(String user) {
        login(user, PASSWORD);
        // Taking the next started activities works only on the launched MainActivity.
        MainActivity main = launch(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) ; // the home screen's permission request
        click(main, R.id.m_main_dlsxx);
        return next(main, AgentHomeActivity.class);
    }

    static AgentApplyActivity apply(String user, int district) {
        AgentHomeActivity home = agentHome(user);
        click(home, R.id.m_ahome_register);
        AgentApplyActivity apply = next(home, AgentApplyActivity.class);
        // Index 0 leaves the address unpicked, so an area at index 0 must be chosen with pickArea
        // afterwards.
        if (district > 0) pickArea(apply, R.id.m_aregister_aaddress_lay, district);
        return apply;
    }

    /** Opens the region picker and confirms 北京市-北京市-<the district at this index>. */
    static void pickArea(Activity screen, int lay, int district) {
        click(screen, lay);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Expects exactly three pickers, for province, city and district. A fourth would overflow
        // the array.
        NumberPicker[] columns = new NumberPicker[3];
        // The one-element array is a counter that the recursive calls share.
        collect(picker.getWindow().getDecorView(), columns, new int[1]);
        // setValue takes the district's index within the third column.
        columns[2].setValue(district);
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    private static void collect(View v, NumberPicker[] out, int[] n) {
        // Searches depth first in layout order and does not descend into a NumberPicker, so only
        // the outer pickers are collected.
        if (v instanceof NumberPicker) out[n[0]++] = (NumberPicker) v;
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, n);
    }

    private static boolean clickText(View v, String s) {
        // A matching view whose click has no listener returns false, and the search then goes on
        // among the remaining views.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (clickText(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    static View row(Activity screen, int listId, int position) {
        // The adapter is set only after the server's list arrives.
        waitFor(() -> ((ListView) screen.findViewById(listId)).getAdapter() != null);
        ListView list = screen.findViewById(listId);
        // getView with no view to reuse builds a new row on each call, so callers keep the one row
        // they act on.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
