/*
 * Robolectric tests that sign in, tap through the app's screens and check which web screen opens,
 * what page its WebView last loaded and whether that view uses MyCustomWebViewClient. Every test
 * starts with the ScreenTest login, so the mmtoken read from UserInfo is the one that login
 * stored. The loads helper does the WebView checks for all of them, and bannerClick serves the two
 * home-screen banners. Each click is followed by next, which takes the screen the click started,
 * so clicks and next calls must stay in pairs.
 */
package com.example.maomaoshare.activity.about;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.pay.WebViewActivity;
import com.example.maomaoshare.activity.small.JJWebViewActivity;
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.maomaoshare.activity.stock.JfActivity;
import com.example.maomaoshare.activity.wallet.WalletActivity;
import com.example.maomaoshare.home.MainActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.video.VideoWebActivity;
import com.example.utils.MyCustomWebViewClient;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends ScreenTest {

    /** Checks the page the screen's web view loaded (its host may vary where it comes from the server), and that its links go through MyCustomWebViewClient. */
    static void loads(Activity screen, int web, String url, boolean ownClient) {
        WebView view = screen.findViewById(web);
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The loaded URL is the assertion message, so a failure prints what was actually loaded.
        // The pattern allows only http or https, a host of lowercase letters, dots and hyphens,
        // and an optional path starting with '/'. A suffix such as ".example/mobile.php?..."
        // therefore leaves the start of the host open.
        assertTrue(loaded, loaded.endsWith(url) && loaded.matches("https?://[a-z.-]+(/.*)?"));
        // With ownClient false this also passes when the view has no client at all, because
        // instanceof is false for null.
        assertEquals(ownClient, shadowOf(view).getWebViewClient() instanceof MyCustomWebViewClient);
    }

    @Test
    public void mallTabOpensThePublicWebPageWhoseClientHandsOtherSchemesToTheSystem() {
        NewMainActivity home = login(USER, PASSWORD);
        click(home, R.id.m_new_main_mmsc_btn_true);
        PublicWebViewActivity web = next(home, PublicWebViewActivity.class);
        assertEquals("示例商城", text(web, R.id.m_actionbar_title));
        // The expected address ends in the current mmtoken, so it matches whichever account login
        // signed in.
        loads(web, R.id.m_public_webview, "https://shop.example/mobile.php?s=/Mall/index/mmtoken/" + UserInfo.getMmtoken(web), true);
        WebView view = web.findViewById(R.id.m_public_webview);
        MyCustomWebViewClient client = (MyCustomWebViewClient) shadowOf(view).getWebViewClient();
        // False means the WebView loads this shop link itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://shop.example/mobile.php?s=/Mall/goods"));
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4000000000"));
        // For the tel: link the client returned true and started an activity whose data is exactly
        // that URI.
        assertEquals("tel:4000000000", shadowOf(web).getNextStartedActivity().getDataString());
        // From here, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The next assertion therefore needs the client to return true
        // without that escaping.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://dl/none")); // no app takes it: the page stays
    }

    @Test
    public void aboutPagesOpenFromTheMenuAndTheirOwnScreens() {
        login(USER, PASSWORD);
        // MainActivity is the older home screen. It holds the menu entry m_main_gymm.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.m_main_gymm);
        AboutUsWebActivity about = next(main, AboutUsWebActivity.class);
        assertEquals("关于示例", text(about, R.id.m_actionbar_title));
        loads(about, R.id.m_about_us_webview_web, "https://app.example/mobile.php?s=/Public/about", true);

        AboutUsActivity us = launch(AboutUsActivity.class); // nothing in the app opens this screen
        click(us, R.id.m_about_sybz);
        loads(next(us, AboutUsWebActivity.class), R.id.m_about_us_webview_web,
                "http://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/6", true);
        click(us, R.id.m_about_mmsp);
        // This entry opens no app screen. It starts an ACTION_VIEW intent for the player page.
        Intent player = shadowOf(us).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("https://app.example/Mobile3/Tpl/bos/Public/player.html", player.getDataString());
        loads(launch(AboutGwWebActivity.class), R.id.m_gw_webview, "http://www.app.example", true); // nor this one
        WebViewActivity pay = Robolectric.buildActivity(WebViewActivity.class, // nor this one
                new Intent().putExtra("url", "https://pay.example/mobile.php?s=/QuickPay/quickPay")).setup().get();
        loads(pay, R.id.m_webview, "https://pay.example/mobile.php?s=/QuickPay/quickPay", true);
    }

    @Test
    public void pointsAccountOpensFromTheWallet() {
        login(USER, PASSWORD);
        WalletActivity wallet = launch(WalletActivity.class);
        click(wallet, R.id.m_wallet_jifen);
        JfActivity jf = next(wallet, JfActivity.class);
        assertEquals("积分账户", text(jf, R.id.m_actionbar_title));
        loads(jf, R.id.m_jf_web, "https://app.example/mobile.php?s=/NewShares/login/mmtoken/" + UserInfo.getMmtoken(jf), true);
    }

    @Test
    public void homeBannersOpenTheVideoPageAndTheSharedMallPage() {
        NewMainActivity home = login(USER, PASSWORD);
        bannerClick(home, R.id.m_hone_round_viewpager);
        VideoWebActivity video = next(home, VideoWebActivity.class);
        // Only the end of the address is fixed here, and ownClient is false because this screen's
        // view is not expected to use MyCustomWebViewClient.
        loads(video, R.id.m_web_view, ".example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/6", false);
        // The host is left free above, so the scheme is checked separately.
        assertTrue(shadowOf((WebView) video.findViewById(R.id.m_web_view)).getLastLoadedUrl().startsWith("https://"));

        bannerClick(home, R.id.m_hone_gg_viewpager);
        JJWebViewActivity jj = next(home, JJWebViewActivity.class);
        loads(jj, R.id.m_jj_webview, ".example/mobile.php?s=/Mall/index/mmtoken/" + UserInfo.getMmtoken(jj), true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Registering this package with the shadow package manager makes the app appear installed
        // when the share dialog looks for it.
        shadowOf(jj.getPackageManager()).installPackage(wx);
        click(jj, R.id.m_actionbar_share);
        // performClick returns true only if the share item has a click listener.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.m_item_pwshare_wx).performClick());
        idle();
        assertNull(toast()); // the share is done; only a failed or cancelled one shows a toast
    }

    /** Clicks the first picture of a home-screen banner once the server's banners are in. */
    static void bannerClick(Activity home, int pager) {
        ViewPager vp = home.findViewById(pager);
        // The pager has no pages until the server's banners have been added.
        waitFor(() -> vp.getChildCount() > 0);
        View page = vp.getChildAt(0);
        // A page may be a ViewGroup wrapping the picture, and then its first child is the view
        // that is clicked. The assertion fails if that view has no click listener.
        assertTrue((page instanceof ViewGroup ? ((ViewGroup) page).getChildAt(0) : page).performClick());
        // Runs the queued work so that the screen started by the click can be taken with next.
        idle();
    }
}
