/*
 * Exercises the sign-in and sign-up screens against the test server under Robolectric. It covers
 * password login with the remember box, SMS-code login and its countdown, registration, password
 * reset, WeChat login, and the binding screen that attaches a WeChat sign-in to a new or existing
 * account. Tests drive views by id with the ScreenTest helpers and check toasts, stored UserInfo
 * values, or the server's own user record, which userInfo reads back. Codes sent by SMS are read
 * from server.lastCode, so a test can type either the real code or one that is surely wrong.
 */
package com.example.maomaoshare.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.example.bean.WeiXinLoginGetTokenBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.setting.ForgetLoginActivity;
import com.example.maomaoshare.activity.setting.SettingTest;
import com.example.maomaoshare.home.MainActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ScreenTest {

    @Test
    public void passwordLoginStoresTokenAndOpensHome() {
        NewMainActivity home = login(USER, PASSWORD);
        // A non-empty stored token is the proof that the login succeeded.
        assertFalse(UserInfo.getMmtoken(home).isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        // Empty-field checks answer at once, so toast() is read straight away; server refusals
        // arrive after a request, so they need waitForToast.
        click(login, R.id.m_login_btn);
        assertEquals("系统编号或手机号不能为空", toast());
        type(login, R.id.m_login_mobile_edittext, USER);
        click(login, R.id.m_login_btn);
        assertEquals("密码不能为空", toast());
        type(login, R.id.m_login_mobile_pass, "999999");
        click(login, R.id.m_login_btn);
        waitForToast("密码错误");
        // A number the server has no account for.
        type(login, R.id.m_login_mobile_edittext, "89999999");
        click(login, R.id.m_login_btn);
        waitForToast("账号不存在");
    }

    @Test
    public void rememberKeepsNumberAndPasswordForTheNextLogin() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.m_login_mobile_edittext, USER_PHONE);
        type(login, R.id.m_login_mobile_pass, PASSWORD);
        // Ticking before the login is what makes the next launch pre-fill both fields.
        tick(login, R.id.m_login_checkbox);
        click(login, R.id.m_login_btn);
        // home() also drops whatever the home screen starts, so the next launch is not mixed up
        // with it.
        home(login);

        LoginActivity again = launch(LoginActivity.class);
        assertEquals(USER_PHONE, text(again, R.id.m_login_mobile_edittext));
        assertEquals(PASSWORD, text(again, R.id.m_login_mobile_pass));
        assertTrue(((CheckBox) again.findViewById(R.id.m_login_checkbox)).isChecked());
        // Unticked, the next login forgets them.
        tick(again, R.id.m_login_checkbox);
        // The box was pre-ticked, so the tick above clears it, and this login must forget the
        // saved fields.
        click(again, R.id.m_login_btn);
        home(again);
        LoginActivity third = launch(LoginActivity.class);
        assertEquals("", text(third, R.id.m_login_mobile_edittext));
        assertEquals("", text(third, R.id.m_login_mobile_pass));
    }

    @Test
    public void smsCodeLoginCountsDownAndRefusesAWrongCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.m_login_dxyzm);
        assertEquals(View.VISIBLE, login.findViewById(R.id.m_login_yzm_layout).getVisibility());
        // A five-digit number fails the local format check before any request is sent.
        type(login, R.id.m_login_mobile_edittext, "12345");
        click(login, R.id.m_login_yzm_btn);
        assertEquals("手机号码格式不正确", toast());
        type(login, R.id.m_login_mobile_edittext, "13912345678");
        click(login, R.id.m_login_yzm_btn);
        waitForToast("该手机号未注册");

        type(login, R.id.m_login_mobile_edittext, USER_PHONE);
        click(login, R.id.m_login_yzm_btn);
        waitForToast("验证码已发送");
        // Running the looper lets the countdown post its first label, 60 seconds.
        idle();
        View button = login.findViewById(R.id.m_login_yzm_btn);
        assertEquals("60秒后重发", text(login, R.id.m_login_yzm_btn));
        assertFalse(button.isClickable());
        // Advancing the main looper clock by 61 s, one second past the 60 s countdown, must
        // restore the label and make the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(login, R.id.m_login_yzm_btn));
        assertTrue(button.isClickable());

        String code = server.lastCode(USER_PHONE);
        // Picks a code that is surely wrong: 111111 if the real code is 000000, otherwise 000000.
        type(login, R.id.m_login_yzm, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.m_login_btn);
        waitForToast("验证码错误或已失效");
        type(login, R.id.m_login_yzm, code);
        click(login, R.id.m_login_btn);
        assertFalse(UserInfo.getMmtoken(next(login, NewMainActivity.class)).isEmpty());
    }

    @Test
    public void registerFromTheLoginScreenReturnsThereAndOpensHome() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.m_login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = "13900000606";
        type(register, R.id.m_register_edittext, phone);
        click(register, R.id.m_register_getyzm);
        waitForToast("验证码已发送");
        type(register, R.id.m_register_yzm, server.lastCode(phone));
        click(register, R.id.m_register_submit);
        waitFor(register::isFinishing);
        // The register screen finishes with RESULT_OK; receiveResult hands that result back to the
        // login screen, and the home screen is expected to open from there.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        shadowOf(login).receiveResult(register.getIntent(), Activity.RESULT_OK, null);
        assertFalse(UserInfo.getMmtoken(next(login, NewMainActivity.class)).isEmpty());

        // The number is taken now; so is a seeded one.
        RegisterActivity again = launch(RegisterActivity.class);
        type(again, R.id.m_register_edittext, phone);
        click(again, R.id.m_register_getyzm);
        waitForToast("该手机号已注册");
        type(again, R.id.m_register_edittext, USER_PHONE);
        type(again, R.id.m_register_yzm, "123456");
        // Resetting clears the earlier identical toast, so waitForToast can pass only on the toast
        // this submit raises.
        ShadowToast.reset();
        click(again, R.id.m_register_submit);
        waitForToast("该手机号已注册");
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerRefusesEmptyFieldsAndAWrongCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.m_register_getyzm);
        assertEquals("手机号码不能为空", toast());
        type(register, R.id.m_register_edittext, "13900000607");
        click(register, R.id.m_register_submit);
        assertEquals("验证码不能为空", toast());
        click(register, R.id.m_register_getyzm);
        waitForToast("验证码已发送");
        String code = server.lastCode("13900000607");
        // Same choice of a surely wrong code as in the SMS login test.
        type(register, R.id.m_register_yzm, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.m_register_submit);
        waitForToast("验证码错误或已失效");
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreenAndTheNewOneLogsIn() {
        String phone = SettingTest.newUser();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.m_login_forget_pass);
        ForgetLoginActivity forget = next(login, ForgetLoginActivity.class);
        type(forget, R.id.m_forget_login_mobile, phone);
        click(forget, R.id.m_forget_login_get_yzm);
        waitForToast("验证码已发送");
        type(forget, R.id.m_forget_login_pass, "qwerty");
        type(forget, R.id.m_forget_login_pass_again, "qwerty");
        type(forget, R.id.m_forget_login_yzm, server.lastCode(phone));
        click(forget, R.id.m_forget_login_submit);
        // The reset ends in a confirmation dialog, and the screen must have finished once its
        // confirm button is tapped.
        dialogClick(R.id.m_hint_sure);
        assertTrue(forget.isFinishing());
        // Logging in with the new password proves the server stored it.
        assertFalse(UserInfo.getMmtoken(login(phone, "qwerty")).isEmpty());
    }

    @Test
    public void weChatLoginOpensHomeAsTheUserBoundToThatWeChatAccount() {
        // nanoTime makes the account name unique per run; the property is cleared in finally so
        // later tests do not see it.
        String account = "login-" + System.nanoTime();
        System.setProperty("stub.weixin", account);
        try {
            LoginActivity login = launch(LoginActivity.class);
            click(login, R.id.m_login_weixin);
            // Before any package is installed, the app refuses with a toast.
            assertEquals("请先安装微信", toast());
            NewMainActivity home = weChatLogin(login);
            assertEquals("微信" + account, UserInfo.getNickname(home));
            // The server bound a user to that WeChat account: signing in with it again is the same user.
            assertEquals(UserInfo.getUsername(home), UserInfo.getUsername(weChatLogin(launch(LoginActivity.class))));
        } finally {
            System.clearProperty("stub.weixin");
        }
    }

    /** Taps 微信登录 with WeChat installed, and opens the home screen once it has the user's details. */
    private static NewMainActivity weChatLogin(LoginActivity login) {
        // Registering a package under this name in the shadow package manager makes the app treat
        // WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(login.getPackageManager()).installPackage(weChat);
        click(login, R.id.m_login_weixin);
        NewMainActivity home = next(login, NewMainActivity.class);
        // The home screen opens before the user's details arrive, so the wait lasts until a
        // username is stored.
        waitFor(() -> !UserInfo.getUsername(home).isEmpty());
        return home;
    }

    @Test
    public void bindingWeChatToANewAccountOpensMain() throws IOException {
        BindingNumberActivity bind = bindingScreen("union-new-6");
        // The name extra set by bindingScreen is shown as the nickname.
        assertEquals("昵称：微信用户", text(bind, R.id.m_binding_name));
        // The box starts ticked: the first tick clears it and the create button is refused; the
        // second tick sets it again.
        tick(bind, R.id.m_binding_checkbox);
        click(bind, R.id.m_binding_create_btn);
        assertEquals("请同意《示例应用》服务协议", toast());
        tick(bind, R.id.m_binding_checkbox);
        click(bind, R.id.m_binding_create_btn);
        // Binding opens MainActivity rather than NewMainActivity; the server record confirms the
        // nickname carried over.
        String token = UserInfo.getMmtoken(next(bind, MainActivity.class));
        assertTrue(userInfo(token).contains("\"nickname\":\"微信用户\""));
    }

    @Test
    public void bindingWeChatToAnExistingAccountOpensMainAndWeChatLogsInThere() throws IOException {
        BindingNumberActivity bind = bindingScreen("union-old-6");
        click(bind, R.id.m_binding_binding);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.m_binding_binding_layout).getVisibility());
        click(bind, R.id.m_binding_binding_btn);
        // Each click checks one field in order: number, then password, then the agreement box, and
        // only then the server's check of the password.
        assertEquals("系统编号不能为空", toast());
        type(bind, R.id.m_binding_binding_bh, USER);
        click(bind, R.id.m_binding_binding_btn);
        assertEquals("密码不能为空", toast());
        type(bind, R.id.m_binding_binding_password, "999999");
        tick(bind, R.id.m_binding_binding_checkbox);
        click(bind, R.id.m_binding_binding_btn);
        assertEquals("请同意《示例应用》服务协议", toast());
        tick(bind, R.id.m_binding_binding_checkbox);
        click(bind, R.id.m_binding_binding_btn);
        waitForToast("账号或密码错误");
        type(bind, R.id.m_binding_binding_password, PASSWORD);
        click(bind, R.id.m_binding_binding_btn);
        assertTrue(userInfo(UserInfo.getMmtoken(next(bind, MainActivity.class))).contains("\"username\":\"" + USER + "\""));
        // Clearing started activities makes the next next() see only what the second binding
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The same WeChat account now signs in to that account.
        BindingNumberActivity later = bindingScreen("union-old-6");
        // The union id is now bound to USER, so the create button is expected to sign in as USER.
        click(later, R.id.m_binding_create_btn);
        assertTrue(userInfo(UserInfo.getMmtoken(next(later, MainActivity.class))).contains("\"username\":\"" + USER + "\""));
    }

    /** Opens the home screen that {@code from} started, and drops what the home screen starts itself. */
    private static void home(Activity from) {
        // Consumes the home screen that was started and then drops what the home screen started
        // itself.
        next(from, NewMainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Ticks or unticks a check box as a tap does. */
    private static void tick(Activity screen, int id) {
        ((CheckBox) screen.findViewById(id)).performClick();
        // Runs the looper so the click's effects are visible before the caller's next step.
        idle();
    }

    /** Nothing in the app starts BindingNumberActivity; this hands it what a WeChat sign-in would. */
    private static BindingNumberActivity bindingScreen(String unionid) {
        // Every value derives from unionid, so two calls with the same id describe the same WeChat
        // account, as the existing-account test needs.
        WeiXinLoginGetTokenBean bean = new WeiXinLoginGetTokenBean();
        bean.setUnionid(unionid);
        bean.setOpenid("open-" + unionid);
        bean.setAccess_token("access-" + unionid);
        bean.setRefresh_token("refresh-" + unionid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingNumberActivity.class)
                .putExtra("bean", bean).putExtra("img", "").putExtra("name", "微信用户");
        // setup() takes the activity through create, start and resume, so its views are ready to
        // use.
        return Robolectric.buildActivity(BindingNumberActivity.class, intent).setup().get();
    }

    /** The server's own record of the user that holds this token. */
    private static String userInfo(String token) throws IOException {
        // setDoOutput plus writing the body makes this a form POST of the token alone.
        HttpURLConnection c = (HttpURLConnection) new URL("https://app.example/mobile.php?s=/Indextwo/apiuserinfo").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mmtoken=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole response body a single token, which next() returns.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }
}
