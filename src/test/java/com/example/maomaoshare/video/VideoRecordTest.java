package com.example.maomaoshare.video;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.maomaoshare.video.fragment.VideoMainActivity;
import com.example.utils.UserInfo;
import com.example.utils.storage.StorageType;
import com.example.utils.storage.StorageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording, importing and uploading a short video (issue 17) against the stand-in server. */
public class VideoRecordTest extends ScreenTest {

    @Test
    public void recordedSegmentIsNamedUploadedAndInMyVideos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NewMainActivity home = login(USER, PASSWORD);
        VideoMainActivity feed = VideoTest.openFeed(home);
        click(feed, R.id.m_video_one_pz);
        VideoShortActivity shoot = VideoTest.nextScreen(feed, VideoShortActivity.class);
        waitFor(() -> shoot.findViewById(R.id.m_video_short_start_recoding_btn).isShown());
        click(shoot, R.id.m_video_short_start_recoding_btn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // one 10 s segment
        assertTrue(shoot.findViewById(R.id.m_video_short_finish_btn).isShown());

        File clip = newest(new File(StorageUtil.getWritePath("x", StorageType.TYPE_VIDEO)).getParentFile());
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888));
        click(shoot, R.id.m_video_short_finish_btn);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_video_name_edit_text) != null);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.m_pw_video_name_edit_text)).setText("a day at the shop");
        assertTrue(name.findViewById(R.id.m_pw_video_name_sure).performClick());
        waitForToast("上传成功");
        assertTrue(shoot.isFinishing());
        JSONObject mine = VideoTest.videos(UserInfo.getMmtoken(home), USER).getJSONObject(0);
        assertEquals("a day at the shop", mine.getString("videoDescription"));
        assertEquals("10000", mine.getString("videoTime"));
    }

    /** The newest .mp4 under dir (the recorder's output). */
    private static File newest(File dir) {
        File best = null;
        File[] all = dir.listFiles();
        if (all != null) for (File f : all) {
            File c = f.isDirectory() ? newest(f) : f.getName().endsWith(".mp4") ? f : null;
            if (c != null && (best == null || c.lastModified() >= best.lastModified())) best = c;
        }
        return best;
    }
}
