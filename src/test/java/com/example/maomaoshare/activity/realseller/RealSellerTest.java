/*
 * Robolectric tests for applying to become a seller, for managing the shop that was applied for,
 * and for its dividend rule. applyShop registers a fresh user, opens the seller-centre grid item,
 * fills in every form field, sets a map point with pickPoint and two photos with pick, requests
 * the SMS code, and returns the shop list screen it lands on. Screens started for a result are
 * completed by hand, because back and receiveResult feed a finished screen's result to its opener.
 * The static home field keeps the last registered user's home screen so the @After hook can delete
 * that user's shops. ShopTest reuses these helpers statically.
 */
package com.example.maomaoshare.activity.realseller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.maomaoshare.login.RegisterActivity;
import com.example.utils.UserInfo;
import com.example.utils.Util;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealSellerTest extends ScreenTest {

    @Test
    public void applicationIsSentThenViewedEditedAndDeleted() throws Exception {
        // Each test uses its own phone number, so its new user owns only the shop it applies for
        // here.
        ManageSellerActivity manage = applyShop("13900001301", "王五小店");
        View row = row(manage, R.id.m_manage_seller_listview, 0);
        assertEquals("王五小店", ((TextView) row.findViewById(R.id.m_item_manage_seller_title)).getText().toString());
        assertEquals("已通过", ((TextView) row.findViewById(R.id.m_item_manage_seller_btnone)).getText().toString());

        row.findViewById(R.id.m_item_manage_seller_btnone).performClick();
        RealSellerActivity edit = next(manage, RealSellerActivity.class);
        assertEquals("审核已通过！", text(edit, R.id.m_real_seller_jd));
        // The point set by pickPoint is shown as longitude first, then latitude.
        assertEquals("116.37,39.91", text(edit, R.id.m_real_seller_latlng));
        type(edit, R.id.m_real_seller_name, "王五超市");
        type(edit, R.id.m_real_seller_yyzz, "12345");
        // Editing an application needs a fresh SMS code for the shop's phone.
        type(edit, R.id.m_real_seller_yzm, code(edit, R.id.m_real_seller_yzmbtn, "13900001301"));
        waitFor(() -> Util.convertViewToBitmap(edit.findViewById(R.id.m_real_seller_imgone)) != null
                && Util.convertViewToBitmap(edit.findViewById(R.id.m_real_seller_imgtwo)) != null); // the shop's photos are shown
        click(edit, R.id.m_real_seller_update);
        clickText(waitForDialog("商家注册成功！"), "确定");
        // The edit screen finishes with RESULT_OK, which back then passes to the list so that the
        // list reloads.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        back(manage, edit);
        // row builds a fresh view on each call, so it is called again until the reloaded list
        // shows the new name.
        waitFor(() -> "王五超市".equals(title(row(manage, R.id.m_manage_seller_listview, 0))));
        row = row(manage, R.id.m_manage_seller_listview, 0);
        // After the edit, the list shows the rejected status and the goods button is disabled.
        assertEquals("已拒绝", ((TextView) row.findViewById(R.id.m_item_manage_seller_btnone)).getText().toString());
        assertFalse(row.findViewById(R.id.m_item_manage_seller_btntwo).isEnabled());

        row(manage, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btnone).performClick();
        RealSellerActivity del = next(manage, RealSellerActivity.class);
        click(del, R.id.m_real_seller_delete);
        // The first dialog asks to confirm the deletion; the second reports success.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        clickText(waitForDialog("删除商家成功!"), "确定");
        back(manage, del);
        // The list is empty after the deletion, so the @After hook finds nothing left for this
        // test.
        waitFor(() -> ((ListView) manage.findViewById(R.id.m_manage_seller_listview)).getAdapter().getCount() == 0);
    }

    @Test
    public void applicationRefusesMissingFieldsAndWrongCodeAndShowsTheAgreement() throws Exception {
        // The form checks its fields in a fixed order, and each click below fills in one more
        // field to reach the next message.
        RealSellerActivity real = sellerCentre(login(USER, PASSWORD), RealSellerActivity.class);
        click(real, R.id.m_real_seller_btn);
        assertEquals("请输入商家名称", toast());
        // The code button checks the mobile field first and refuses to send while it is empty.
        click(real, R.id.m_real_seller_yzmbtn);
        assertEquals("手机号码不能为空", toast());
        type(real, R.id.m_real_seller_name, "张三小店");
        click(real, R.id.m_real_seller_btn);
        assertEquals("请选择省市区", toast());
        click(real, R.id.m_real_seller_area);
        // Confirms the area picker's default choice.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        type(real, R.id.m_real_seller_address, "西单北大街2号");
        pickPoint(real);
        type(real, R.id.m_real_seller_yyzz, "110102000054321");
        type(real, R.id.m_real_seller_mobile, USER_PHONE);
        type(real, R.id.m_real_seller_zj, "010-66005678");
        // A code that was never sent, so the other checks pass and the server rejects it; that is
        // why the toast is awaited.
        type(real, R.id.m_real_seller_yzm, "000000");
        click(real, R.id.m_real_seller_btn);
        assertEquals("请上传营业执照", toast());
        pick(real, R.id.m_real_seller_imgone);
        click(real, R.id.m_real_seller_btn);
        assertEquals("请上传商家首页", toast());
        pick(real, R.id.m_real_seller_imgtwo);
        click(real, R.id.m_real_seller_btn);
        waitForToast("验证码错误或已失效");

        // The agreement opens in an in-screen web view rather than on a new screen.
        click(real, R.id.m_real_seller_xieyi_layout);
        assertEquals(View.VISIBLE, real.findViewById(R.id.m_real_seller_webview_layout).getVisibility());
        WebView page = real.findViewById(R.id.m_real_seller_webview);
        assertEquals("https://app.example/member.php?s=Public/agreement&type=shop_register_xieyi", shadowOf(page).getLastLoadedUrl());
        click(real, R.id.m_real_seller_webview_back);
        assertEquals(View.GONE, real.findViewById(R.id.m_real_seller_webview_layout).getVisibility());
        // Viewing and closing the agreement leaves the consent box checked.
        assertTrue(((CheckBox) real.findViewById(R.id.m_real_seller_checkbox)).isChecked());
    }

    @Test
    public void dividendRuleIsSavedAndUnderTenDaysRefused() throws Exception {
        ManageSellerActivity manage = applyShop("13900001302", "赵六小店");
        row(manage, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btnfour).performClick();
        SetSellerActivity set = next(manage, SetSellerActivity.class);
        // A newly applied shop starts with a time of 0.
        assertEquals("0", text(set, R.id.m_setseller_time));
        type(set, R.id.m_setseller_time, "9");
        // The empty price is refused before the time check runs, so the toast here is the price
        // message even though 9 is too small.
        type(set, R.id.m_setseller_price, "");
        click(set, R.id.m_setseller_btn);
        assertEquals("设置金额不能为空", toast());
        type(set, R.id.m_setseller_price, "20");
        click(set, R.id.m_setseller_btn);
        // Times below 10 are refused.
        assertEquals("设置时间不得小于10", toast());
        type(set, R.id.m_setseller_time, "12");
        click(set, R.id.m_setseller_btn);
        waitForToast("设置成功");
        assertTrue(set.isFinishing());

        // Reopens through the same home screen to read the saved rule back from the server.
        ManageSellerActivity again = sellerCentre(home, ManageSellerActivity.class);
        row(again, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btnfour).performClick();
        SetSellerActivity shown = next(again, SetSellerActivity.class);
        assertEquals("12", text(shown, R.id.m_setseller_time));
        // The saved price comes back with two decimals.
        assertEquals("20.00", text(shown, R.id.m_setseller_price));
    }

    /** Deletes the shops the test's new user applied for: the nearby-seller lists of other tests show the seeded shop alone. */
    @After
    public void deleteTheShopsMade() {
        // Tests that did not call applyShop leave home null, so nothing is deleted for them.
        if (home == null) return;
        String token = UserInfo.getMmtoken(home);
        // home is cleared before the API calls, so the next test cannot act on this user's shops
        // even if a call fails.
        home = null;
        // Collects every "id" value in the approval-list reply, quoted or bare, and deletes each
        // one with the same token.
        Matcher shop = Pattern.compile("\"id\":\"?(\\d+)").matcher(api("Usertwo/apisellerApprovelist", "mmtoken", token));
        while (shop.find()) api("Usertwo/apisellerApprovesc", "mmtoken", token, "seid", shop.group(1));
    }

    // ---- helpers

    /** The home screen of the last user applyShop registered. */
    static NewMainActivity home;

    /** Opens the map from the application form, takes the location fix as the point and hands it back. */
    static void pickPoint(RealSellerActivity real) {
        click(real, R.id.m_real_seller_latlng_btn);
        SelectMapActivity map = next(real, SelectMapActivity.class);
        // A location object with an empty provider, given the coordinates that the tests expect to
        // read back.
        AMapLocation fix = new AMapLocation("");
        fix.setLatitude(39.91);
        fix.setLongitude(116.37);
        // Delivers the location straight to the map screen as its location callback would, with no
        // real location service.
        map.onLocationChanged(fix);
        click(map, R.id.m_select_map_btn);
        // Hands the map screen's result intent to the form as the answer to the request it
        // started.
        shadowOf(real).receiveResult(new Intent(real, SelectMapActivity.class), Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("116.37,39.91", text(real, R.id.m_real_seller_latlng));
    }

    /** Registers a new user and applies for a shop through 商家中心; returns the shop list it then opens. */
    static ManageSellerActivity applyShop(String phone, String name) throws Exception {
        home = register(phone);
        RealSellerActivity real = sellerCentre(home, RealSellerActivity.class);
        type(real, R.id.m_real_seller_name, name);
        click(real, R.id.m_real_seller_area);
        // Confirming the picker's default gives the area string checked on the next line.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("北京市-北京市-西城区", text(real, R.id.m_real_seller_area));
        type(real, R.id.m_real_seller_address, "西单北大街1号");
        pickPoint(real);
        type(real, R.id.m_real_seller_yyzz, "110102000012345");
        type(real, R.id.m_real_seller_mobile, phone);
        type(real, R.id.m_real_seller_zj, "010-66001234");
        pick(real, R.id.m_real_seller_imgone);
        pick(real, R.id.m_real_seller_imgtwo);
        // The code is requested last, after every other field is filled.
        type(real, R.id.m_real_seller_yzm, code(real, R.id.m_real_seller_yzmbtn, phone));
        click(real, R.id.m_real_seller_btn);
        // After the success dialog is confirmed, the form opens the shop list.
        clickText(waitForDialog("商家注册成功！"), "确定");
        return next(real, ManageSellerActivity.class);
    }

    /** Hands the result that the finished screen set back to the screen that opened it. */
    static void back(Activity opener, Activity finished) {
        // Only a finished screen has a final result to pass back.
        assertTrue(finished.isFinishing());
        // The request intent only names the finished screen's class; the result code and data are
        // copied from what that screen set.
        shadowOf(opener).receiveResult(new Intent(opener, finished.getClass()), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.m_item_manage_seller_title)).getText().toString();
    }

    /** Registers a new user on the launcher's register screen and opens the home screen. */
    static NewMainActivity register(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.m_login_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.m_register_edittext, phone);
        type(reg, R.id.m_register_yzm, code(reg, R.id.m_register_getyzm, phone));
        click(reg, R.id.m_register_submit);
        waitFor(reg::isFinishing);
        // Reports a successful registration to the login screen, which then opens the home screen.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), Activity.RESULT_OK, null);
        return next(login, NewMainActivity.class);
    }

    /** Asks for an SMS code with this button and returns the code the server sent. */
    static String code(Activity screen, int button, String phone) {
        // Clears earlier toasts so that waitForToast matches the message from this request, not
        // one left over from before.
        ShadowToast.reset();
        click(screen, button);
        waitForToast("验证码已发送");
        // The server helper from the base class records the code it sent to each phone, so the
        // test can read it without SMS.
        return server.lastCode(phone);
    }

    /** Taps 商家中心 in the home screen's icon grid and opens the screen it leads to. */
    static <T extends Activity> T sellerCentre(NewMainActivity home, Class<T> screen) {
        ViewPager pager = home.findViewById(R.id.m_hone_group_viewpager);
        // The first page of the pager holds the icon grid.
        GridView grid = (GridView) pager.getChildAt(0);
        // Position 5 is expected to be the seller-centre item; its label is checked so that a
        // layout change fails here instead of opening a wrong screen.
        assertEquals("商家中心", ((TextView) grid.getAdapter().getView(5, null, grid)
                .findViewById(R.id.m_item_fragement_two_text)).getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) ; // the home screen's permission request
        // Clicks the item through the grid's listener without a row view.
        grid.performItemClick(null, 5, 5);
        return next(home, screen);
    }

    /** Opens the image selector from this view and hands the screen back a real small picture. */
    static void pick(Activity screen, int id) throws Exception {
        click(screen, id);
        // Takes the selector intent that the click started, so the result can be answered as a
        // reply to it.
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Writes a 40x30 solid-colour PNG to a temp file, so the screen decodes and uploads a real
        // image.
        File f = File.createTempFile("pick", ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The selector's reply carries the chosen paths as a string list under select_result,
        // holding one path here.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    static Dialog waitForDialog(String hint) {
        // Waits until the most recent dialog is showing and contains a view whose text equals the
        // hint exactly.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), hint) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void clickText(Dialog dialog, String label) throws InterruptedException {
        View v = find(dialog.getWindow().getDecorView(), label);
        assertTrue("no button " + label, v != null);
        // Waits for the button's listener, in case the dialog attaches it after showing.
        waitFor(v::hasOnClickListeners);
        assertTrue(v.performClick());
        // Forgets the dialogs seen so far, so the next getLatestDialog or waitForDialog only sees
        // one shown afterwards.
        ShadowDialog.reset();
        idle();
    }

    static View row(Activity screen, int listId, int position) {
        // The adapter is only set once the list's data has loaded.
        waitFor(() -> ((ListView) screen.findViewById(listId)).getAdapter() != null);
        ListView list = screen.findViewById(listId);
        // Passing a null convertView builds a new row from the adapter's current data, so rows
        // fetched earlier do not reflect later changes.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Depth-first search for the first view in pre-order whose text equals s. Unlike PayTest.key
     * it does not need a click listener, so it also finds dialog messages.
     */
    private static View find(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
    }
}
