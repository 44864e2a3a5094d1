/*
 * Exercises nearby-seller browsing against seeded data: one shop near a fixed location, its three
 * goods and its owner. home() hands a location fix to the home screen's listener, and nearbyTab
 * and detail build on it, so each test starts from a loaded list or detail screen. row() rebuilds
 * adapter views on each call, started() consumes the next started intent, and find walks view
 * trees to reach widgets that have no id. Goods added for the paging test are removed in a finally
 * block, so the three-goods wait in detail() still holds for other tests.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.friends.FriendsTest;
import com.example.maomaoshare.activity.friends.UserInfoActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.MapWebActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.maomaoshare.activity.realseller.RealSellerActivity;
import com.example.maomaoshare.activity.realseller.SelectMapActivity;
import com.lidong.photopicker.PhotoPreviewActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.utils.dbutils.dbgoods.OperateGoodsDataBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby sellers (home tab and home search), seller detail with its cart and buttons, shop pictures, map. */
public class NearbySellerTest extends ScreenTest {

    /** Hands the home screen's location listener a fix near the seeded shop, as the location SDK does. */
    private static NewMainActivity home() {
        NewMainActivity home = login(USER, PASSWORD);
        AMapLocation loc = new AMapLocation("lbs");
        // Error code 0 marks the fix as successful.
        loc.setErrorCode(0);
        loc.setProvince("广东省");
        loc.setCity("深圳市");
        loc.setDistrict("南山区");
        loc.setLatitude(22.5431);
        loc.setLongitude(113.9298);
        home.mLocationListener.onLocationChanged(loc);
        return home;
    }

    /** The nearby-sellers tab of the home screen once its first page has come back. */
    private static NewMainActivity nearbyTab() {
        NewMainActivity home = home();
        click(home, R.id.m_new_main_fjsj_btn_true);
        // count gives 0 while there is no adapter, so waiting for more than zero also waits for
        // the first page.
        waitFor(() -> count(home, R.id.m_htwo_fragment_listview) > 0);
        return home;
    }

    private static int count(Activity screen, int list) {
        android.widget.Adapter a = ((AdapterView<?>) screen.findViewById(list)).getAdapter();
        // Unlike FriendsTest.rows, a list without adapter counts as 0 here.
        return a == null ? 0 : a.getCount();
    }

    private static View row(Activity screen, int list, int i) {
        AdapterView<?> v = screen.findViewById(list);
        // A null convertView inflates a new row on each call, showing the adapter's data at that
        // moment.
        return v.getAdapter().getView(i, null, (ViewGroup) v);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity screen, int list, int i) {
        AdapterView<?> v = screen.findViewById(list);
        // A freshly built row stands in for the tapped view, the position also serves as the id,
        // and idle lets the click's posted work run.
        v.performItemClick(row(screen, list, i), i, i);
        idle();
    }

    private static String photos(Intent viewer) {
        return String.valueOf(viewer.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS));
    }

    private static Intent started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Failing here names the missing start instead of leaving a null for later code.
        assertTrue("nothing started", i != null);
        return i;
    }

    /** The seller detail screen opened from the first row of the nearby tab, with its goods and owner loaded. */
    private static SellerDetailActivity detail() {
        NewMainActivity home = nearbyTab();
        tapRow(home, R.id.m_htwo_fragment_listview, 0);
        SellerDetailActivity d = next(home, SellerDetailActivity.class);
        // Goods and the owner's number load separately, so both must be present before a test
        // reads the screen.
        waitFor(() -> count(d, R.id.m_sdetail_listview) == 3 && !text(d, R.id.m_sdetail_number).isEmpty());
        return d;
    }

    /** Picks province/city/district by index in the region picker dialog and confirms. */
    private static void pickRegion(Activity screen, int layout, int... idx) {
        click(screen, layout);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) d.getWindow().getDecorView();
        for (int c = 0; c < 3; c++) {
            // The first three NumberPickers in tree order are taken as province, city and
            // district.
            NumberPicker p = find(root, NumberPicker.class, c);
            // setValueInternal is private, hence reflection; passing true has the picker notify
            // its value-change listener, which the public setValue does not do.
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, p, "setValueInternal",
                    ClassParameter.from(int.class, idx[c]), ClassParameter.from(boolean.class, true));
        }
        // The second Button in the dialog's tree confirms the choice.
        find(root, android.widget.Button.class, 1).performClick();
        idle();
    }

    private static <T extends View> T find(View v, Class<T> type, int[] n) {
        // n is a one-element array so that all recursive calls share one counter; only views of
        // the wanted type decrement it, and the match that finds it at 0 is returned. For index 1,
        // the first match turns 1 into 0 and the second match is returned.
        if (type.isInstance(v) && n[0]-- == 0) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, n);
                if (t != null) return t;
            }
        // null when the tree holds fewer matching views than requested.
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type, int index) {
        return find(v, type, new int[]{index});
    }

    @Test
    public void nearbyTabListsSellersAndOpensTheSellerDetail() {
        NewMainActivity home = nearbyTab();
        View row = row(home, R.id.m_htwo_fragment_listview, 0);
        assertEquals("李四便利店", text(row, R.id.m_item_fragmentone_title));
        assertEquals("广东省-深圳市-南山区科技园南路1号", text(row, R.id.m_item_fragmentone_address));
        // The distance depends on the injected fix, so only its form, digits then m, is checked.
        assertTrue(text(row, R.id.m_item_fragmentone_jl).matches("\\d+m"));
        assertEquals("分享:10%", text(row, R.id.m_item_fragmentone_title_bfb));
        assertTrue(text(row, R.id.m_item_fragmentone_title_text).contains("商家设定7天内"));
        assertEquals("没有更多了", text(home, R.id.m_tv_more));
        tapRow(home, R.id.m_htwo_fragment_listview, 0);
        SellerDetailActivity d = next(home, SellerDetailActivity.class);
        assertEquals("李四便利店", text(d, R.id.m_sdetail_name));
        assertEquals("广东省-深圳市-南山区科技园南路1号", text(d, R.id.m_sdetail_address_text));
    }

    @Test
    public void regionAndSearchTextNarrowTheNearbyList() {
        NewMainActivity home = nearbyTab();
        // Indices 0, 0, 1 pick a district with no sellers, and the footer's empty text signals
        // that the reload is done.
        pickRegion(home, R.id.m_htwo_fragment_address_layout, 0, 0, 1);
        waitFor(() -> "暂时没有商家".equals(text(home, R.id.m_tv_more)));
        assertEquals("西城区", text(home, R.id.m_htwo_fragment_address));
        assertEquals(0, count(home, R.id.m_htwo_fragment_listview));
        // Indices 5, 1, 2 return to the seeded shop's district.
        pickRegion(home, R.id.m_htwo_fragment_address_layout, 5, 1, 2);
        waitFor(() -> count(home, R.id.m_htwo_fragment_listview) == 1);
        assertEquals("南山区", text(home, R.id.m_htwo_fragment_address));
        TextView search = home.findViewById(R.id.m_htwo_fragment_search);
        search.setText("没有这家");
        // The search runs from the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(home, R.id.m_htwo_fragment_listview) == 0);
        // the clear icon at the box's right end shows the area's sellers again
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getWidth() - 1, 1, 0));
        waitFor(() -> count(home, R.id.m_htwo_fragment_listview) == 1);
        search.setText("便利");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A partial name still matches the one shop.
        waitFor(() -> count(home, R.id.m_htwo_fragment_listview) == 1);
    }

    @Test
    public void homeSearchOpensNearbySellersWithRecommendedFirstAndPages() {
        NewMainActivity home = home();
        click(home, R.id.m_hone_search);
        SMainActivity s = next(home, SMainActivity.class);
        // The search screen lists two rows, and both lead to the seeded shop, as row 1 shows
        // below.
        waitFor(() -> count(s, R.id.m_fragment_one_listview) == 2);
        assertEquals("李四便利店", text(row(s, R.id.m_fragment_one_listview, 0), R.id.m_item_fragmentone_title));
        assertEquals("没有更多了", text(s, R.id.m_tv_more));
        type(s, R.id.edittext, "1");
        click(s, R.id.btn);
        waitFor(() -> "没有更多了".equals(text(s, R.id.m_tv_more)) && count(s, R.id.m_fragment_one_listview) == 2);
        tapRow(s, R.id.m_fragment_one_listview, 1);
        assertEquals("李四便利店", text(next(s, SellerDetailActivity.class), R.id.m_sdetail_name));
    }

    @Test
    public void sellerDetailShowsGoodsAndOwnerAndKeepsCartCounts() {
        SellerDetailActivity d = detail();
        assertEquals("李四", text(d, R.id.m_sdetail_nname));
        assertEquals("(编号:80000002)", text(d, R.id.m_sdetail_number));
        View water = row(d, R.id.m_sdetail_listview, 0);
        assertEquals("矿泉水", text(water, R.id.m_item_sdetail_name));
        assertEquals("￥2.00", text(water, R.id.m_item_sdetail_zkprice));
        water.findViewById(R.id.m_item_sdetail_jia).performClick();
        row(d, R.id.m_sdetail_listview, 0).findViewById(R.id.m_item_sdetail_jia).performClick();
        row(d, R.id.m_sdetail_listview, 1).findViewById(R.id.m_item_sdetail_jia).performClick();
        // Advancing the main looper by a second lets delayed work from the taps run before the
        // totals are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", text(d, R.id.m_sdetail_num));
        // Two of goods 0 at ¥2.00 plus one of goods 1 make ¥8.5, so goods 1 costs ¥4.5; removing
        // it leaves 2 × ¥2.00 = ¥4.0.
        assertEquals("￥8.5", text(d, R.id.m_sdetail_allprice));
        assertEquals("2", text(row(d, R.id.m_sdetail_listview, 0), R.id.m_item_sdetail_num));
        row(d, R.id.m_sdetail_listview, 1).findViewById(R.id.m_item_sdetail_jian).performClick();
        assertEquals("2", text(d, R.id.m_sdetail_num));
        assertEquals("￥4.0", text(d, R.id.m_sdetail_allprice));
        assertEquals(2, OperateGoodsDataBase.getInstance().getSecondGoodsNumberAll(d, SellerDetailActivity.SELECTPOSITION));
        // A goods whose count is back to zero hides its minus button.
        assertEquals(View.GONE, row(d, R.id.m_sdetail_listview, 1).findViewById(R.id.m_item_sdetail_jian).getVisibility());
    }

    /** The seller lists goods as the goods screen sends them: a multipart post with a picture. */
    private static void addGoods(String token, String shop, String name) throws Exception {
        // The form matches the goods screen's post, with a one-byte image/png part as the picture.
        MultipartBody goods = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("mmtoken", token)
                .addFormDataPart("shop", "add").addFormDataPart("seid", shop).addFormDataPart("goodsname", name)
                .addFormDataPart("price", "1.00").addFormDataPart("goods_infos", name)
                .addFormDataPart("seller_img", "goods.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})).build();
        Request r = new Request.Builder().url("https://shop.example/mobile.php?s=/Usertwo/apisellerShop").post(goods).build();
        // A reply without the success text fails the test before the UI is opened.
        assertTrue(new OkHttpClient().newCall(r).execute().body().string().contains("发布成功"));
    }

    @Test
    public void sellerDetailLoadsTheNextPageOfGoodsAtTheEnd() throws Exception {
        String token = FriendsTest.field(api("Indextwo/apiLogin", "username", SELLER, "password", PASSWORD), "mmtoken");
        // The shop id is the first id field in the seller's approval list.
        String shop = FriendsTest.field(api("Usertwo/apisellerApprovelist", "mmtoken", token), "id");
        try {
            for (int i = 0; i < 8; i++) addGoods(token, shop, "货品" + i); // 11 goods: a page of 10 and one more
            NewMainActivity home = nearbyTab();
            tapRow(home, R.id.m_htwo_fragment_listview, 0);
            SellerDetailActivity d = next(home, SellerDetailActivity.class);
            // Ten goods fill the first page; scrolling the outer scroll view far past its end
            // loads the next page with the eleventh.
            waitFor(() -> count(d, R.id.m_sdetail_listview) == 10);
            d.findViewById(R.id.m_sdetail_scroll).scrollTo(0, 1000000);
            waitFor(() -> count(d, R.id.m_sdetail_listview) == 11);
        } finally {
            // Runs even when the test fails, deleting (shop sc) every goods whose name starts with
            // the added prefix, so only the seeded three remain.
            for (Object g : JSON.parseObject(api("Usertwo/apisellerShoplist", "mmtoken", token, "seid", shop)).getJSONArray("data"))
                if (((JSONObject) g).getString("goodsname").startsWith("货品"))
                    api("Usertwo/apisellerShop", "mmtoken", token, "shop", "sc", "seid", shop, "edseid", ((JSONObject) g).getString("id"));
        }
    }

    @Test
    public void sellerDetailButtonsOpenPayCallMapPicturesAndOwner() {
        SellerDetailActivity d = detail();
        click(d, R.id.m_sdetail_pay);
        Intent pay = started(d);
        assertEquals(CheckOutActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(SELLER, pay.getStringExtra("username"));
        // Paying directly sends an empty sk_key, while the chat button's intent carries fx.
        assertEquals("", pay.getStringExtra("sk_key"));
        click(d, R.id.m_sdetail_chat);
        assertEquals("fx", started(d).getStringExtra("sk_key"));
        click(d, R.id.m_sdetail_phone);
        Intent call = started(d);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // started() consumed the pay and chat intents, so this one is the dial intent.
        assertEquals("tel:13800000002", call.getDataString());
        click(d, R.id.m_sdetail_info);
        UserInfoActivity owner = next(d, UserInfoActivity.class);
        assertEquals("李四", text(owner, R.id.m_userinfo_name));
        assertEquals("系统编号：80000002", text(owner, R.id.m_userinfo_bh));
        click(d, R.id.m_sdetail_background);
        assertEquals(SellerImgActivity.class.getName(), started(d).getComponent().getClassName());
        click(d, R.id.m_sdetail_address);
        MapActivity map = next(d, MapActivity.class);
        assertEquals("商家位置", text(map, R.id.m_actionbar_title));
    }

    @Test
    public void sellerPicturesShowShelvesAndGoodsInTheViewer() {
        SellerDetailActivity d = detail();
        click(d, R.id.m_sdetail_background);
        SellerImgActivity img = next(d, SellerImgActivity.class);
        waitFor(() -> count(img, R.id.m_seller_img_hj_gridview) == 1);
        tapRow(img, R.id.m_seller_img_hj_gridview, 0);
        // The shelf grid's single picture goes to the viewer as a one-entry list.
        assertEquals("[https://shop.example/Uploads/shelf1.png]", photos(started(img)));
        click(img, R.id.m_seller_img_cp);
        waitFor(() -> count(img, R.id.m_seller_img_cp_gridview) == 3);
        tapRow(img, R.id.m_seller_img_cp_gridview, 2);
        Intent goods = started(img);
        // Tapping the third goods picture opens the viewer at index 2 of the goods picture list.
        assertEquals(2, goods.getIntExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, -1));
        assertTrue(photos(goods).endsWith("/Uploads/goods3.png]"));
    }

    @Test
    public void mapMarkerOffersTheMapAppsAndTheTencentWebRoute() {
        SellerDetailActivity d = detail();
        click(d, R.id.m_sdetail_address);
        MapActivity map = next(d, MapActivity.class);
        // Each marker click shows a new dialog, read back as the latest dialog.
        map.onMarkerClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_hd_map_tengxun).performClick();
        assertEquals("定位失败", toast()); // no fix yet: no route from an unknown start
        AMapLocation me = new AMapLocation("lbs");
        me.setErrorCode(0);
        me.setLatitude(22.5431);
        me.setLongitude(113.9298);
        map.onLocationChanged(me);
        map.onMarkerClick(null);
        Dialog pick = ShadowDialog.getLatestDialog();
        pick.findViewById(R.id.m_pw_hd_map_gaode).performClick();
        // Neither map app is installed on the test device, so the button only toasts.
        assertEquals("未安装此应用", toast());
        // Clearing the toasts keeps the next assertion from matching the previous message.
        ShadowToast.reset();
        pick.findViewById(R.id.m_pw_hd_map_baidu).performClick();
        assertEquals("未安装此应用", toast());
        pick.findViewById(R.id.m_pw_hd_map_tengxun).performClick();
        idle();
        MapWebActivity web = next(map, MapWebActivity.class);
        assertEquals("腾讯地图", text(web, R.id.m_actionbar_title));
        idle();
        String url = shadowOf((WebView) web.findViewById(R.id.m_mapweb)).getLastLoadedUrl();
        // The route carries the injected fix as start and the shop's encoded address and
        // coordinates as destination.
        assertTrue(url, url.contains("fromcoord=22.5431,113.9298&to=" + Uri.encode("科技园南路1号") + "&tocoord=22.5405,113.9345"));
    }

    @Test
    public void selectMapReturnsThePickedPointAsLngLat() {
        NewMainActivity home = home();
        // The first GridView in the window is the home icon grid.
        GridView grid = find(home.getWindow().getDecorView(), GridView.class, 0);
        while (shadowOf(home).getNextStartedActivity() != null) ; // drops the screens home started on its own
        // Icon 5 opens the real-seller screen.
        grid.performItemClick(null, 5, 5);
        RealSellerActivity real = next(home, RealSellerActivity.class);
        click(real, R.id.m_real_seller_latlng_btn);
        Intent open = started(real);
        // The picker is built from the saved intent so that its result can be returned to real.
        SelectMapActivity pick = Robolectric.buildActivity(SelectMapActivity.class, open).setup().get();
        click(pick, R.id.m_select_map_btn);
        // Without a location fix the confirm button leaves the screen open.
        assertTrue(!pick.isFinishing());
        AMapLocation here = new AMapLocation("lbs");
        here.setErrorCode(0);
        here.setLatitude(22.54);
        here.setLongitude(113.93);
        pick.onLocationChanged(here);
        click(pick, R.id.m_select_map_btn);
        assertTrue(pick.isFinishing());
        // The result lists longitude before latitude: a fix at latitude 22.54, longitude 113.93
        // gives 113.93,22.54.
        assertEquals("113.93,22.54", shadowOf(pick).getResultIntent().getStringExtra("latlng"));
        shadowOf(real).receiveResult(open, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // The picked point is delivered back and shown unchanged.
        assertEquals("113.93,22.54", text(real, R.id.m_real_seller_latlng));
    }
}
