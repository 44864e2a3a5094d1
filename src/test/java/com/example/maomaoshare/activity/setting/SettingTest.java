package com.example.maomaoshare.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.DiscountActivity;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.home.MainActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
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
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 900000));

    /** Registers a fresh user on the stand-in server (as the register screen does), sets a login password, returns the phone. */
    static String newUser() {
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet());
        post("https://shop.example/index.php?s=Publictwo/apisendVerify", "mobile", phone, "type", "reg");
        String reply = post("https://shop.example/mobile.php?s=/Indextwo/apiregister", "mobile", phone, "verify",
                server.lastCode(phone));
        String token = reply.replaceAll(".*\"mmtoken\":\"([0-9a-f]+)\".*", "$1");
        post("https://shop.example/mobile.php?s=/Usertwo/apipassSet", "mmtoken", token, "newpass", PASSWORD, "renewpass", PASSWORD);
        return phone;
    }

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
        waitFor(() -> !UserInfo.getUserid(home).isEmpty());
        click(home, R.id.m_new_main_grzx_btn_true);
        return home;
    }

    /** The intent {@code from} started last, which must open {@code screen}. */
    static Intent opened(Activity from, Class<?> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for a dialog with this button and clicks it. */
    static void dialogClick(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(id).performClick());
        idle();
    }

    @Test
    public void personalCentreShowsTheUserAndOpensEachEntryAsGated() {
        NewMainActivity home = centre(USER);
        assertEquals("张三", text(home, R.id.m_hfour_fragment_name));
        assertEquals(USER, text(home, R.id.m_hfour_fragment_username));
        click(home, R.id.m_hfour_fragment_geren);
        assertEquals("2003", ((RealNameBean) opened(home, PersonalActivity.class).getSerializableExtra("bean")).getCode());
        click(home, R.id.m_hfour_fragment_mima);
        assertEquals(View.VISIBLE, home.findViewById(R.id.m_hfour_fragment_pass_linear).getVisibility());
        click(home, R.id.m_hfour_fragment_zhifupass);
        assertTrue(opened(home, SetPassActivity.class).getBooleanExtra("type", false));
        click(home, R.id.m_hfour_fragment_loginpass);
        assertTrue(opened(home, SetLoginActivity.class).getBooleanExtra("type", false));
        click(home, R.id.m_hfour_fragment_zhanghao);
        opened(home, BindingActivity.class);
        click(home, R.id.m_hfour_fragment_zksz);
        opened(home, DiscountActivity.class);
        click(home, R.id.m_hfour_fragment_message);
        opened(home, SetMessageActivity.class);
        click(home, R.id.m_hfour_fragment_wdsp);
        assertEquals(USER, opened(home, MyVideoActivity.class).getStringExtra("username"));
        click(home, R.id.m_hfour_fragment_ggts);
        opened(home, PushAdActivity.class);
        click(home, R.id.m_hfour_fragment_dizhi);
        assertEquals("敬请期待...", toast());
        click(home, R.id.m_hfour_fragment_quit);
        dialogClick(R.id.m_pw_scan_quit_sure);
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsScreenGatesANewUsersEntriesAndLogoutReturnsToLogin() {
        String phone = newUser();
        login(phone, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.m_main_sz);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.m_setting_geren);
        assertEquals("2001", ((RealNameBean) opened(settings, NoPersonalActivity.class).getSerializableExtra("bean")).getCode());
        click(settings, R.id.m_setting_zhifupass);
        assertFalse(opened(settings, SetPassActivity.class).getBooleanExtra("type", true));
        click(settings, R.id.m_setting_loginpass);
        assertTrue(opened(settings, SetLoginActivity.class).getBooleanExtra("type", false));
        click(settings, R.id.m_setting_ggts);
        opened(settings, PushAdActivity.class);
        click(settings, R.id.m_setting_quit);
        dialogClick(R.id.m_pw_scan_quit_sure);
        opened(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", UserInfo.getMmtoken(settings));
        assertTrue(JPushInterface.isPushStopped(settings));
    }

    /** Hands a picture back to the screen as the image selector does. */
    static void pick(Activity screen, int side) throws Exception {
        click(screen, side);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("card", ".png");
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(f.getPath()))));
    }

    @Test
    public void realNameApplicationNeedsPhotosAndTheSmsCodeThenShowsAsApproved() throws Exception {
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
        assertEquals("请上传身份证正面", toast());
        pick(real, R.id.m_real_zm);
        click(real, R.id.m_real_btn);
        assertEquals("请上传身份证背面", toast());
        pick(real, R.id.m_real_bm);
        type(real, R.id.m_real_yzm, code.equals("000000") ? "000001" : "000000");
        click(real, R.id.m_real_btn);
        waitForToast("验证码错误或已失效");
        type(real, R.id.m_real_yzm, code);
        click(real, R.id.m_real_btn);
        dialogClick(R.id.m_hint_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(real).getResultCode());

        click(home, R.id.m_hfour_fragment_geren);
        PersonalActivity personal = next(home, PersonalActivity.class);
        waitFor(() -> text(personal, R.id.m_personal_title).equals("已完成实名认证"));
        assertEquals("王五", text(personal, R.id.m_personal_name));
        assertEquals(phone, text(personal, R.id.m_personal_mobile));
        click(personal, R.id.m_personal_mobile_show);
        waitForToast("设置成功");
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(personal, R.id.m_personal_mobile));
        type(personal, R.id.m_personal_zdync, "王五的店");
        click(personal, R.id.m_personal_btn);
        waitFor(() -> approveInfo(personal).contains("\"memo\":\"王五的店\""));
        assertTrue(approveInfo(personal).contains("\"is_mobile_hidden\":\"0\""));
        assertTrue(approveInfo(personal).contains("\"img_arr\":\"/Uploads/"));
    }

    static String approveInfo(Activity screen) {
        return post("https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo", "mmtoken", UserInfo.getMmtoken(screen));
    }
}
