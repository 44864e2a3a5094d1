/*
 * Robolectric tests of the user's own QR code screens and of scanning codes, with helpers that
 * other tests can reach, since they are public static. Before each test, the device's notification
 * sound is registered with the MediaPlayer shadow so the screens can play it. qr decodes the
 * bitmap that an ImageView shows. shareLink long-presses a code and reads the activity's HS_URL
 * field through reflection. scan opens the scanner from home and passes a code straight to its
 * success callback. register creates a new account through the register screen and returns its
 * home screen.
 */
package com.example.maomaoshare.activity.code;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.ScanActivity;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.maomaoshare.home.MainActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.maomaoshare.login.RegisterActivity;
import com.example.utils.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QRCodeTest extends ScreenTest {

    /** The device's notification sound, which the code and scan screens play. */
    @Before
    public void notificationSound() {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // MediaInfo(100, 0) gives a duration of 100 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Taps cell {@code cell} of the home screen's icon grid. */
    public static void homeGrid(NewMainActivity home, int cell) {
        waitFor(() -> find(home.getWindow().getDecorView(), GridView.class) != null);
        // Earlier starts are dropped so that next() returns the screen the grid tap opens.
        drain(home);
        // The position and the id are both given the same cell index.
        find(home.getWindow().getDecorView(), GridView.class).performItemClick(null, cell, cell);
        idle();
    }

    /** Drops the screens started so far (the home screen asks for permissions on its own). */
    public static void drain(Activity screen) {
        // Runs queued work first so that pending starts are recorded before the loop discards
        // them.
        idle();
        while (shadowOf(screen).getNextStartedActivity() != null) ;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        // Returns the first match, searching depth first with each parent before its children, or
        // null if there is none.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The view {@code id} of a showing dialog that has one, once there is such a dialog. */
    public static View dialogView(int id) {
        // The array carries the found view out of the lambda.
        View[] v = new View[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && (v[0] = d.findViewById(id)) != null) return true;
            return false;
        });
        return v[0];
    }

    /** Decodes the QR code the screen shows in image view {@code id}. */
    static String qr(Activity screen, int id) {
        ImageView img = screen.findViewById(id);
        // The code image is set later than the screen itself, so this waits until the image is a
        // bitmap.
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
        return QRCodeDecoder.syncDecodeQRCode(b);
    }

    /** Long-presses the code and waits for the share popup, which shows once the share link came. */
    static String shareLink(Activity screen, int id) {
        screen.findViewById(id).performLongClick();
        // The link arrives after the long press, in the private HS_URL field, so the test waits
        // until that field is no longer empty.
        waitFor(() -> !ReflectionHelpers.getField(screen, "HS_URL").equals(""));
        dialogView(R.id.m_item_pwshare_sb);
        return ReflectionHelpers.getField(screen, "HS_URL");
    }

    /** Opens the scanner from the home screen and feeds it a scanned code. */
    public static ScanActivity scan(NewMainActivity home, String code) {
        drain(home);
        click(home, R.id.m_hone_saosao);
        ScanActivity scan = next(home, ScanActivity.class);
        // Calls the scanner's success callback directly, as if the camera had read this code.
        scan.onScanQRCodeSuccess(code);
        return scan;
    }

    /** Registers a new user with this phone on the launcher screen and opens the home screen. */
    public static NewMainActivity register(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.m_login_register);
        // Peeks so the request intent is kept for receiveResult after next has taken it.
        Intent req = shadowOf(login).peekNextStartedActivity();
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.m_register_edittext, phone);
        click(reg, R.id.m_register_getyzm);
        waitForToast("验证码已发送");
        // Uses the verification code that the server recorded for this phone.
        type(reg, R.id.m_register_yzm, server.lastCode(phone));
        type(reg, R.id.m_register_pass, PASSWORD);
        click(reg, R.id.m_register_submit);
        waitFor(reg::isFinishing);
        // Returns RESULT_OK to the login screen for that request, which is what makes it open the
        // home screen.
        shadowOf(login).receiveResult(req, Activity.RESULT_OK, null);
        NewMainActivity home = next(login, NewMainActivity.class);
        // The username is stored only after the sign-in completes.
        waitFor(() -> !UserInfo.getUsername(home).isEmpty());
        return home;
    }

    /** A route of the stand-in server called as the app calls it (form POST); the reply body. */
    public static String post(String route, String... kv) {
        // Delegates to the ScreenTest api helper, with the arguments given as alternating keys and
        // values.
        return api(route, kv);
    }

    @Test
    public void collectCodeIsMadeLocallyItsLinkIsSharedAndOpensSelfPay() {
        NewMainActivity home = login(USER, PASSWORD);
        // Cell 1 of the home grid opens the collect-code screen.
        homeGrid(home, 1);
        GetQRCodeActivity code = next(home, GetQRCodeActivity.class);
        // The code is made on the device, so it must equal UserInfo's code for USER.
        assertEquals(UserInfo.getQRCode(USER), qr(code, R.id.m_get_qrcode_img));
        String link = shareLink(code, R.id.m_get_qrcode_img);
        assertTrue(link, link.startsWith("https://mobile-shop.example/") && link.endsWith("/tj_name/" + USER));
        // The popup's item opens checkout for this user's own code.
        assertTrue(dialogView(R.id.m_item_pwshare_sb).performClick());
        CheckOutActivity pay = next(code, CheckOutActivity.class);
        waitFor(() -> !text(pay, R.id.m_checkout_nickname).isEmpty());
        assertEquals("张三", text(pay, R.id.m_checkout_nickname));
    }

    @Test
    public void shareAndMutualScanCodesFetchTheirLinks() {
        NewMainActivity home = login(USER, PASSWORD);
        homeGrid(home, 2);
        HsQRCodeActivity hs = next(home, HsQRCodeActivity.class);
        // The mutual-scan code ends with USER's name, after a question mark.
        assertTrue(qr(hs, R.id.m_hs_qrcode_img).endsWith("quickPayhsgl?" + USER));
        String link = shareLink(hs, R.id.m_hs_qrcode_img);
        assertTrue(link, link.contains("scanQrcode") && link.endsWith("/tj_name/" + USER));

        MainActivity old = launch(MainActivity.class);
        // The share code is reached from the older home screen.
        click(old, R.id.m_main_fxewm);
        ShareQRCodeActivity share = next(old, ShareQRCodeActivity.class);
        assertEquals(UserInfo.getShareQRCode(USER), qr(share, R.id.m_share_qrcode_img));
        link = shareLink(share, R.id.m_share_qrcode_img);
        assertTrue(link, link.contains("tj_name/" + USER + "/fxje"));
    }

    @Test
    public void scannedCodesOpenCheckOutOrAddTheFriend() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        // Denying the camera makes the scanner ask for it, which the next assertion checks.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        drain(home);
        click(home, R.id.m_hone_saosao);
        ScanActivity ask = next(home, ScanActivity.class);
        assertTrue(Arrays.asList(shadowOf(ask).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // scan opens a new scanner, now with the camera granted. A seller's collect code leads to
        // checkout for that seller.
        CheckOutActivity pay = next(scan(home, UserInfo.getQRCode(SELLER)), CheckOutActivity.class);
        waitFor(() -> "李四".equals(text(pay, R.id.m_checkout_nickname)));
        ScanActivity scan = scan(home, UserInfo.getShareQRCode(SELLER));
        CheckOutActivity share = next(scan, CheckOutActivity.class);
        // A share code opens checkout with the allowed range shown in the hint.
        assertEquals("最高5000元，最低2元", ((android.widget.TextView) share.findViewById(R.id.m_checkout_edittext)).getHint().toString());
        type(share, R.id.m_checkout_edittext, "1.5");
        click(share, R.id.m_checkout_btn);
        // 1.5 is below the minimum of 2 shown in the hint, and it is refused at once, with no
        // server call.
        assertEquals("付款金额不能小于2元", toast());
        scan.onScanQRCodeSuccess("https://example.org/other");
        // This rejection takes longer to appear, so the test waits for the toast.
        waitForToast("二维码不符合规则");
        scan.onScanQRCodeSuccess("fxje=1"); // a share code without its name
        assertEquals("二维码不符合规则", toast());
        homeGrid(home, 2);
        // USER's mutual-scan code, for the new user below to scan.
        String hsCode = qr(next(home, HsQRCodeActivity.class), R.id.m_hs_qrcode_img);

        // The phone number is "139" followed by eight digits from System.nanoTime() modulo
        // 100000000, padded with zeros. For example, ...12345 gives 13900012345, so a repeat of an
        // earlier run's number is unlikely.
        NewMainActivity other = register(String.format("139%08d", System.nanoTime() % 100000000));
        ScanActivity adder = scan(other, hsCode);
        // The scanner finishes once the friend has been added.
        waitFor(adder::isFinishing);
        // Reads the new user's friend list, page 0, from the server.
        String friends = post("Baobiaotwo/apimysonList", "mmtoken", UserInfo.getMmtoken(other), "p", "0");
        assertTrue(friends, friends.contains("\"username\":\"" + USER + "\""));
        post("Baobiaotwo/apidelFriends", "mmtoken", UserInfo.getMmtoken(other), "fdusername", USER); // leaves USER's friends as seeded
    }
}
