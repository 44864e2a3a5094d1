package com.example.maomaoshare;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.stubserver.StubServer;
import com.example.utils.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: the real screens against the stand-in server (stubs/), driven as a person would. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class ScreenTest {
    /** Seeded users of the stand-in server. */
    protected static final String USER = "80000001", USER_PHONE = "13800000001", SELLER = "80000002", PASSWORD = "123456";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
    }

    /** Lets the requests still running end here, so that their replies go with this test's queue, not into the next test. */
    @After
    public void letRequestsEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The intent of the next screen that {@code from} started, which must be {@code screen} (waits for it); intents
     * with no component (the system's permission request) are passed over.
     */
    protected static Intent nextIntent(Activity from, Class<?> screen) {
        waitFor(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return started != null && started.getComponent() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the next screen that {@code from} started, which must be {@code screen} (see nextIntent). */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, nextIntent(from, screen)).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view. The started-screen list (one for the whole app, newest first) and the shown toasts are
     * emptied first, so the next screen a test takes and the toast it waits for come from this click (or what
     * follows), not from before.
     */
    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        shadowOf(screen).clearNextStartedActivities();
        ShadowToast.reset();
        assertTrue(view.performClick());
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies come back on it), or fails after 15 s. */
    protected static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.holds()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 15 s; last toast: " + toast());
    }

    /** The newest dialog still showing that has this view (waits for one): older or closed dialogs are passed over. */
    protected static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Clicks this view of the newest showing dialog that has it. */
    protected static void dialogClick(int id) {
        assertTrue(dialog(id).findViewById(id).performClick());
        idle();
    }

    /** The text of this view of the newest showing dialog that has it. */
    protected static String dialogText(int id) {
        return ((TextView) dialog(id).findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Logs in on the launcher screen with number or phone and password, and opens the home screen once it has the user's details. */
    protected static NewMainActivity login(String number, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.m_login_mobile_edittext, number);
        type(login, R.id.m_login_mobile_pass, password);
        click(login, R.id.m_login_btn);
        NewMainActivity home = next(login, NewMainActivity.class);
        waitFor(() -> !UserInfo.getUsername(home).isEmpty()); // the home screen has fetched and stored the user's details
        return home;
    }

    /** Posts a form to a route of the stand-in server (as the app's requests do) and returns its answer. */
    protected static String api(String route, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("https://shop.example/mobile.php?s=/" + route).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public interface Condition {
        boolean holds();
    }
}
