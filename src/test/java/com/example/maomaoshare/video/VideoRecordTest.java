/*
 * Drives the short-video screens from recording or importing a clip through naming and uploading
 * it, then checks the result in the server's video list. Recording runs on Robolectric's virtual
 * clock. The newest .mp4 the recorder wrote gets a preview frame registered for it before the
 * finish button is pressed. Importing reads videos from MediaStoreRows, a content provider
 * registered under the media store authority. An upload is made to fail with a bad token so that
 * it lands in the local video database, and is then retried with the real token.
 */
package com.example.maomaoshare.video;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.video.fragment.VideoMainActivity;
import com.example.utils.UserInfo;
import com.example.utils.dbutils.dbvideo.DbVideoBean;
import com.example.utils.dbutils.dbvideo.OperateDbVideoBase;
import com.example.utils.storage.StorageType;
import com.example.utils.storage.StorageUtil;

import com.netease.transcoding.player.MediaPlayerAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording, importing and uploading a short video against the stand-in server. */
public class VideoRecordTest extends ScreenTest {

    @Test
    public void recordedSegmentIsNamedUploadedAndInMyVideos() throws Exception {
        // READ_PHONE_STATE is not among the permissions the base class grants, so each test here
        // grants it before opening the recording screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NewMainActivity home = login(USER, PASSWORD);
        VideoMainActivity feed = VideoTest.openFeed(home);
        click(feed, R.id.m_video_one_pz);
        VideoShortActivity shoot = VideoTest.nextScreen(feed, VideoShortActivity.class);
        waitFor(() -> shoot.findViewById(R.id.m_video_short_start_recoding_btn).isShown());
        click(shoot, R.id.m_video_short_start_recoding_btn);
        // idleFor advances the main looper's virtual clock, so the 10 s segment's timers fire
        // without any real waiting; the extra second lets the end-of-segment step run before the
        // finish button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // one 10 s segment
        assertTrue(shoot.findViewById(R.id.m_video_short_finish_btn).isShown());

        // The path for name "x" serves only to locate the video storage folder; its parent is
        // searched recursively for the newest .mp4.
        File clip = newest(new File(StorageUtil.getWritePath("x", StorageType.TYPE_VIDEO)).getParentFile());
        // Robolectric's metadata retriever returns no frame for a path unless one is added, so a
        // blank 240x320 bitmap at time 0 is registered for the recorded file before finishing.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888));
        click(shoot, R.id.m_video_short_finish_btn);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_video_name_edit_text) != null);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.m_pw_video_name_edit_text)).setText("a day at the shop");
        assertTrue(name.findViewById(R.id.m_pw_video_name_sure).performClick());
        // Success is read from the upload toast, and the screen must then be finishing.
        waitForToast("上传成功");
        assertTrue(shoot.isFinishing());
        // Item 0 of this user's first page must be the clip just uploaded for the following
        // asserts to hold.
        JSONObject mine = VideoTest.videos(UserInfo.getMmtoken(home), USER).getJSONObject(0);
        assertEquals("a day at the shop", mine.getString("videoDescription"));
        // videoTime is in milliseconds: one 10 s segment gives 10000.
        assertEquals("10000", mine.getString("videoTime"));
    }

    @Test
    public void segmentLengthAndCountFollowTheSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        VideoShortActivity shoot = launch(VideoShortActivity.class);
        // picks and ids are parallel arrays; row i holds the labels expected after clicking row
        // i's duration and count buttons. The last row returns the screen to 10 s and 1 segment.
        String[][] picks = {{"20秒", "2段"}, {"30秒", "3段"}, {"10秒", "1段"}};
        int[][] ids = {{R.id.m_video_short_second_time, R.id.m_video_short_two_count_btn},
                {R.id.m_video_short_third_time, R.id.m_video_short_three_count_btn},
                {R.id.m_video_short_first_time, R.id.m_video_short_one_count_btn}};
        for (int i = 0; i < ids.length; i++) {
            // Clicking the parameter layout opens the settings panel; clicking the wrapper at the
            // end closes it, and the labels are read after that.
            click(shoot, R.id.m_video_short_param_layout);
            // These buttons get performClick directly rather than click(), because click() asserts
            // that performClick returns true, which needs a listener.
            shoot.findViewById(ids[i][0]).performClick(); // radio buttons: no click listener of their own
            shoot.findViewById(ids[i][1]).performClick();
            click(shoot, R.id.m_video_short_param_wrapper_layout);
            assertEquals(picks[i][0], text(shoot, R.id.m_video_short_time));
            assertEquals(picks[i][1], text(shoot, R.id.m_video_short_counts));
        }
    }

    @Test
    public void importedVideoFromTheMediaStoreIsUploadedWithItsLength() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        File phone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.mp4");
        Files.write(phone.toPath(), "holiday video".getBytes("UTF-8"));
        // The columns use the media store's names. The single row has id 7, a duration of 8200 ms
        // and a size of 13, the byte length of "holiday video".
        MatrixCursor store = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "duration", "_size", "datetaken", "date_added"});
        store.addRow(new Object[]{7, phone.getPath(), "holiday.mp4", 8200, 13, System.currentTimeMillis(), 0});
        // create(MediaStore.AUTHORITY) registers the provider under that authority, so the import
        // screen's media store queries reach it. rows is set before any screen queries.
        Robolectric.buildContentProvider(MediaStoreRows.class).create(MediaStore.AUTHORITY).get().rows = store;

        NewMainActivity home = login(USER, PASSWORD);
        VideoMainActivity feed = VideoTest.openFeed(home);
        click(feed, R.id.m_video_one_pz);
        VideoShortActivity shoot = VideoTest.nextScreen(feed, VideoShortActivity.class);
        click(shoot, R.id.m_video_short_import_video_btn);
        VideoImportActivity pick = next(shoot, VideoImportActivity.class);
        // The import screen's output path is where its copy of the picked video goes, so the
        // preview frame is registered for that copy, not for the phone file.
        String copy = pick.getIntent().getStringExtra(VideoImportActivity.EXTRA_OUTPUT_PATH);
        ShadowMediaMetadataRetriever.addFrame(copy, 0, Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888));
        RecyclerView gallery = pick.findViewById(R.id.recycler_view);
        waitFor(() -> gallery.getChildCount() == 1);
        // The gallery's one row is the single store row, and clicking its first child picks that
        // video and starts the player.
        assertTrue(((ViewGroup) gallery.getChildAt(0)).getChildAt(0).performClick());
        assertTrue(MediaPlayerAPI.getInstance().isPlaying());
        // a session the server no longer knows: the upload is refused and kept in the local video database
        String token = UserInfo.getMmtoken(pick);
        // An unknown token makes the server refuse the upload; the first attempt is expected to
        // fail and leave exactly one row in the local database.
        UserInfo.setMmtoken(pick, "expired");
        name(pick, "holiday");
        waitForToast("上传失败");
        List<DbVideoBean> failed = OperateDbVideoBase.getInstance().getDbVideoList(pick);
        assertEquals(1, failed.size());
        assertEquals(copy, failed.get(0).getLocaladdress());
        assertEquals("holiday", failed.get(0).getVideoitem().getVideoDescription());

        // With the saved token back in place, naming the video again retries the same upload,
        // which must now succeed and finish the screen.
        UserInfo.setMmtoken(pick, token);
        name(pick, "holiday");
        waitForToast("上传成功");
        assertTrue(pick.isFinishing());
        JSONObject mine = VideoTest.videos(UserInfo.getMmtoken(home), USER).getJSONObject(0);
        assertEquals("holiday", mine.getString("videoDescription"));
        // The store's 8200 ms duration is expected back from the server as 8000.
        assertEquals("8000", mine.getString("videoTime"));
        // The bytes fetched from videoPath must equal the text written to the phone file, so the
        // copy and the upload carried the content unchanged.
        assertEquals("holiday video", new String(VideoTest.read(new URL(mine.getString("videoPath")).openStream()), "UTF-8"));
    }

    /**
     * The naming dialog is taken right after click() with no wait, so it has to be shown by the
     * time click() has idled the main looper.
     */
    private static void name(VideoImportActivity pick, String description) {
        click(pick, R.id.done_btn);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.m_pw_video_name_edit_text)).setText(description);
        assertTrue(name.findViewById(R.id.m_pw_video_name_sure).performClick());
    }

    /** The device's media store: the videos a test put on the phone. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Set by the test after the provider is created; every query reads from it.
         */
        MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The result has the caller's projection, in its order, and each cell is read as a
            // string. Selection, arguments and sort order are ignored, so every query returns
            // every row.
            MatrixCursor c = new MatrixCursor(projection);
            // The loop moves rows' own cursor position, and each query rewinds it to the first
            // row.
            for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) row[i] = rows.getString(rows.getColumnIndex(projection[i]));
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts are not stored; null means no row was created.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Reports that no rows were deleted.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports that no rows were updated.
            return 0;
        }
    }

    /** The newest .mp4 under dir (the recorder's output). */
    private static File newest(File dir) {
        // Searches subfolders recursively. Because the comparison is >=, the file listed later
        // wins a tie in modification time. The result is null when no .mp4 exists or when
        // listFiles returns null.
        File best = null;
        File[] all = dir.listFiles();
        if (all != null) for (File f : all) {
            File c = f.isDirectory() ? newest(f) : f.getName().endsWith(".mp4") ? f : null;
            if (c != null && (best == null || c.lastModified() >= best.lastModified())) best = c;
        }
        return best;
    }
}
