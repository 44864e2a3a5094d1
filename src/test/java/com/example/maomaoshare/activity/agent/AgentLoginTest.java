/*
 * Robolectric tests of agent login, the agent overview and the password change. Each test first
 * calls approvedAgent, which applies through the AgentTest helpers, follows the approved status
 * row to the result screen and sets a password there. It then returns the login screen that
 * follows. The two tests pass district indices 2 and 3. Together with the 0 and 4 used in
 * AgentTest, no two tests apply for the same area.
 */
package com.example.maomaoshare.activity.agent;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.utils.LoadMoreScrollView;

import org.junit.Test;

import java.lang.reflect.Method;

import static com.example.maomaoshare.activity.agent.AgentTest.apply;
import static com.example.maomaoshare.activity.agent.AgentTest.pickArea;
import static com.example.maomaoshare.activity.agent.AgentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Agent login, its overview and the password change, for agents whose password the result screen set. */
public class AgentLoginTest extends ScreenTest {

    @Test
    public void agentLogsInWithAreaAndPasswordAndSeesTheOverview() throws Exception {
        AgentLoginActivity login = approvedAgent(2, "135790");
        click(login, R.id.m_alogin_btn);
        // No area has been picked yet, so the address is checked first. The toast is read at once
        // because that check makes no server call.
        assertEquals("地址不能为空", toast());
        pickArea(login, R.id.m_alogin_aaddress_lay, 2);
        type(login, R.id.m_alogin_pass, "135791");
        click(login, R.id.m_alogin_btn);
        // A wrong password is decided by the server's reply, so this waits for the toast.
        waitForToast("密码错误");
        type(login, R.id.m_alogin_pass, "135790");
        click(login, R.id.m_alogin_btn);
        AgentMainActivity main = next(login, AgentMainActivity.class);
        assertEquals("代理地区：北京市-北京市-朝阳区", text(main, R.id.m_amain_address));
        // A newly approved agent has no users and no income yet.
        assertEquals("0", text(main, R.id.m_amain_yhzs));
        assertEquals("0.00", text(main, R.id.m_amain_ljsy));
        // the list scrolled to its end asks for nothing more: the login answer held every row
        LoadMoreScrollView more = main.findViewById(R.id.m_amain_listview_loadmore);
        // Scrolls to the bottom of the list's single child, which is the end of the content.
        more.scrollTo(0, more.getChildAt(0).getMeasuredHeight());
        // onScrollChanged is protected, so it is called through reflection. getDeclaredMethod
        // finds it because LoadMoreScrollView declares its own.
        Method scrolled = LoadMoreScrollView.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        // Reports a one-pixel downward move, from the current scrollY to scrollY + 1, which is the
        // kind of move that lets the view check for the end of its list.
        scrolled.invoke(more, 0, more.getScrollY() + 1, 0, more.getScrollY());
        assertEquals("数据已全部加载", text(main, R.id.m_tv_more));
    }

    @Test
    public void agentPasswordIsChangedAndWrongOrMismatchedEntriesRefused() {
        AgentLoginActivity login = approvedAgent(3, "246801");
        // approvedAgent returns a login screen with no area chosen, so the area is picked here.
        pickArea(login, R.id.m_alogin_aaddress_lay, 3);
        type(login, R.id.m_alogin_pass, "246801");
        click(login, R.id.m_alogin_btn);
        AgentMainActivity main = next(login, AgentMainActivity.class);
        click(main, R.id.m_amain_setting);
        AgentUpdatePassActivity pass = next(main, AgentUpdatePassActivity.class);
        assertEquals("代理区域：北京市-北京市-丰台区", text(pass, R.id.m_upass_address));
        // With every field empty, the old password is refused by the server's reply rather than
        // locally.
        click(pass, R.id.m_upass_btn);
        waitForToast("原密码错误");
        type(pass, R.id.m_upass_old_pass, "246801");
        type(pass, R.id.m_upass_new_pass, "112233");
        type(pass, R.id.m_upass_new_next_pass, "112234");
        click(pass, R.id.m_upass_btn);
        waitForToast("两次输入的密码不一致");
        type(pass, R.id.m_upass_new_next_pass, "112233");
        click(pass, R.id.m_upass_btn);
        waitForToast("修改成功");
        // A successful change closes the screen, which returns the test to the still-open login
        // screen.
        assertTrue(pass.isFinishing());

        // The login screen keeps the area picked earlier. The old password now fails and the new
        // one works, which shows the change reached the server.
        type(login, R.id.m_alogin_pass, "246801");
        click(login, R.id.m_alogin_btn);
        waitForToast("密码错误");
        type(login, R.id.m_alogin_pass, "112233");
        click(login, R.id.m_alogin_btn);
        next(login, AgentMainActivity.class);
    }

    /**
     * 张三 applies for the Beijing district at this index; on the status screen the approved row's sentence opens
     * the result screen, where the highlighted words show the password form; the password set there leads to login.
     */
    static AgentLoginActivity approvedAgent(int district, String password) {
        // district is above 0 here, so apply has already picked the area.
        AgentApplyActivity apply = apply(USER, district);
        type(apply, R.id.m_argister_aname, "张三");
        type(apply, R.id.m_argister_aphone, USER_PHONE);
        click(apply, R.id.m_aregister_btn);
        AgentShActivity status = next(apply, AgentShActivity.class);
        // Row 0 is the newest application. Clicking its sentence opens the result screen.
        row(status, R.id.m_ash_listview, 0).findViewById(R.id.m_item_agentsh_text).performClick();
        AgentShResultActivity result = next(status, AgentShResultActivity.class);
        TextView sentence = result.findViewById(R.id.m_ash_result_text);
        Spanned text = (Spanned) sentence.getText();
        ClickableSpan[] link = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span must cover exactly these words, and not the whole sentence.
        assertEquals("设置登陆密码", text.subSequence(text.getSpanStart(link[0]), text.getSpanEnd(link[0])).toString());
        // Calls the span's onClick with the text view, as a tap on those words would.
        link[0].onClick(sentence);
        assertEquals(View.VISIBLE, result.findViewById(R.id.m_ash_result_setting_layout).getVisibility());
        click(result, R.id.m_ash_result_btn);
        // An empty password is refused at once, with no server call.
        assertEquals("密码不能为空", toast());
        type(result, R.id.m_ash_result_password, password);
        type(result, R.id.m_ash_result_next_pass, password);
        click(result, R.id.m_ash_result_btn);
        // Setting the password goes to the server, so this waits for the reply's toast.
        waitForToast("设置成功");
        return next(result, AgentLoginActivity.class);
    }
}
