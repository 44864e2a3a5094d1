package com.example.maomaoshare.activity.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.maomaoshare.login.RegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the wallet screen tests: open the wallet from the home screen, read dialogs and list rows. */
abstract class WalletScreens extends ScreenTest {

    /** Taps "我的账户", the first cell of the home screen's icon grid, and waits for the balances. */
    static WalletActivity wallet(NewMainActivity home) {
        ViewPager pager = home.findViewById(R.id.m_hone_group_viewpager);
        waitFor(() -> pager.getChildCount() > 0);
        ((GridView) pager.getChildAt(0)).performItemClick(null, 0, 0);
        WalletActivity wallet = shown(home, WalletActivity.class);
        waitFor(() -> !text(wallet, R.id.m_wallet_account).isEmpty());
        return wallet;
    }

    static WalletActivity wallet(String user) {
        return wallet(home(user));
    }

    static NewMainActivity home(String user) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return login(user, PASSWORD);
    }

    /** Registers a new account with an SMS code on the launcher's register screen; it opens home. */
    static NewMainActivity register(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.m_login_register);
        Intent started = pending(login);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, started).setup().get();
        type(reg, R.id.m_register_edittext, phone);
        click(reg, R.id.m_register_getyzm);
        waitFor(() -> server.lastCode(phone) != null);
        type(reg, R.id.m_register_yzm, server.lastCode(phone));
        click(reg, R.id.m_register_submit);
        waitFor(reg::isFinishing);
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, null);
        return next(login, NewMainActivity.class);
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        click(from, button);
        return shown(from, screen);
    }

    /** The screen that from started last, passing over the system permission screens the home screen asks for. */
    static <T extends Activity> T shown(Activity from, Class<T> screen) {
        Intent i = pending(from);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static Intent pending(Activity from) {
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).peekNextStartedActivity()) != null && i.getComponent() == null)
                shadowOf(from).getNextStartedActivity();
            return i != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for a dialog whose view textId shows text. */
    static Dialog dialog(int textId, String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(textId) != null
                    && text.equals(((TextView) d.findViewById(textId)).getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog d, int button) {
        assertTrue(d.findViewById(button).performClick());
        idle();
    }

    /** The row view the list's adapter makes for position. */
    static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(Activity screen, int listId, int position, int textId) {
        return ((TextView) row(screen, listId, position).findViewById(textId)).getText().toString();
    }

    static int rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Posts a form to the stand-in server as the app does, for setting up state that other screens make. */
    static String post(String route, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        return fetch("https://shop.example/mobile.php?s=/" + route, b.toString());
    }

    /** The answer of the stand-in server to a GET (form null) or a form POST. */
    static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    /** Token of a seeded user, logged in through the same route as the login screen. */
    static String token(String user) throws Exception {
        return field(post("Indextwo/apiLogin", "username", user, "password", PASSWORD), "mmtoken");
    }

    /** payer pays payee price from the balance, through the routes the pay screens post to. */
    static void pay(String payer, String payee, String price) throws Exception {
        String t = token(payer);
        String no = field(post("Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd",
                "mmtoken", t, "username", payee, "price", price), "order_no");
        String r = post("PayOrdertwo/apiconfirm", "mmtoken", t, "ids", no, "price", price, "pwd", PASSWORD, "pay_types", "money");
        assertTrue(r, r.contains("\"code\":200"));
    }
}
