/*
 * Exercises the short-video feed, the player, the my-videos grid and the report flow, checking
 * each screen against what the server returns from its video list route. DeviceDownloads replaces
 * the DownloadManager shadow, so sharing a video fetches the file over HTTP into its destination
 * and reports it complete. openFeed and nextScreen take a test from the home screen to the video
 * screens and pass over permission requests. post and read send form bodies straight to the server
 * to set up state and to confirm what the screens did.
 */
package com.example.maomaoshare.video;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.setting.MyVideoActivity;
import com.example.maomaoshare.activity.setting.PlayerVideoActivity;
import com.example.maomaoshare.home.HoneFragment;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.video.fragment.VideoMainActivity;
import com.example.utils.UserInfo;

import com.netease.transcoding.player.MediaPlayerAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Short-video feed, player, my videos and report against the stand-in server. */
@Config(shadows = VideoTest.DeviceDownloads.class)
public class VideoTest extends ScreenTest {

    @Test
    public void homeThumbnailOpensFeedThatLikesSharesWithDownloadAndOpensAuthor() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        VideoMainActivity feed = openFeed(home);
        RecyclerView list = feed.findViewById(R.id.m_video_one_recyclerview);
        waitFor(() -> list.getChildCount() > 0);
        View page = list.getChildAt(0);
        // An empty username asks for the general feed. The nickname assert checks that item 0 of
        // that first page is the page shown.
        JSONObject shown = videos(UserInfo.getMmtoken(feed), "").getJSONObject(0);
        assertEquals(shown.getString("nickName"), ((TextView) page.findViewById(R.id.m_item_video_nickname)).getText().toString());
        assertTrue(MediaPlayerAPI.getInstance().isPlaying());
        // The counts are read before any click, so the +1 checks hold whatever earlier tests left
        // on the server.
        int likes = shown.getIntValue("likenum"), relays = shown.getIntValue("relaynum");

        assertTrue(page.findViewById(R.id.m_item_video_zan).performClick());
        // The label changes only after the server replies, so the test waits for it, then asks the
        // server again for the stored count.
        waitFor(() -> text(page, R.id.m_item_video_zan_text).equals(String.valueOf(likes + 1)));
        JSONObject liked = video(feed, shown.getString("vid"));
        assertEquals(likes + 1, liked.getIntValue("likenum"));
        // likeusername is checked as text containing USER, not as a parsed list.
        assertTrue(liked.getString("likeusername").contains(USER));

        // share to WeChat: the video is saved from the server first, then the relay is counted
        assertTrue(page.findViewById(R.id.m_item_video_zhuangfa).performClick());
        // The share sheet is expected to be the latest dialog as soon as the click returns.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.findViewById(R.id.m_item_pw_videoshare_wx).performClick());
        waitForToast("下载完成");
        // The expected file is DCIM/Camera under external storage, named by joining the author's
        // username and the video's name with nothing between them.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/"
                + shown.getString("username") + shown.getString("videoName"));
        // DeviceDownloads wrote this file from the same URL, so comparing the bytes shows the
        // saved file is the server's video.
        assertArrayEquals(read(new URL(shown.getString("videoPath")).openStream()), Files.readAllBytes(saved.toPath()));
        // The relay is counted only after the latest dialog's confirm button is pressed, so the
        // count is checked after this click.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_setpass_sure).performClick());
        waitFor(() -> text(page, R.id.m_item_video_zhuangfa_text).equals(String.valueOf(relays + 1)));
        assertEquals(relays + 1, video(feed, shown.getString("vid")).getIntValue("relaynum"));

        assertTrue(page.findViewById(R.id.m_item_video_headimg).performClick());
        MyVideoActivity author = next(feed, MyVideoActivity.class);
        assertEquals(shown.getString("username"), text(author, R.id.m_my_video_username));

        click(feed, R.id.m_video_one_pz);
        // Only the started intent is checked here; the recording screen is never built.
        assertEquals(VideoShortActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityTabAsksForTheUsersCityOnly() throws Exception {
        VideoMainActivity feed = openFeed(login(USER, PASSWORD));
        // Setting ad code 110101 after login makes the city tab ask for that city, which has no
        // videos, so the "no data" toast is expected.
        UserInfo.setAdCode(feed, "110101"); // the location fix: a city with no videos
        click(feed, R.id.m_videom_two_btn_true);
        waitForToast("暂时没有数据");
        click(feed, R.id.m_videom_back);
        assertTrue(feed.isFinishing());
    }

    @Test
    public void myVideosListPlayAndDeleteOwn() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        String token = UserInfo.getMmtoken(home);
        // Creates a clip for this user through the upload route, with an empty vid and type; the
        // server's reply supplies the new vid.
        String vid = JSON.parseObject(post("Shipin/apishipiu", "mmtoken=" + token
                + "&vid=&videoName=myclip&videoDescription=mine&videoTime=5000&videoType=")).getString("vid");
        click(home, R.id.m_new_main_grzx_btn_true);
        click(home, R.id.m_hfour_fragment_wdsp);
        MyVideoActivity mine = next(home, MyVideoActivity.class);
        GridView grid = mine.findViewById(R.id.m_my_video_two_list);
        // The count is taken after the creation, so it includes the new clip.
        int count = videos(token, USER).size();
        // The wait needs the adapter to match the server's count and at least one cell to be laid
        // out, because the cells are clicked below.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count && grid.getChildCount() > 0);

        // Cell 0 opens the player, and the description "mine" confirms that cell 0 is the clip
        // just created.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PlayerVideoActivity player = next(mine, PlayerVideoActivity.class);
        RecyclerView pages = player.findViewById(R.id.m_player_video_recyclerview);
        waitFor(() -> pages.getChildCount() > 0);
        assertEquals("mine", text(pages.getChildAt(0), R.id.m_item_video_description));
        assertTrue(MediaPlayerAPI.getInstance().isPlaying());

        View delete = grid.getChildAt(0).findViewById(R.id.m_item_my_video_delete);
        // The delete control shows on the signed-in user's own clip.
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertTrue(delete.performClick());
        // Deletion happens only after the confirm dialog's sure button is pressed.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_scan_quit_sure).performClick());
        // The grid must shrink by exactly one, and the server's first page must no longer list the
        // vid.
        waitFor(() -> grid.getAdapter().getCount() == count - 1);
        assertEquals(null, video(home, vid));
    }

    @Test
    public void anotherUsersVideosHaveNoDeleteControl() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        // The intent is built here with username and nickname extras, so the grid shows the
        // seller's videos while USER is signed in.
        Intent open = new Intent(home, MyVideoActivity.class).putExtra("username", SELLER).putExtra("nickname", "");
        MyVideoActivity theirs = Robolectric.buildActivity(MyVideoActivity.class, open).setup().get();
        GridView grid = theirs.findViewById(R.id.m_my_video_two_list);
        waitFor(() -> grid.getChildCount() > 0);
        // On another user's video the delete control is GONE, not just invisible.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.m_item_my_video_delete).getVisibility());
    }

    @Test
    public void reportFromTheShareSheetIsSubmittedOnce() throws Exception {
        NewMainActivity home = login(USER, PASSWORD);
        VideoMainActivity feed = openFeed(home);
        RecyclerView list = feed.findViewById(R.id.m_video_one_recyclerview);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(list.getChildAt(0).findViewById(R.id.m_item_video_zhuangfa).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.m_item_pw_videoshare_jubao).performClick());
        VideoReportActivity reasons = nextScreen(feed, VideoReportActivity.class);
        ListView categories = reasons.findViewById(R.id.m_video_report_listview);
        // Each category row holds its own ListView; item 1 of the first row's list is picked, and
        // the submit screen must show that reason.
        ListView first = categories.getChildAt(0).findViewById(R.id.m_item_video_report_listview);
        first.performItemClick(first.getChildAt(1), 1, 1);
        VideoReportSubmitActivity submit = next(reasons, VideoReportSubmitActivity.class);
        assertEquals("造谣传谣、涉嫌欺诈", text(submit, R.id.m_report_submit_ly));
        click(submit, R.id.m_actionbar_finish);
        waitForToast("举报成功");
        assertTrue(submit.isFinishing());

        // A second screen built from the same intent sends the same report again; the server
        // refuses it with the already-reported toast, and the screen stays open.
        VideoReportSubmitActivity again = Robolectric.buildActivity(VideoReportSubmitActivity.class, submit.getIntent())
                .setup().get();
        click(again, R.id.m_actionbar_finish);
        waitForToast("您已举报过该视频");
        assertFalse(again.isFinishing());
    }

    /** Waits for the home tab's video reply (its thumbnails), then taps the first thumbnail. */
    static VideoMainActivity openFeed(NewMainActivity home) throws Exception {
        // If several HoneFragments are present the last one wins; hone is a final copy so the
        // lambda can use it.
        Fragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HoneFragment) tab = f;
        Fragment hone = tab;
        // The private reply field is read reflectively; it stops being null once the home tab
        // holds its video reply, and only then is the thumbnail clicked.
        Field reply = HoneFragment.class.getDeclaredField("mVideoLocalListBean");
        reply.setAccessible(true);
        waitFor(() -> get(reply, hone) != null);
        click(home, R.id.m_hone_video_one_layout);
        return next(home, VideoMainActivity.class);
    }

    /** next(), after any permission request of the home screen queued before the screen (it has no component). */
    static <T extends Activity> T nextScreen(Activity from, Class<T> screen) {
        // Permission intents with no component are dropped one per poll until a screen intent is
        // first; next() then repeats the wait, which already holds, and opens it.
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return next(from, screen);
    }

    /**
     * IllegalAccessException is turned into an AssertionError so that get can be called from the
     * waitFor lambda.
     */
    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Works on any View, so it can read item views inside list and recycler pages, which the base
     * class's Activity version cannot.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches only the first page of the general feed; null means the vid is not there, which
     * after a deletion is the expected result.
     */
    private static JSONObject video(Activity screen, String vid) throws Exception {
        for (Object o : videos(UserInfo.getMmtoken(screen), "")) {
            if (((JSONObject) o).getString("vid").equals(vid)) return (JSONObject) o;
        }
        return null;
    }

    /** The server's video list as a client would read it (first page). */
    static JSONArray videos(String token, String username) throws Exception {
        // Page p=0 is the first page. The username is URL-encoded, while the token is placed in
        // the form as it is.
        return JSON.parseObject(post("Shipin/apishipis", "mmtoken=" + token + "&username="
                + URLEncoder.encode(username, "UTF-8") + "&videoType=&p=0")).getJSONArray("list");
    }

    static String post(String route, String form) throws Exception {
        // The form goes out exactly as passed, so callers must encode their own values.
        HttpURLConnection c = (HttpURLConnection) new URL("https://app.example/mobile.php?s=/" + route).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes("UTF-8"));
        }
        return new String(read(c.getInputStream()), "UTF-8");
    }

    /**
     * Copies the stream in 8 KB chunks until read returns no more bytes, then closes it.
     */
    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return b.toByteArray();
    }

    /** The device's download service: fetches an enqueued request from the server into its destination. */
    @Implements(DownloadManager.class)
    public static class DeviceDownloads extends ShadowDownloadManager {
        /**
         * Holds one row per finished download: its id, status, bytes downloaded and total size.
         */
        private final MatrixCursor done = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});

        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            // super.enqueue assigns the id and records the request, so the base shadow's own
            // bookkeeping stays intact.
            long id = super.enqueue(request);
            ShadowRequest r = Shadow.extract(request);
            try {
                // The fetch runs inside enqueue, so the file is complete before the app's first
                // status query.
                byte[] body = read(new URL(r.getUri().toString()).openStream());
                // Files.write creates no folders, so a missing destination folder makes enqueue
                // throw an AssertionError.
                File f = new File(r.getDestination().getPath()); // into a folder that must already be there
                Files.write(f.toPath(), body);
                // Each download is recorded as successful, with both size columns set to the body
                // length.
                done.addRow(new Object[]{id, DownloadManager.STATUS_SUCCESSFUL, body.length, body.length});
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return id;
        }

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Only the first id of the query is used.
            long id = ((ShadowQuery) Shadow.extract(query)).getIds()[0];
            MatrixCursor c = new MatrixCursor(done.getColumnNames());
            // Copies the rows that match the id; an unknown id gives an empty cursor.
            for (done.moveToFirst(); !done.isAfterLast(); done.moveToNext())
                if (done.getLong(0) == id) c.addRow(new Object[]{id, done.getInt(1), done.getInt(2), done.getInt(3)});
            return c;
        }
    }
}
