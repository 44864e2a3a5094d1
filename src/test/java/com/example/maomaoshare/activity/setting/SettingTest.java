/*
 * Drives the settings and personal-centre screens under Robolectric and checks both what the
 * screens show and what the shop endpoints report afterwards. Most tests start from newUser, which
 * registers a new phone through the SMS-code, register and password endpoints. They then call
 * centre to log in and open the personal-centre tab. Screens are chained by clicking a view and
 * taking the next started activity. Toasts and dialogs are either read right after a click or
 * awaited. After the UI steps, post and approveInfo query the endpoints directly with the stored
 * mmtoken, so each result is also checked on the server side.
 */
package com.example.maomaoshare.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.DiscountActivity;
import com.example.maomaoshare.activity.pay.ResettingPassActivity;
import com.example.bean.RealNameBean;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.example.maomaoshare.home.MainActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.jpush.MyReceiver;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends ScreenTest {
    /**
     * Seeded from the clock modulo 900000, so each run starts at a different point.
     * incrementAndGet then gives every newUser call in this JVM its own number, so registrations
     * within one run never reuse a phone.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 900000));

    /** Registers a fresh user on the stand-in server (as the register screen does), sets a login password, returns the phone. */
    public static String newUser() {
        // Eleven-digit phone: "135" plus the counter padded to eight digits, so 123457 becomes
        // 13500123457.
        String phone = "135" + String.format("%08d", PHONES.incrementAndGet());
        // The registration code is requested first, because server.lastCode can only return it
        // after this call.
        post("https://shop.example/index.php?s=Publictwo/apisendVerify", "mobile", phone, "type", "reg");
        String reply = post("https://shop.example/mobile.php?s=/Indextwo/apiregister", "mobile", phone, "verify",
                server.lastCode(phone));
        // Pulls the hex mmtoken out of the JSON reply. When the pattern does not match, replaceAll
        // returns the whole reply unchanged, and the password call below would send that text
        // instead of a token.
        String token = reply.replaceAll(".*\"mmtoken\":\"([0-9a-f]+)\".*", "$1");
        // Gives the new account the shared PASSWORD as its login password, so login(phone,
        // PASSWORD) works in the tests.
        post("https://shop.example/mobile.php?s=/Usertwo/apipassSet", "mmtoken", token, "newpass", PASSWORD, "renewpass", PASSWORD);
        return phone;
    }

    /**
     * Posts form fields given as alternating names and values. An odd count throws at kv[i + 1].
     * An IOException becomes an AssertionError, so the calling test fails without needing a throws
     * clause. Each call builds its own OkHttpClient and returns the response body as text.
     */
    static String post(String url, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).post(b.build()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in, waits for the user's details and opens the fourth tab (personal centre). */
    static NewMainActivity centre(String user) {
        NewMainActivity home = login(user, PASSWORD);
        // Waits until a user id is stored, which shows the user's details have loaded, before
        // switching to the personal-centre tab.
        waitFor(() -> !UserInfo.getUserid(home).isEmpty());
        click(home, R.id.m_new_main_grzx_btn_true);
        return home;
    }

    @Test
    public void personalCentreShowsTheUserAndOpensEachEntryAsGated() {
        // Uses the prepared USER account, where the entries open differently from the new-user
        // settings test below: PersonalActivity with code 2003, and type true for both password
        // screens.
        NewMainActivity home = centre(USER);
        assertEquals("张三", text(home, R.id.m_hfour_fragment_name));
        assertEquals(USER, text(home, R.id.m_hfour_fragment_username));
        click(home, R.id.m_hfour_fragment_geren);
        // The bean passed along carries the server's real-name code. Here 2003 goes with
        // PersonalActivity, while a new user gets 2001 and NoPersonalActivity.
        assertEquals("2003", ((RealNameBean) nextIntent(home, PersonalActivity.class).getSerializableExtra("bean")).getCode());
        click(home, R.id.m_hfour_fragment_mima);
        // The password entry only unfolds the panel that holds the pay and login password rows; no
        // screen is started.
        assertEquals(View.VISIBLE, home.findViewById(R.id.m_hfour_fragment_pass_linear).getVisibility());
        click(home, R.id.m_hfour_fragment_zhifupass);
        // The default of false makes this assertion fail if the type extra is missing.
        assertTrue(nextIntent(home, SetPassActivity.class).getBooleanExtra("type", false));
        click(home, R.id.m_hfour_fragment_loginpass);
        assertTrue(nextIntent(home, SetLoginActivity.class).getBooleanExtra("type", false));
        click(home, R.id.m_hfour_fragment_zhanghao);
        nextIntent(home, BindingActivity.class);
        click(home, R.id.m_hfour_fragment_zksz);
        nextIntent(home, DiscountActivity.class);
        click(home, R.id.m_hfour_fragment_message);
        nextIntent(home, SetMessageActivity.class);
        click(home, R.id.m_hfour_fragment_wdsp);
        assertEquals(USER, nextIntent(home, MyVideoActivity.class).getStringExtra("username"));
        click(home, R.id.m_hfour_fragment_ggts);
        nextIntent(home, PushAdActivity.class);
        click(home, R.id.m_hfour_fragment_dizhi);
        // The address entry starts no screen and only shows a coming-soon toast.
        assertEquals("敬请期待...", toast());
        click(home, R.id.m_hfour_fragment_quit);
        // Confirming the quit dialog finishes the home screen.
        dialogClick(R.id.m_pw_scan_quit_sure);
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsScreenGatesANewUsersEntriesAndLogoutReturnsToLogin() {
        // A new user has no real-name check and no pay password, and the gated entries below
        // depend on that.
        String phone = newUser();
        login(phone, PASSWORD);
        // The older MainActivity is launched after login to reach SettingActivity through its
        // settings button.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.m_main_sz);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.m_setting_geren);
        assertEquals("2001", ((RealNameBean) nextIntent(settings, NoPersonalActivity.class).getSerializableExtra("bean")).getCode());
        click(settings, R.id.m_setting_zhifupass);
        // type is false here, the opposite of the USER case. The default of true makes the
        // assertion fail if the extra is missing.
        assertFalse(nextIntent(settings, SetPassActivity.class).getBooleanExtra("type", true));
        click(settings, R.id.m_setting_loginpass);
        assertTrue(nextIntent(settings, SetLoginActivity.class).getBooleanExtra("type", false));
        click(settings, R.id.m_setting_ggts);
        nextIntent(settings, PushAdActivity.class);
        click(settings, R.id.m_setting_quit);
        dialogClick(R.id.m_pw_scan_quit_sure);
        // Logout starts the login screen, finishes settings, empties the stored mmtoken and stops
        // push delivery; the lines below check all four.
        nextIntent(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", UserInfo.getMmtoken(settings));
        assertTrue(JPushInterface.isPushStopped(settings));
    }

    /** Hands a picture back to the screen as the image selector does. */
    static void pick(Activity screen, int side) throws Exception {
        // Clicking the side must start the selector for a result first, so
        // getNextStartedActivityForResult returns that request and the reply goes back to the same
        // request.
        click(screen, side);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("card", ".png");
        // A 60 by 40 solid blue bitmap is written as a PNG to a temp file, giving the screen a
        // real image file to read.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers with RESULT_OK and the file path inside a select_result list, which is the extra
        // the screen reads back.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(f.getPath()))));
    }

    @Test
    public void realNameApplicationNeedsPhotosAndTheSmsCodeThenShowsAsApproved() throws Exception {
        // Walks the real-name form in order. First the identity fields and SMS code are filled.
        // Then each missing photo is reported on its own. Then a wrong code is rejected, and
        // finally the right code is accepted.
        String phone = newUser();
        NewMainActivity home = centre(phone);
        click(home, R.id.m_hfour_fragment_geren);
        NoPersonalActivity no = next(home, NoPersonalActivity.class);
        assertEquals("您还未进行实名认证，点此可进行实名认证", text(no, R.id.m_nopersonal_hint));
        click(no, R.id.m_nopersonal_hint);
        RealNameActivity real = next(no, RealNameActivity.class);
        type(real, R.id.m_real_name, "王五");
        type(real, R.id.m_real_sfz, "11010519491231002X");
        type(real, R.id.m_real_mobile, phone);
        click(real, R.id.m_real_yzmbtn);
        waitForToast("验证码已发送");
        String code = server.lastCode(phone);
        type(real, R.id.m_real_yzm, code);
        click(real, R.id.m_real_btn);
        // Submitting without photos is refused: the front side is reported first, and the back
        // side only after the front has been picked.
        assertEquals("请上传身份证正面", toast());
        pick(real, R.id.m_real_zm);
        click(real, R.id.m_real_btn);
        assertEquals("请上传身份证背面", toast());
        pick(real, R.id.m_real_bm);
        // Picks a code that surely differs from the real one: 000001 when the sent code happens to
        // be 000000, otherwise 000000.
        type(real, R.id.m_real_yzm, code.equals("000000") ? "000001" : "000000");
        click(real, R.id.m_real_btn);
        waitForToast("验证码错误或已失效");
        type(real, R.id.m_real_yzm, code);
        click(real, R.id.m_real_btn);
        // Confirming the success dialog closes the form with RESULT_OK.
        dialogClick(R.id.m_hint_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(real).getResultCode());
        // Fails if any thread whose name starts with OkHttp has Looper.loop on its stack, meaning
        // a network thread was left running a looper after the upload.
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) // the upload's thread is free
            assertFalse(t.getKey().getName().startsWith("OkHttp") && Arrays.toString(t.getValue()).contains("android.os.Looper.loop"));

        click(home, R.id.m_hfour_fragment_geren);
        PersonalActivity personal = next(home, PersonalActivity.class);
        // The completed title only appears after the screen has loaded the approval state, so it
        // is awaited rather than read at once.
        waitFor(() -> text(personal, R.id.m_personal_title).equals("已完成实名认证"));
        assertEquals("王五", text(personal, R.id.m_personal_name));
        assertEquals(phone, text(personal, R.id.m_personal_mobile));
        click(personal, R.id.m_personal_mobile_show);
        waitForToast("设置成功");
        // After the toggle the phone is shown masked as the first three digits, four stars and the
        // last four, so 13500123457 reads 135****3457.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(personal, R.id.m_personal_mobile));
        type(personal, R.id.m_personal_zdync, "王五的店");
        click(personal, R.id.m_personal_btn);
        // approveInfo polls the server until the saved memo appears. The next lines then check the
        // hidden flag and that an uploaded image path is stored.
        waitFor(() -> approveInfo(personal).contains("\"memo\":\"王五的店\""));
        assertTrue(approveInfo(personal).contains("\"is_mobile_hidden\":\"0\""));
        assertTrue(approveInfo(personal).contains("\"img_arr\":\"/Uploads/"));
    }

    @Test
    public void approvedSellersRealNameScreenShowsBothIdPhotos() {
        // SELLER is an account whose real-name check has already passed, so the form opens with
        // 已通过 on its button.
        NewMainActivity home = centre(SELLER);
        click(home, R.id.m_hfour_fragment_geren);
        PersonalActivity personal = next(home, PersonalActivity.class);
        waitFor(() -> text(personal, R.id.m_personal_title).equals("已完成实名认证"));
        click(personal, R.id.m_personal_to);
        RealNameActivity real = next(personal, RealNameActivity.class);
        assertEquals("已通过", text(real, R.id.m_real_btn));
        for (int side : new int[]{R.id.m_real_zm, R.id.m_real_bm}) {
            ImageView photo = real.findViewById(side);
            waitFor(() -> photo.getDrawable() instanceof GlideBitmapDrawable); // the server's photo, not a placeholder
        }
    }

    /**
     * Fetches the approval record for the user signed in on that screen, using its stored mmtoken.
     * Callers search the raw JSON text for fields.
     */
    static String approveInfo(Activity screen) {
        return post("https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo", "mmtoken", UserInfo.getMmtoken(screen));
    }

    @Test
    public void memoAndAdTextOfAnUnverifiedUserAreSaved() {
        // The memo saved from the unverified screen is the text the push-ad screen later opens
        // with, so both screens edit the same server field.
        NewMainActivity home = centre(newUser());
        click(home, R.id.m_hfour_fragment_geren);
        NoPersonalActivity no = next(home, NoPersonalActivity.class);
        type(no, R.id.m_nopersonal_zdybz, "今日特价");
        click(no, R.id.m_nopersonal_btn);
        waitFor(() -> approveInfo(no).contains("\"memo\":\"今日特价\""));
        click(home, R.id.m_hfour_fragment_ggts);
        PushAdActivity ad = next(home, PushAdActivity.class);
        assertEquals("今日特价", text(ad, R.id.m_push_edittext));
        type(ad, R.id.m_push_edittext, "明日特价");
        click(ad, R.id.m_push_save_btn);
        waitForToast("修改用户备注名称成功");
        assertTrue(approveInfo(ad).contains("\"memo\":\"明日特价\""));
        type(ad, R.id.m_push_edittext, "今日特价"); // back to the memo the screen opened with
        click(ad, R.id.m_push_save_btn);
        waitFor(() -> approveInfo(ad).contains("\"memo\":\"今日特价\""));
    }

    @Test
    public void boundPhoneIsChangedWithAnSmsCodeAndTheSystemNumberWithItsPassword() {
        // other keeps the last eight digits but uses 136 as the prefix, so it is a different
        // eleven-digit number.
        String phone = newUser(), other = "136" + phone.substring(3);
        NewMainActivity home = centre(phone);
        click(home, R.id.m_hfour_fragment_zhanghao);
        BindingActivity binding = next(home, BindingActivity.class);
        // The button reads 修改绑定 once the bound phone has loaded. The status line masks that phone
        // the same way as the personal screen.
        waitFor(() -> text(binding, R.id.m_binding_btn).equals("修改绑定"));
        assertEquals("当前已绑定:" + phone.substring(0, 3) + "****" + phone.substring(7), text(binding, R.id.m_binding_status_textview));
        click(binding, R.id.m_binding_btn);
        BindingPhoneActivity bind = next(binding, BindingPhoneActivity.class);
        assertEquals("修改手机号码", text(bind, R.id.m_actionbar_title));
        type(bind, R.id.m_bind_phone_edittext, other);
        click(bind, R.id.m_bind_phone_submit);
        // With no code typed, submit is refused and the toast is read at once.
        assertEquals("验证码不能为空", toast());
        click(bind, R.id.m_bind_phone_getyzm);
        waitForToast("验证码已发送");
        // Uses the same trick as the real-name test to type a code that is surely wrong.
        type(bind, R.id.m_bind_phone_yzm, server.lastCode(other).equals("000000") ? "000001" : "000000");
        click(bind, R.id.m_bind_phone_submit);
        waitForToast("验证码错误或已失效");
        type(bind, R.id.m_bind_phone_yzm, server.lastCode(other));
        click(bind, R.id.m_bind_phone_submit);
        waitForToast("修改手机号码成功");
        // Success updates both the locally stored mobile and the number the server returns for the
        // token.
        assertEquals(other, UserInfo.getMobile(bind));
        assertTrue(post(APIMOBILE, "mmtoken", UserInfo.getMmtoken(bind)).contains(other));

        // Back on the binding screen, the second button opens the system-number change, which
        // moves this session to another account.
        click(binding, R.id.m_binding_wx_btn);
        UpdateNumberActivity update = next(binding, UpdateNumberActivity.class);
        type(update, R.id.m_update_number_edittext, USER);
        type(update, R.id.m_update_number_pass, "654321");
        click(update, R.id.m_update_number_submit);
        waitForToast("系统编号或密码错误");
        // The token is read after the failed attempt, so the comparison below reflects only the
        // successful switch.
        String before = UserInfo.getMmtoken(update);
        type(update, R.id.m_update_number_pass, PASSWORD);
        click(update, R.id.m_update_number_submit);
        dialogClick(R.id.m_pw_scan_sure);
        // A new token, an emptied username, and USER_PHONE as the bound phone for that token
        // together show the session was switched.
        assertFalse(before.equals(UserInfo.getMmtoken(update)));
        assertEquals("", UserInfo.getUsername(update));
        assertTrue(post(APIMOBILE, "mmtoken", UserInfo.getMmtoken(update)).contains(USER_PHONE));
    }

    /**
     * Endpoint that returns the bound mobile for a given mmtoken; both phone checks above search
     * its reply for the expected number.
     */
    static final String APIMOBILE = "https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile";

    @Test
    public void payPasswordIsSetThenChangedWithTheOldOneAndResetBySms() {
        // On the first visit the user has no pay password, so the screen sets one. The second
        // visit changes it and needs the old password.
        String phone = newUser();
        NewMainActivity home = centre(phone);
        click(home, R.id.m_hfour_fragment_zhifupass);
        SetPassActivity set = next(home, SetPassActivity.class);
        assertEquals("设置支付密码", text(set, R.id.m_actionbar_title));
        type(set, R.id.m_set_pass_one, "11223");
        type(set, R.id.m_set_pass_two, "11223");
        click(set, R.id.m_set_pass_submit);
        // A five-digit password is refused, and the toast is read at once, before the mismatch
        // check runs.
        assertEquals("密码长度不等于6位！", toast());
        type(set, R.id.m_set_pass_one, "112233");
        type(set, R.id.m_set_pass_two, "112234");
        click(set, R.id.m_set_pass_submit);
        waitForToast("两次输入的密码不一致");
        type(set, R.id.m_set_pass_two, "112233");
        click(set, R.id.m_set_pass_submit);
        waitForToast("支付密码设置成功");
        assertTrue(set.isFinishing());

        click(home, R.id.m_hfour_fragment_zhifupass);
        SetPassActivity change = next(home, SetPassActivity.class);
        assertEquals("修改支付密码", text(change, R.id.m_actionbar_title));
        // 999999 is not the password just set, so once both lengths pass the change fails with
        // 原密码错误.
        type(change, R.id.m_set_pass_oldpass, "999999");
        type(change, R.id.m_set_pass_one, "445566");
        type(change, R.id.m_set_pass_two, "4455");
        click(change, R.id.m_set_pass_submit);
        assertEquals("密码长度不等于6位！", toast());
        type(change, R.id.m_set_pass_two, "445566");
        click(change, R.id.m_set_pass_submit);
        waitForToast("原密码错误");

        click(change, R.id.m_set_pass_find_pass);
        ForgetPassActivity forget = next(change, ForgetPassActivity.class);
        // The forgot screen is prefilled with the user's own phone, and the SMS code is sent to
        // it.
        assertEquals(phone, text(forget, R.id.m_forget_pass_mobile));
        click(forget, R.id.m_forget_pass_get_yzm);
        waitForToast("验证码已发送");
        type(forget, R.id.m_forget_pass_pass, "778899");
        type(forget, R.id.m_forget_pass_yzm, server.lastCode(phone));
        click(forget, R.id.m_forget_pass_submit);
        dialogClick(R.id.m_hint_sure);
        assertTrue(forget.isFinishing());
        // Verifies the reset by changing the pay password with 778899 as both the old and the new
        // one. A code 200 reply is taken as proof that 778899 is now the current password.
        assertTrue(post("https://shop.example/mobile.php?s=/Usertwo/apipayPass", "mmtoken", UserInfo.getMmtoken(forget),
                "oldpass", "778899", "newpass", "778899", "renewpass", "778899").contains("\"code\":200"));
    }

    @Test
    public void loginPasswordIsChangedAndResetAndOnlyTheNewOneLogsIn() {
        String phone = newUser();
        NewMainActivity home = centre(phone);
        click(home, R.id.m_hfour_fragment_loginpass);
        SetLoginActivity set = next(home, SetLoginActivity.class);
        assertEquals("修改登录密码", text(set, R.id.m_actionbar_title));
        // The screen shows the stored username as the account name.
        assertEquals(UserInfo.getUsername(home), text(set, R.id.m_set_username));
        type(set, R.id.m_set_oldpass, "000000");
        type(set, R.id.m_set_newone, "abc");
        type(set, R.id.m_set_newtwo, "abc");
        click(set, R.id.m_set_submit);
        // Three characters fail the six-character minimum before the old password is ever checked.
        assertEquals("密码长度不能少于6位！", toast());
        type(set, R.id.m_set_newone, "abcdef");
        type(set, R.id.m_set_newtwo, "abcdef");
        click(set, R.id.m_set_submit);
        waitForToast("原密码错误");
        type(set, R.id.m_set_oldpass, PASSWORD);
        click(set, R.id.m_set_submit);
        waitForToast("登录密码设置成功");

        // The forgot link on the same screen resets the login password by SMS, replacing the
        // abcdef set just above.
        click(set, R.id.m_set_pass);
        ForgetLoginActivity forget = next(set, ForgetLoginActivity.class);
        assertEquals(phone, text(forget, R.id.m_forget_login_mobile));
        click(forget, R.id.m_forget_login_get_yzm);
        waitForToast("验证码已发送");
        type(forget, R.id.m_forget_login_pass, "qwerty");
        type(forget, R.id.m_forget_login_pass_again, "qwertz");
        type(forget, R.id.m_forget_login_yzm, server.lastCode(phone));
        click(forget, R.id.m_forget_login_submit);
        assertEquals("两次密码输入不一致!", toast());
        type(forget, R.id.m_forget_login_pass_again, "qwerty");
        click(forget, R.id.m_forget_login_submit);
        dialogClick(R.id.m_hint_sure);
        assertTrue(forget.isFinishing());

        // Only the last password, qwerty, logs in; abcdef from the change step is now refused.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.m_login_mobile_edittext, phone);
        type(login, R.id.m_login_mobile_pass, "abcdef");
        click(login, R.id.m_login_btn);
        waitForToast("密码错误");
        type(login, R.id.m_login_mobile_pass, "qwerty");
        click(login, R.id.m_login_btn);
        nextIntent(login, NewMainActivity.class);
    }

    @Test
    public void messageSwitchesAreSavedAndThePushReceiverHonoursThem() {
        // With a new user's settings, the first pushed message posts a notification, which gives
        // the baseline count.
        NewMainActivity home = centre(newUser());
        click(home, R.id.m_hfour_fragment_message);
        SetMessageActivity set = next(home, SetMessageActivity.class);
        NotificationManager nm = (NotificationManager) set.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "您有一条新的站内消息，请查收");
        // The receiver is called directly with a custom-message intent, so no push service has to
        // deliver it.
        new MyReceiver().onReceive(set, push);
        int shown = shadowOf(nm).size();
        assertTrue(shown > 0);
        ((CompoundButton) set.findViewById(R.id.m_setmessage_yybutton)).setChecked(false);
        ((CompoundButton) set.findViewById(R.id.m_setmessage_fxbutton)).setChecked(false);
        // Leaving the screen saves the switches, and the toast marks a successful save.
        click(set, R.id.m_actionbar_finish);
        waitForToast("设置成功");
        assertEquals("0", UserInfo.getVoice(set));
        assertEquals("0", UserInfo.getPush(set));
        new MyReceiver().onReceive(set, push);
        // The notification count does not change once the stored voice and push flags are 0.
        assertEquals(shown, shadowOf(nm).size());
        String info = post("https://shop.example/mobile.php?s=/Indextwo/apiuserinfo", "mmtoken", UserInfo.getMmtoken(set));
        // Passing info as the assertion message prints the whole reply when the field pair is
        // missing.
        assertTrue(info, info.contains("\"voice\":\"0\",\"push\":\"0\""));
    }

    @Test
    public void withoutABoundPhoneTheForgotLinksAskToBindOneFirst() {
        // A WeChat login with a unique union id creates an account that has no bound phone.
        String reply = post("https://shop.example/mobile.php?s=/Indextwo/wxLogin", "weixin_unionid", "wx" + System.nanoTime(),
                "weixin_openid", "o1", "weixin_nickname", "微信用户", "weixin_access_token", "t1");
        // Storing the token directly skips the login screen; NewMainActivity then loads the user
        // through that token.
        UserInfo.setMmtoken(RuntimeEnvironment.getApplication(), reply.replaceAll(".*\"mmtoken\":\"([0-9a-f]+)\".*", "$1"));
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> !UserInfo.getUserid(home).isEmpty());
        click(home, R.id.m_new_main_grzx_btn_true);
        click(home, R.id.m_hfour_fragment_zhifupass);
        SetPassActivity pay = next(home, SetPassActivity.class);
        click(pay, R.id.m_set_pass_find_pass);
        // Confirming the dialog leads to BindingPhoneActivity, and the dialog's hint text can
        // still be read from the latest dialog afterwards.
        dialogClick(R.id.m_pw_scan_quit_sure);
        assertEquals("您还没有绑定过手机号码，请先绑定手机号码!", text(ShadowDialog.getLatestDialog(), R.id.m_pw_scan_quit_hint));
        nextIntent(pay, BindingPhoneActivity.class);
        click(home, R.id.m_hfour_fragment_loginpass);
        SetLoginActivity login = next(home, SetLoginActivity.class);
        // Without a bound phone, the login-password screen opens in set mode but still checks the
        // length.
        assertEquals("设置登录密码", text(login, R.id.m_actionbar_title));
        type(login, R.id.m_set_newone, "abc");
        type(login, R.id.m_set_newtwo, "abc");
        click(login, R.id.m_set_submit);
        assertEquals("密码长度不能少于6位！", toast());
        click(login, R.id.m_set_pass);
        dialogClick(R.id.m_pw_scan_quit_sure);
        nextIntent(login, BindingPhoneActivity.class);
    }

    /**
     * Dialog counterpart of the inherited text helper. It throws if the id is not a TextView in
     * that dialog.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void resettingPassScreenChecksLengthAndRepeatThenResetsThePayPassword() {
        // The reset screen takes the phone from its mobile extra. A one-digit code is typed so
        // that the length and repeat checks are what fail first.
        String phone = newUser();
        login(phone, PASSWORD);
        ResettingPassActivity reset = Robolectric.buildActivity(ResettingPassActivity.class, // nothing in the app opens it
                new Intent().putExtra("mobile", phone)).setup().get();
        type(reset, R.id.m_rest_pass_yzm, "1");
        type(reset, R.id.m_rest_pass_one, "12345");
        type(reset, R.id.m_rest_pass_two, "12345");
        click(reset, R.id.m_rest_pass_submit);
        assertEquals("密码不能少于6位", toast());
        type(reset, R.id.m_rest_pass_one, "123456");
        type(reset, R.id.m_rest_pass_two, "123457");
        click(reset, R.id.m_rest_pass_submit);
        assertEquals("两次支付密码不同", toast());
        click(reset, R.id.m_rest_pass_yzmbtn);
        waitForToast("验证码已发送");
        type(reset, R.id.m_rest_pass_yzm, server.lastCode(phone));
        type(reset, R.id.m_rest_pass_one, "246810");
        type(reset, R.id.m_rest_pass_two, "246810");
        click(reset, R.id.m_rest_pass_submit);
        dialogClick(R.id.m_hint_sure);
        assertTrue(reset.isFinishing());
        // Confirms the new pay password the same way as the pay-password test, expecting code 200
        // with 246810 as the old password.
        assertTrue(post("https://shop.example/mobile.php?s=/Usertwo/apipayPass", "mmtoken", UserInfo.getMmtoken(reset),
                "oldpass", "246810", "newpass", "246810", "renewpass", "246810").contains("\"code\":200"));
    }
}
