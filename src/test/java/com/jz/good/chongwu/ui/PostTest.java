/*
 * Drives the post-writing screen end to end against the stub server: each test registers a fresh
 * user, edits title and content, picks media through the picker's result intent, submits, and then
 * reads the post back from the server to check its fields and uploaded bytes. setUp must run first
 * because it grants permissions, logs the new user in and builds the screen that every helper
 * uses. The helpers get and fetch do plain HTTP against the base URL in the "api.base.url" system
 * property. pick simulates the picker round trip, and newestPost reads back what
 * submitAndWaitForFinish published.
 */
package com.jz.good.chongwu.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.model.remote.RemoteHelper;
import com.jz.good.chongwu.stub.StubServer;
import com.jz.good.chongwu.ui.activity.ReleaseTextActivity;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Posting with text, colour, media, speech and upload. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    /**
     * Added to the clock in setUp so that two setUps in the same nanosecond still get different
     * phone numbers; being static, it keeps counting across tests in the run.
     */
    private static int phones;
    private String uid;
    /**
     * Built anew in every setUp, so no test sees another test's edits or picks.
     */
    private ReleaseTextActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Granted before the screen is built, so the screen's permission checks pass without
        // prompts for storage, camera, phone state and recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // A user of its own, so the posts made here touch no other test's data.
        String phone = "139" + String.format("%08d", (System.nanoTime() + phones++) % 100_000_000L);
        get("/v1/getmsgcode.php?phone=" + phone);
        // The number is "139" plus eight digits. With nanoTime 123456789012 and counter 0, the
        // value is 123456789012 % 100000000 = 56789012, giving 13956789012. Login uses the code
        // the stub recorded for that number, and the uid comes back under datas.
        uid = get("/v1/login.php?regtype=1&phone=" + phone + "&verifycode=" + StubServer.lastCode(phone))
                .getAsJsonObject("datas").get("uid").getAsString();
        // Stored where login would store it, before the screen is built.
        PreferenceUtils.getInstance().putString("uid", uid);
        screen = Robolectric.buildActivity(ReleaseTextActivity.class).setup().get();
    }

    /**
     * Prepends the base URL, decodes the body as UTF-8 and parses it as a JSON object; any
     * non-object reply fails the test here.
     */
    private static JsonObject get(String pathAndQuery) throws Exception {
        return JsonParser.parseString(new String(fetch(System.getProperty("api.base.url") + pathAndQuery),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Reads the whole body; try-with-resources closes the stream even when reading fails.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Builds the entry the picker would return. For images the compressed path is the file itself,
     * so the bytes the server stores equal the file's bytes, which the upload assertions rely on.
     */
    private static LocalMedia media(File file, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType(mimeType);
        if (mimeType.startsWith("image")) { // the picker compresses pictures (compress(true))
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
        }
        return media;
    }

    /**
     * Written in the app's cache directory; a repeated name overwrites the earlier file.
     */
    private static File file(String name, byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    /** Opens the panel, then the picker with its button, and answers it the way the picker does. */
    private void pick(int panel, int button, LocalMedia... picked) throws InterruptedException {
        Thread.sleep(800); // the picker ignores a second open within 800 ms
        screen.findViewById(panel).performClick();
        screen.findViewById(button).performClick();
        // Runs pending main-thread work so the picker's start-for-result is recorded before it is
        // read back.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answers that exact request with RESULT_OK and the picked list in the picker's own result
        // format, so the screen handles it as a real pick.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
    }

    private EditText view(int id) {
        return screen.findViewById(id);
    }

    /**
     * Takes the first item of the user's first page as the newest post and loads its detail.
     * Because the user is fresh, the page holds only posts made in this test; an empty page throws
     * at get(0).
     */
    private JsonObject newestPost() throws Exception {
        JsonObject page = get("/v1/query.php?category=2&pageno=1&pagesize=10&uid=" + uid);
        String id = page.getAsJsonArray("datas").get(0).getAsJsonObject().get("articleid").getAsString();
        return get("/v1/detail.php?articleid=" + id).getAsJsonObject("datas");
    }

    /**
     * The waiting dialog must be showing right after the tap; the screen finishing marks a
     * completed publish, and the success toast confirms it.
     */
    private void submitAndWaitForFinish() throws Exception {
        screen.findViewById(R.id.tv_fabu).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeColourUndoSpeechPickAndPost() throws Exception {
        EditText title = view(R.id.et_title), content = view(R.id.et_content);
        // Checks run in order: title first, then content, so each toast names the first missing
        // field.
        screen.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请输入标题!", ShadowToast.getTextOfLatestToast());
        title.setText("散步的狗 " + uid);
        screen.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());

        content.setText("今天");
        content.getText().append("天气");
        // Undo removes only the last edit, the appended "天气", and leaves "今天"; reset then clears
        // everything.
        screen.findViewById(R.id.ly_chexiao).performClick();
        assertEquals("今天", content.getText().toString());
        screen.findViewById(R.id.ly_reset).performClick();
        assertEquals("", content.getText().toString());
        // 501 characters go in and 500 stay, so the content field is capped at 500.
        content.setText(new String(new char[501]).replace('\0', '字'));
        assertEquals(500, content.length());
        content.setText("出门");

        screen.findViewById(R.id.ly_yanse).performClick();
        RadioGroup colours = screen.findViewById(R.id.group1);
        assertEquals(View.VISIBLE, colours.getVisibility());
        // Checking radio8 sets the content's text colour to #1268b9, and that hex string is what
        // the server later stores as desccolor.
        colours.check(R.id.radio8);
        assertEquals(Color.parseColor("#1268b9"), content.getCurrentTextColor());

        screen.findViewById(R.id.ly_yuyin).performClick();
        // The recognizer result holds the words "遛" and "狗", which are appended to the existing
        // "出门" to give "出门遛狗".
        RecognizerDialog.deliver("{\"sn\":1,\"ws\":[{\"cw\":[{\"w\":\"遛\"}]},{\"cw\":[{\"w\":\"狗\"}]}]}");
        assertEquals("出门遛狗", content.getText().toString());

        screen.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请至少上传一张图片!!!", ShadowToast.getTextOfLatestToast());

        byte[] one = "picture one".getBytes(StandardCharsets.UTF_8), two = "picture two".getBytes(StandardCharsets.UTF_8);
        pick(R.id.ly_phone, R.id.tv_photo, media(file("one.jpg", one), "image/jpeg"), media(file("two.jpg", two), "image/jpeg"));
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // Idles the main looper so the grid lays out; its child count then matches the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getItemCount()); // two pictures and the add cell
        assertEquals(3, grid.getChildCount());

        submitAndWaitForFinish();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject post = newestPost();
        assertEquals("散步的狗 " + uid, post.get("title").getAsString());
        assertEquals("出门遛狗", post.get("desc").getAsString());
        assertEquals("#1268b9", post.get("desccolor").getAsString());
        // Image URLs come back comma-separated in pick order, which is why urls[0] holds picture
        // one's bytes.
        String[] urls = post.get("images").getAsString().split(",");
        assertEquals(2, urls.length);
        assertArrayEquals(one, fetch(urls[0]));
        assertArrayEquals(two, fetch(urls[1]));
    }

    @Test
    public void newPickReplacesItsKindAndVideoIsUploadedAsItsCopy() throws Exception {
        view(R.id.et_title).setText("视频 " + uid);
        view(R.id.et_content).setText("正文");
        pick(R.id.ly_phone, R.id.tv_photo, media(file("a.jpg", new byte[]{1}), "image/jpeg"), media(file("b.jpg", new byte[]{2}), "image/jpeg"));
        byte[] photo = {3}, video = "moving picture".getBytes(StandardCharsets.UTF_8);
        pick(R.id.ly_phone, R.id.tv_photo_take, media(file("c.jpg", photo), "image/jpeg")); // camera, 909: replaces both pictures
        pick(R.id.ly_video, R.id.tv_video, media(file("d.mp4", video), "video/mp4")); // gallery, 188: added next to the photo
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // As in the first test, the count includes the add cell: here it covers the photo, the
        // video and that cell.
        assertEquals(3, grid.getAdapter().getItemCount());

        submitAndWaitForFinish();
        JsonObject post = newestPost();
        // No colour was chosen, so the post carries the default #333333.
        assertEquals("#333333", post.get("desccolor").getAsString());
        assertArrayEquals(photo, fetch(post.get("images").getAsString()));
        String videoUrl = post.get("videos").getAsString();
        // The uploaded name is the compressed copy's name (digits, "_compress", optional digits),
        // yet its bytes equal the picked video's bytes.
        assertTrue(videoUrl, videoUrl.matches(".*/files/\\d+_compress\\d*\\.mp4"));
        assertArrayEquals(video, fetch(videoUrl));
    }

    @Test
    public void failedUploadToastsClosesTheWaitAndKeepsTheScreen() throws Exception {
        view(R.id.et_title).setText("标题");
        view(R.id.et_content).setText("正文");
        // The picked file does not exist, so the upload cannot read it and fails.
        pick(R.id.ly_phone, R.id.tv_photo, media(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"), "image/jpeg"));
        screen.findViewById(R.id.tv_fabu).performClick();
        TestSupport.waitFor(() -> "上传失败...".equals(ShadowToast.getTextOfLatestToast()));
        // OkHttp 3.14 pools the connection of a request whose body failed to write (square/okhttp
        // #5447); the next request on it would be garbled, so drop it.
        RemoteHelper.getInstance().getOkHttpClient().connectionPool().evictAll();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        // The failed upload left nothing on the server: the user's first page is empty.
        assertEquals(0, get("/v1/query.php?category=2&pageno=1&pagesize=10&uid=" + uid).getAsJsonArray("datas").size());

        pick(R.id.ly_phone, R.id.tv_photo, media(file("e.jpg", new byte[]{5}), "image/jpeg"));
        // A valid picture with a missing video gets past picking but fails at video compression,
        // before any post is made.
        pick(R.id.ly_video, R.id.tv_video, media(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4"), "video/mp4"));
        screen.findViewById(R.id.tv_fabu).performClick();
        TestSupport.waitFor(() -> "视频压缩失败,请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
