/*
 * Tests the home screens against the test server: NewMainActivity's tabs, dashboard, location
 * handling and exit on back, and the update check that offers, downloads and installs a package.
 * It also covers the older MainActivity reached after a WeChat binding, UpdateService's download
 * with its notification, and the crash log written by AppCrashHandler. The server's version and
 * update URL are shared state that tests change and resetServerVersion puts back after each one,
 * and FileProvider's static root cache is cleared before each one. started and screen take the
 * next started intent off the queue, skipping permission requests, so consecutive navigation
 * checks must run in the order the screens were started. Dialogs are looked up among all shown
 * ones by a view they contain, and results that come asynchronously are polled with waitFor.
 */
package com.example.maomaoshare.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.amap.api.location.AMapLocation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.example.bean.WeiXinLoginGetTokenBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.ScanActivity;
import com.example.maomaoshare.activity.about.AboutUsWebActivity;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.code.HsQRCodeActivity;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.message.InstationActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity;
import com.example.maomaoshare.activity.realseller.ManageSellerActivity;
import com.example.maomaoshare.activity.realseller.RealSellerActivity;
import com.example.maomaoshare.activity.small.JJWebViewActivity;
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.maomaoshare.activity.wallet.WalletActivity;
import com.example.maomaoshare.login.BindingNumberActivity;
import com.example.maomaoshare.video.VideoWebActivity;
import com.example.maomaoshare.video.fragment.VideoMainActivity;
import com.example.bean.VideoLocalListBean;
import com.example.utils.UserInfo;
import com.example.utils.crash.AppCrashHandler;
import com.example.utils.download_apk.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tab host, home dashboard, update check and download, older host MainActivity, crash log. */
public class HomeTest extends ScreenTest {

    @After
    public void resetServerVersion() {
        // Puts back version 1.0 and clears the update URL a test set, so the server state a test
        // changed does not reach the next test.
        server.setVersion("1.0");
        server.setUpdateUrl(null);
    }

    /** FileProvider keeps the cache folder it first saw, and each test has its own. */
    @Before
    public void forgetTheCacheFolder() throws Exception {
        // sCache is private and static, so reflection is needed to reach it; clearing it makes the
        // provider read its roots again against this test's cache folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The next screen that {@code from} started (waits for it), past its permission requests. */
    private static Intent started(Activity from) {
        // Permission requests the screen starts are dropped from the queue, and false keeps
        // waiting until a screen intent arrives.
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        // Takes the intent the wait saw off the queue, so the next call sees the one after it.
        return shadowOf(from).getNextStartedActivity();
    }

    private static Dialog shownDialog(int view) {
        // Searches every shown dialog, not only the latest, since another dialog may show after
        // the one sought; null when no showing dialog has the view.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(view) != null) return d;
        return null;
    }

    private static String screen(Activity from) {
        return started(from).getComponent().getClassName();
    }

    /**
     * The push alias kept in the app's preferences under "alias"; empty until the home screen
     * stores one.
     */
    private static String alias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE)
                .getString("alias", "");
    }

    private static Fragment tab(NewMainActivity home) {
        ViewPager pager = home.findViewById(R.id.m_new_main_viewpager);
        // The adapter's item for the current page is the fragment on the selected tab.
        return ((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * A location with the given error code and fixed coordinates and place names; with 0 the
     * listener stores city, coordinates and address from it.
     */
    private static AMapLocation fix(int error) {
        AMapLocation l = new AMapLocation("gps");
        l.setErrorCode(error);
        l.setLongitude(113.93);
        l.setLatitude(22.54);
        l.setProvince("广东省");
        l.setCity("深圳市");
        l.setDistrict("南山区");
        l.setCityCode("0755");
        return l;
    }

    /** Waits for the "new version" dialog and presses "go update". */
    private static void goUpdate() {
        // Waits for a dialog with a confirm button, then checks that its hint is the new-version
        // question before pressing it.
        waitFor(() -> shownDialog(R.id.m_pw_scan_quit_sure) != null);
        Dialog d = shownDialog(R.id.m_pw_scan_quit_sure);
        assertEquals("检测到新的版本,是否去更新？", ((android.widget.TextView) d.findViewById(R.id.m_pw_scan_quit_hint)).getText().toString());
        assertTrue(d.findViewById(R.id.m_pw_scan_quit_sure).performClick());
        idle();
    }

    private static File[] apks() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        dir.mkdirs();
        // mkdirs makes sure the folder exists, so listFiles returns an array; only names ending in
        // .apk are counted.
        return dir.listFiles((d, n) -> n.endsWith(".apk"));
    }

    /** The file in the app's own cache that the installer is handed through the app's FileProvider. */
    private static File cached(Uri uri) {
        // The URI must use the app's FileProvider authority; its path after /update/ names the
        // file in the cache folder, so /update/app.apk maps to app.apk there.
        assertEquals("content://com.example.maomaoshare.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getPath().substring("/update/".length()));
    }

    @Test
    public void homeStoresUserInfoSetsAliasSwitchesTabsAndExitsOnSecondBack() {
        NewMainActivity home = login(USER, PASSWORD);
        // The username and the alias are both stored after login replies arrive, so the test waits
        // for both together.
        waitFor(() -> USER.equals(UserInfo.getUsername(home)) && !alias().isEmpty());
        assertEquals("张三", UserInfo.getNickname(home));
        assertEquals(USER_PHONE, UserInfo.getMobile(home));
        // The stored alias is the user id.
        assertEquals(UserInfo.getUserid(home), alias());
        assertTrue(tab(home) instanceof HoneFragment);

        click(home, R.id.m_new_main_fjsj_btn_true);
        assertTrue(tab(home) instanceof HtwoFragment);
        // Alpha 1 means the selected tab's view is fully shown after switching.
        assertEquals(1f, tab(home).getView().getAlpha(), 0f);
        click(home, R.id.m_new_main_grzx_btn_true);
        assertTrue(tab(home) instanceof HfourFragment);
        assertEquals(1f, tab(home).getView().getAlpha(), 0f);
        click(home, R.id.m_new_main_sy_btn_true);
        assertTrue(tab(home) instanceof HoneFragment);
        ((ViewPager) home.findViewById(R.id.m_new_main_viewpager)).setCurrentItem(2); // the mall tab opens its page
        // Page 2 does not stay as a tab: selecting it starts the web screen.
        assertEquals(PublicWebViewActivity.class.getName(), screen(home));
        click(home, R.id.m_new_main_mmsc_btn_true);
        Intent mall = started(home);
        assertEquals(PublicWebViewActivity.class.getName(), mall.getComponent().getClassName());
        // The mall address ends with the user's token, so the page opens logged in.
        assertTrue(mall.getStringExtra("public_url").endsWith("/Mall/index/mmtoken/" + UserInfo.getMmtoken(home)));

        // the device gives no fix here: hand the listener one
        home.mLocationListener.onLocationChanged(fix(0));
        // The stored city is the city name without its last character: 深圳市 is stored as 深圳.
        assertEquals("深圳", UserInfo.getCity(home));
        // Longitude and latitude joined by "-": 113.93 and 22.54 give 113.93-22.54.
        assertEquals("113.93-22.54", UserInfo.getLonLat(home));
        assertEquals("广东省-深圳市-南山区", UserInfo.getAddress(home));
        AMapLocation noCity = fix(0);
        noCity.setCity("");
        home.mLocationListener.onLocationChanged(noCity); // a fix without a city name
        // A location with an empty city name stores an empty city.
        assertEquals("", UserInfo.getCity(home));
        // A non-zero error code shows a failure toast and clears the stored coordinates.
        home.mLocationListener.onLocationChanged(fix(12));
        assertEquals("获取位置失败", toast());
        assertEquals("", UserInfo.getLonLat(home));

        // The first back press only warns with a toast; a second one finishes the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void swipingAcrossTheTabsOpensTheMallAndEveryTabShowsItsViewAgain() {
        NewMainActivity home = login(USER, PASSWORD);
        ViewPager pager = home.findViewById(R.id.m_new_main_viewpager);
        for (int page : new int[]{1, 0, 3}) { // 附近商家 -> 首页 -> 我的, as a swipe does
            pager.setCurrentItem(page, false);
            idle();
            assertEquals(page, pager.getCurrentItem());
            // Each visited tab still has a view, so returning to a tab does not find its view
            // destroyed.
            assertNotNull(tab(home).getView());
        }
        pager.setCurrentItem(2, false); // onto 商城: its page opens, and the pager goes back to 首页
        idle();
        assertEquals(PublicWebViewActivity.class.getName(), screen(home));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void newerVersionDownloadsThePackageAndRefusesOneNotSignedLikeTheApp() {
        // Packages already in the cache are counted first, so the check below shows only that none
        // was left by this download.
        int before = apks().length;
        server.setVersion("9.9");
        NewMainActivity home = login(USER, PASSWORD);
        goUpdate();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog closes when the download ends; max equal to progress means the whole
        // body was received.
        waitFor(() -> !progress.isShowing());
        assertTrue(progress.getMax() > 0);
        assertEquals(progress.getMax(), progress.getProgress());
        // the stand-in's package is unsigned: deleted, never handed to the installer
        assertEquals(before, apks().length);
        // No started intent carries a MIME type, so the package was never handed to an installer;
        // the install intent in the binding test has one.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) assertNull(i.getType());
    }

    @Test
    public void versionsAreComparedNumberByNumber() {
        server.setVersion("1.0-beta"); // not a number: no update is offered
        login(USER, PASSWORD);
        // Waiting for no running OkHttp call and then idling makes sure the version reply was
        // handled before checking that no dialog shows.
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        assertNull(shownDialog(R.id.m_pw_scan_quit_sure));
        server.setVersion("2"); // newer than 1.0, though 2 < 10 with the dots left out
        // A new home screen repeats the version check with the new value.
        launch(NewMainActivity.class);
        goUpdate();
    }

    @Test
    public void updateWithAnEmptyOrNonApkAddressIsRefused() {
        server.setVersion("9.9");
        server.setUpdateUrl("");
        login(USER, PASSWORD);
        goUpdate();
        // An empty address is refused with a toast read at once.
        assertEquals("地址不能为空", toast());
        server.setUpdateUrl("https://shop.example/download/app.zip");
        launch(NewMainActivity.class);
        goUpdate();
        assertEquals("地址不正确", toast());
        // An address not ending in .apk is refused before any progress dialog opens.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        server.setUpdateUrl("https://shop.example:1/download/app.apk"); // nothing answers there
        launch(NewMainActivity.class);
        goUpdate();
        // The failed connection is reported in a toast only after the request fails, so it is
        // awaited.
        waitForToast("ERROR:10003");
    }

    @Test
    public void dashboardShowsServerDataAndOpensItsScreens() {
        login(USER, PASSWORD); // stores the user's details, the platform's user count among them
        // The count is shown from what is stored when the mall list comes, which on the first home screen may be
        // before the user's details come: the app opened again shows the stored one.
        NewMainActivity home = launch(NewMainActivity.class);
        ViewPager banners = home.findViewById(R.id.m_hone_round_viewpager);
        ViewPager categories = home.findViewById(R.id.m_hone_gg_viewpager);
        RecyclerView mall = home.findViewById(R.id.m_hone_recyclerView);
        // Banners, categories and the mall list load separately; all three must have arrived
        // before the checks.
        waitFor(() -> banners.getAdapter() != null && categories.getAdapter() != null && mall.getAdapter().getItemCount() > 0);
        // The mall list shows 3 items.
        assertEquals(3, mall.getAdapter().getItemCount());
        // The stored count must be a positive integer with no leading zero, such as 12 but not 0
        // or 012.
        assertTrue(UserInfo.getAllUser(home).matches("[1-9]\\d*"));
        assertEquals("平台人数:" + UserInfo.getAllUser(home), text(home, R.id.m_hone_allpeople));

        banners.getChildAt(0).findViewById(R.id.m_item_lunbo_image).performClick();
        Intent banner = started(home);
        assertEquals(VideoWebActivity.class.getName(), banner.getComponent().getClassName());
        assertTrue(banner.getStringExtra("url").endsWith("Notice/_action/view/id/6"));
        categories.getChildAt(0).performClick();
        Intent category = started(home);
        assertEquals(JJWebViewActivity.class.getName(), category.getComponent().getClassName());
        assertTrue(category.getStringExtra("public_url").endsWith("Mall/index/mmtoken/" + UserInfo.getMmtoken(home)));
        categories.getChildAt(1).performClick();
        assertTrue(started(home).getStringExtra("public_url").endsWith("MobileRecharge/mobilerecharge/mmtoken/" + UserInfo.getMmtoken(home)));
        // The RecyclerView makes child views only after measure and layout; 480 by 2000 pixels
        // gives room for the items, so child 0 exists to click.
        mall.measure(0, 0);
        mall.layout(0, 0, 480, 2000);
        mall.getChildAt(0).performClick();
        assertEquals(PublicWebViewActivity.class.getName(), screen(home));

        GridView icons = (GridView) ((ViewPager) home.findViewById(R.id.m_hone_group_viewpager)).getChildAt(0);
        // Screens expected from the first eight grid cells in cell order: clicking cell i must
        // start opens[i].
        Class<?>[] opens = {WalletActivity.class, GetQRCodeActivity.class, HsQRCodeActivity.class, AboutUsWebActivity.class,
                MyFriendActivity.class, RealSellerActivity.class, PublicWebViewActivity.class, InstationActivity.class};
        for (int i = 0; i < opens.length; i++) {
            icons.performItemClick(icons.getChildAt(i), i, i);
            assertEquals(opens[i].getName(), screen(home));
        }
        click(home, R.id.m_hone_search);
        assertEquals(SMainActivity.class.getName(), screen(home));
        click(home, R.id.m_hone_saosao);
        assertEquals(ScanActivity.class.getName(), screen(home));

        waitFor(() -> home.findViewById(R.id.m_hone_video_one).getTag() != null); // thumbnail being loaded
        click(home, R.id.m_hone_video_one_layout);
        Intent video = started(home);
        assertEquals(VideoMainActivity.class.getName(), video.getComponent().getClassName());
        // the first page of the server's videos (two seeded; other tests may have uploaded more)
        int videos = Math.min(10, api("Shipin/apishipis", "p", "0").split("\"vid\"").length - 1);
        assertEquals(videos, ((VideoLocalListBean) video.getParcelableExtra("bean")).getList().size());
        click(home, R.id.m_hone_video_three_layout);
        // The third video slot opens a screen only when a third video exists; otherwise it shows a
        // toast.
        if (videos < 3) assertEquals("没有视频", toast());
        else assertEquals(VideoMainActivity.class.getName(), screen(home));
    }

    @Test
    public void sellerCentreOpensShopManagementForASeller() {
        NewMainActivity home = login(SELLER, PASSWORD);
        GridView icons = (GridView) ((ViewPager) home.findViewById(R.id.m_hone_group_viewpager)).getChildAt(0);
        // Cell 5 opens RealSellerActivity for USER, as the dashboard test shows, but shop
        // management for a seller.
        icons.performItemClick(icons.getChildAt(5), 5, 5);
        assertEquals(ManageSellerActivity.class.getName(), screen(home));
    }

    @Test
    public void olderHostAfterBindingShowsTheUserAndDownloadsTheUpdate() throws Exception {
        // Version 9.9 makes MainActivity offer the update once the binding has opened it.
        server.setVersion("9.9");
        WeiXinLoginGetTokenBean wx = new WeiXinLoginGetTokenBean();
        wx.setUnionid("union-home-test");
        wx.setOpenid("open-home-test");
        wx.setAccess_token("token");
        // The binding screen is started directly with a WeChat token bean, an empty image and a
        // display name as its extras.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindingNumberActivity.class)
                .putExtra("bean", wx).putExtra("img", "").putExtra("name", "微信用户");
        BindingNumberActivity binding = Robolectric.buildActivity(BindingNumberActivity.class, bind).setup().get();
        click(binding, R.id.m_binding_binding);
        type(binding, R.id.m_binding_binding_bh, USER);
        type(binding, R.id.m_binding_binding_password, PASSWORD);
        ((android.widget.CheckBox) binding.findViewById(R.id.m_binding_binding_checkbox)).setChecked(true);
        click(binding, R.id.m_binding_binding_btn);
        // A successful binding opens the older MainActivity, not NewMainActivity.
        MainActivity main = next(binding, MainActivity.class);
        waitFor(() -> text(main, R.id.m_main_username).equals(USER));
        assertEquals("张三", text(main, R.id.m_main_name));
        // USER is shown without the seller image.
        assertEquals(View.GONE, main.findViewById(R.id.m_main_seller_img).getVisibility());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // a second press exits
        assertEquals("再按一次退出", toast());

        click(main, R.id.m_main_qb);
        assertEquals(WalletActivity.class.getName(), screen(main));
        click(main, R.id.m_main_sjrz);
        assertEquals(RealSellerActivity.class.getName(), screen(main));

        // Confirming the update on this screen downloads the package and starts the installer.
        goUpdate();
        Intent install = started(main);
        // The install intent carries the package-archive MIME type and a content URI into the
        // app's cache.
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] apk = Files.readAllBytes(cached(install.getData()).toPath());
        // An APK is a ZIP archive, whose first two bytes are PK, so the saved file holds the
        // downloaded package.
        assertEquals("PK", new String(apk, 0, 2, StandardCharsets.US_ASCII));
    }

    @Test
    public void updateServiceDownloadsWithItsNotification() throws Exception {
        // External storage is reported as mounted before the service starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The service is built and started with the download URL extra; start ids 1 and 2 keep the
        // two runs apart.
        Robolectric.buildService(UpdateService.class, new Intent(app, UpdateService.class)
                .putExtra("downloadUrl", "https://shop.example/download/app.apk")).create().startCommand(0, 1);
        // The notification text is polled until it reports completion; its content intent holds
        // the URI of the saved file.
        waitFor(() -> "下载完成,点击安装".equals(notice(nm)));
        File apk = cached(shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent().getData());
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), 0, 2, StandardCharsets.US_ASCII));

        // A second run with a file the server lacks must turn the same notification to the failure
        // text.
        Robolectric.buildService(UpdateService.class, new Intent(app, UpdateService.class)
                .putExtra("downloadUrl", "https://shop.example/download/none.apk")).create().startCommand(0, 2);
        waitFor(() -> "下载失败".equals(notice(nm)));
    }

    private static String notice(NotificationManager nm) {
        // Notification id 0 is the one the service posts; null while none exists, otherwise its
        // text, or "null" if no text is set.
        Notification n = shadowOf(nm).getNotification(0);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void crashLogCountsRepeatsOfTheSameCrash() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logs = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "log");
        // The app's handler is kept so finally can put it back for later tests.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof AppCrashHandler); // MyApplication installed it
        // Each Robolectric sandbox (own class loader) installs its own handler over the one before, in one JVM:
        // the crashes go to this app's handler alone, as on a device.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // A new handler for this test's application, so the crashes are logged under this
        // application's log folder.
        AppCrashHandler.install(RuntimeEnvironment.getApplication());
        try {
            // Two identical crashes and one other: one log file per distinct crash, whose first
            // line counts its repeats, so the sorted first lines are count:1 and count:2.
            for (int i = 0; i < 2; i++) crash(new IllegalStateException("same crash"));
            crash(new IllegalArgumentException("other crash"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        List<String> firstLines = new ArrayList<>();
        for (File f : logs.listFiles((d, n) -> n.endsWith(".crashlog")))
            firstLines.add(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).split("\n")[0]);
        // Sorted because listFiles returns files in no set order.
        firstLines.sort(null);
        assertEquals("[count:1, count:2]", firstLines.toString());
    }

    private static void crash(RuntimeException e) throws InterruptedException {
        // The exception is thrown on a new thread, so it goes uncaught to the default handler.
        Thread t = new Thread(() -> {
            throw e;
        });
        t.start();
        // join returns once the thread has ended, after the handler has run, so its log is written
        // before the files are read.
        t.join();
    }
}
