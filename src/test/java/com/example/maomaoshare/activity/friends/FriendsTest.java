/*
 * Drives the friends screens end to end against the API, and also supplies the static helpers that
 * MessagesTest and NearbySellerTest import. Each test first creates server-side state through api
 * calls, such as a freshly registered user who adds an account as friend. It then logs in, reaches
 * the screen through the home icon grid and waits for the list to load before tapping rows and
 * buttons. Started screens are read from the Robolectric shadow's queue of started intents.
 * Results that Android would pass back between screens are handed over by hand with receiveResult.
 */
package com.example.maomaoshare.activity.friends;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends ScreenTest {

    /** Taps icon {@code i} of the home screen's icon grid (4 = 我的好友, 7 = 站内消息). */
    public static void homeIcon(NewMainActivity home, int i) {
        // The pager fills its pages asynchronously, so the wait must finish before child 0 is cast
        // to the icon grid.
        ViewPager pager = home.findViewById(R.id.m_hone_group_viewpager);
        waitFor(() -> pager.getChildCount() > 0);
        GridView grid = (GridView) pager.getChildAt(0);
        // The tapped view is a row freshly built by the adapter, and the position also serves as
        // the item id.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        idle();
    }

    /** Row {@code i} of a list as its adapter draws it (the rows' buttons carry their listeners). */
    public static View row(Activity a, int listId, int i) {
        ListView list = a.findViewById(listId);
        // A null convertView makes the adapter inflate a new row on each call, so a row fetched
        // before an action keeps its old state and must be fetched again afterwards.
        return list.getAdapter().getView(i, null, list);
    }

    public static int rows(Activity a, int listId) {
        ListAdapter ad = ((ListView) a.findViewById(listId)).getAdapter();
        // Returns -1 while the list has no adapter, so a wait for more than zero rows keeps
        // waiting and an unloaded list is not read as an empty one.
        return ad == null ? -1 : ad.getCount();
    }

    public static String rowText(Activity a, int listId, int i, int id) {
        return ((TextView) row(a, listId, i).findViewById(id)).getText().toString();
    }

    /** The class of the screen {@code a} started last (without opening it). */
    public static String started(Activity a) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // see successive starts and an assertion cannot match an earlier screen.
        Intent i = shadowOf(a).getNextStartedActivity();
        // An explicit intent reports its target class, an implicit one such as a dial intent
        // reports its action, and null means nothing was started.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    public static String field(String json, String key) {
        // The pattern "key":" is key.length() + 4 characters long, so i lands on the value's first
        // character: for {"mmtoken":"abc"} the pattern starts at 1, i is 12, and the value runs to
        // the next quote, giving abc. Only quoted string values match, and the first occurrence
        // wins.
        int i = json.indexOf("\"" + key + "\":\"") + key.length() + 4;
        return json.substring(i, json.indexOf('"', i));
    }

    /** Registers a new user on another phone who then scans USER's code (apiaddFriend); returns its number. */
    static String newFriendOfUser() throws Exception {
        return newFriendOf(USER);
    }

    public static String newFriendOf(String user) throws Exception {
        // The suffix is 10000000 plus a number below 89999999, so it always has eight digits and
        // the phone number eleven; the random part makes repeated runs unlikely to reuse a number.
        String phone = "139" + (10000000 + ThreadLocalRandom.current().nextInt(89999999));
        api("Publictwo/apisendVerify", "mobile", phone, "type", "reg");
        // Registration needs the code the test server recorded for this phone, so the send-verify
        // call must come first.
        String token = field(api("Indextwo/apiregister", "mobile", phone, "verify", server.lastCode(phone)), "mmtoken");
        // The new user's session adds the given account as friend, which links the two; anything
        // but code 200 fails here rather than later in the UI.
        assertTrue(api("QuickPaytwo/apiaddFriend", "mmtoken", token, "username", user).contains("\"code\":200"));
        return field(api("Indextwo/apiuserinfo", "mmtoken", token), "username");
    }

    /** Logs in as USER and opens 我的好友 from the home screen's icons. */
    static MyFriendActivity openFriends() {
        NewMainActivity home = login(USER, PASSWORD);
        homeIcon(home, 4);
        MyFriendActivity f = next(home, MyFriendActivity.class);
        // Opening expects the account to have at least one friend already.
        waitFor(() -> rows(f, R.id.m_friend_listview) > 0);
        return f;
    }

    @Test
    public void friendsTabsSearchRowsAndInactiveMembers() throws Exception {
        String number = newFriendOfUser();
        MyFriendActivity f = openFriends();
        // The row count right after loading is the expected header count and, later, the size of
        // the unfiltered member list.
        int linked = rows(f, R.id.m_friend_listview);
        assertEquals("关联的人数：" + linked, text(f, R.id.m_friend_glr));
        assertEquals("(编号 : " + number + ")", rowText(f, R.id.m_friend_listview, 0, R.id.m_friend_number));

        click(f, R.id.m_friend_tjr); // users who joined through USER: the new one scanned USER first
        // The tab label switches to the 推荐的人数 form once its data has come back, which marks the
        // rows as ready to read.
        waitFor(() -> text(f, R.id.m_friend_tjr).startsWith("推荐的人数："));
        assertEquals("(编号 : " + number + ")", rowText(f, R.id.m_friend_listview, 0, R.id.m_friend_number));
        click(f, R.id.m_friend_glr);
        type(f, R.id.m_friend_bianma, number);
        click(f, R.id.m_friend_search);
        // Searching by number narrows the list to one row, and the header count follows the
        // filtered list.
        waitFor(() -> text(f, R.id.m_friend_glr).equals("关联的人数：1"));
        assertEquals(1, rows(f, R.id.m_friend_listview));

        // Each row button starts its screen directly; since started() consumes each intent, every
        // check sees only its own start.
        row(f, R.id.m_friend_listview, 0).findViewById(R.id.m_friend_pay).performClick();
        assertEquals(CheckOutActivity.class.getName(), started(f));
        row(f, R.id.m_friend_listview, 0).findViewById(R.id.m_friend_ewm).performClick();
        assertEquals(GetQRCodeActivity.class.getName(), started(f));
        row(f, R.id.m_friend_listview, 0).findViewById(R.id.m_friend_info).performClick();
        assertEquals(UserInfoActivity.class.getName(), started(f));
        click(f, R.id.m_friend_pyq);
        assertEquals(DtActivity.class.getName(), started(f));

        // 筛选: nobody has been away 7 days; with no day count every member is listed and may be deleted
        type(f, R.id.m_friend_sx_day, "7");
        click(f, R.id.m_friend_sx_btn);
        ShaiXFriendActivity sx = next(f, ShaiXFriendActivity.class);
        // The 7-day filter yields no rows, while an empty day count lists as many members as the
        // main list showed.
        waitFor(() -> rows(sx, R.id.m_shaix_fiend_listview) == 0);
        type(f, R.id.m_friend_sx_day, "");
        click(f, R.id.m_friend_sx_btn);
        ShaiXFriendActivity all = next(f, ShaiXFriendActivity.class);
        waitFor(() -> rows(all, R.id.m_shaix_fiend_listview) == linked);
        row(all, R.id.m_shaix_fiend_listview, 0).findViewById(R.id.m_sx_friend_delete).performClick();
        dialogClick(R.id.m_pw_scan_quit_sure);
        waitForToast("删除好友成功");
        assertEquals(linked - 1, rows(all, R.id.m_shaix_fiend_listview));
        // The server is asked directly whether the number is still among the members.
        assertTrue(api("Baobiaotwo/apimysonList", "mmtoken", UserInfo.getMmtoken(f), "userid", number).contains("\"zongshu\":\"0\""));
    }

    @Test
    public void userInfoRemarkCallAndDelete() throws Exception {
        String number = newFriendOfUser();
        MyFriendActivity f = openFriends();
        type(f, R.id.m_friend_bianma, number);
        click(f, R.id.m_friend_search);
        waitFor(() -> rows(f, R.id.m_friend_listview) == 1);
        row(f, R.id.m_friend_listview, 0).findViewById(R.id.m_friend_info).performClick();
        // peek leaves the intent queued for next() to open; the same intent is kept to return
        // results to f and to rebuild the info screen later.
        Intent open = shadowOf(f).peekNextStartedActivity();
        UserInfoActivity u = next(f, UserInfoActivity.class);
        assertEquals("系统编号：" + number, text(u, R.id.m_userinfo_bh));

        click(u, R.id.m_userinfo_bd_mobile);
        Intent dial = shadowOf(u).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(u, R.id.m_userinfo_mobile), dial.getDataString());

        type(u, R.id.m_userinfo_bz_edittext, "");
        click(u, R.id.m_userinfo_bz_bt);
        // An empty remark is refused before any request, so the toast can be read at once.
        assertEquals("备注不能为空", toast());
        type(u, R.id.m_userinfo_bz_edittext, "老同学");
        click(u, R.id.m_userinfo_bz_bt);
        waitFor(() -> "设置好友备注成功!".equals(dialogText(R.id.m_hint_text)));
        click(u, R.id.m_actionbar_back); // a changed remark returns RESULT_OK: the list reloads
        assertEquals(Activity.RESULT_OK, shadowOf(u).getResultCode());
        // f reloads on this result, and the search filter still in place keeps the list at the one
        // row, now showing the remark.
        shadowOf(f).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> rows(f, R.id.m_friend_listview) == 1 && "老同学".equals(rowText(f, R.id.m_friend_listview, 0, R.id.m_friend_bz)));

        // A second info screen is built from the saved intent because u has already finished after
        // the back tap.
        UserInfoActivity u2 = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        click(u2, R.id.m_userinfo_delete_friend);
        dialogClick(R.id.m_pw_scan_quit_sure);
        waitFor(() -> "删除好友成功".equals(dialogText(R.id.m_hint_text)));
        dialogClick(R.id.m_hint_sure);
        assertTrue(u2.isFinishing());
        shadowOf(f).receiveResult(open, Activity.RESULT_OK, null);
        // With the filter still applied, deleting the only match drops the count to zero.
        waitFor(() -> "关联的人数：0".equals(text(f, R.id.m_friend_glr)));
        // deleting again is refused by the server
        click(u2, R.id.m_userinfo_delete_friend);
        dialogClick(R.id.m_pw_scan_quit_sure);
        waitForToast("不是关联好友");
    }

    @Test
    public void publishPhotoPostThenLikeViewAndDeleteItInTheFeed() throws Exception {
        MyFriendActivity f = openFriends();
        click(f, R.id.m_friend_pyq);
        DtActivity dt = next(f, DtActivity.class);
        waitFor(() -> rows(dt, R.id.m_item_dt_content_listview) > 0); // the seller friend's post
        int before = rows(dt, R.id.m_item_dt_content_listview);

        click(dt, R.id.m_actionbar_right);
        Intent open = shadowOf(dt).peekNextStartedActivity();
        PublishDtActivity pub = next(dt, PublishDtActivity.class);
        click(pub, R.id.m_publish_fs);
        assertEquals("发布动态必须包含文字和图片！", toast());
        type(pub, R.id.m_publish_content, "今天天气不错");
        click(pub, R.id.m_publish_fs);
        assertEquals("发布动态必须包含文字和图片！", toast()); // text alone is refused too

        GridView grid = pub.findViewById(R.id.m_publish_gridview);
        // Tile 0 of the empty grid is the add tile, which starts the photo picker.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.m_item_publish_img).performClick();
        Intent picker = shadowOf(pub).getNextStartedActivity();
        assertEquals("com.lidong.photopicker.PhotoPickerActivity", picker.getComponent().getClassName());
        // A real 64x48 PNG is written because the upload reads the file; the picker's reply
        // returns its path under select_result.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(photo)) {
            bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()));
        shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertEquals(2, grid.getAdapter().getCount()); // the photo and the add tile
        String token = UserInfo.getMmtoken(pub);
        UserInfo.setMmtoken(pub, "expired"); // a first send that fails keeps the photo and the add tile
        click(pub, R.id.m_publish_fs);
        waitForToast("登录已失效，请重新登录");
        UserInfo.setMmtoken(pub, token);
        // The chosen photo and the add tile are still there after the failed send.
        assertEquals(2, grid.getAdapter().getCount());
        click(pub, R.id.m_publish_fs);
        waitForToast("发布成功");
        waitFor(pub::isFinishing);
        // Posting finishes the publish screen, and the feed reloads only when RESULT_OK arrives
        // through the saved intent.
        shadowOf(dt).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> rows(dt, R.id.m_item_dt_content_listview) == before + 1);
        View mine = row(dt, R.id.m_item_dt_content_listview, 0);
        assertEquals("今天天气不错", ((TextView) mine.findViewById(R.id.m_item_dt_content_content)).getText().toString());
        // The new post comes first and, as the account's own, shows its delete button.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.m_item_dt_content_delete).getVisibility());

        mine.findViewById(R.id.m_item_dt_content_imageview).performClick();
        Intent viewer = shadowOf(dt).getNextStartedActivity();
        // The null check lets the assertion below print the viewer's extras instead of throwing.
        String url = viewer.getStringArrayListExtra("extra_photos") == null ? null : viewer.getStringArrayListExtra("extra_photos").get(0);
        assertTrue(String.valueOf(viewer.getExtras()), url != null && url.startsWith("https://share.example/Uploads/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode()); // the uploaded photo is served back

        mine.findViewById(R.id.m_item_dt_content_zan).performClick();
        waitFor(() -> "张三".equals(rowText(dt, R.id.m_item_dt_content_listview, 0, R.id.m_item_dt_content_zan_text)));

        dt.findViewById(R.id.m_item_dt_heder_img).performClick();
        MyDtActivity my = next(dt, MyDtActivity.class);
        waitFor(() -> rows(my, R.id.m_item_dt_content_listview) == 1);

        // The row is fetched again rather than reusing mine, since each fetch builds a fresh view.
        row(dt, R.id.m_item_dt_content_listview, 0).findViewById(R.id.m_item_dt_content_delete).performClick();
        dialogClick(R.id.m_pw_scan_quit_sure);
        waitForToast("删除成功");
        assertEquals(before, rows(dt, R.id.m_item_dt_content_listview));
        // The server's own-posts list confirms the delete reached it.
        assertFalse(api("Circlefriendstwo/apiMyselfCircleList", "mmtoken", UserInfo.getMmtoken(dt), "p", "0").contains("今天天气不错"));
    }
}
