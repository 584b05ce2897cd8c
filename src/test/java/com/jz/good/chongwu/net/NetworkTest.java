/*
 * Drives four presenters, the multipart upload helpers and RemoteRepository against the stub
 * server that TestSupport.setUp starts. One View object implements all four view contracts and
 * records every callback in calls as a name-and-argument pair. The first test can therefore wait
 * on calls.size() and check the answers by index. Uploads run through the OkHttp client with a
 * ProgressSubscriber that records progress, and the uploaded file is downloaded back to compare
 * its bytes. The last test checks the error codes and messages for a bad phone number, a wrong
 * code and a missing uid.
 */
package com.jz.good.chongwu.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.good.chongwu.AppConstants;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.contract.RecommendContract;
import com.jz.good.chongwu.contract.RecommendMoreContract;
import com.jz.good.chongwu.contract.UserContract;
import com.jz.good.chongwu.contract.VideoContract;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.PetBean;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.model.bean.UserBean;
import com.jz.good.chongwu.model.bean.UserInfo;
import com.jz.good.chongwu.model.remote.RemoteHelper;
import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.presenter.PlayHistoryPresenter;
import com.jz.good.chongwu.presenter.RecommendMorePresenter;
import com.jz.good.chongwu.presenter.RecommendPresenter;
import com.jz.good.chongwu.presenter.VideoDetailPresenter;
import com.jz.good.chongwu.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The presenters against the stub server, the upload bodies, and the server's error answers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /** Every view call of the presenters below, in order: "method" -> answer. */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * One class for all four contracts, so every presenter reports into the same ordered list.
     * showVideoStatus records the bean without its updateType.
     */
    private class View implements RecommendContract.RecommendView, RecommendMoreContract.RecommendMoreView,
            VideoContract.VideoView, UserContract.UserView {
        @Override public void showRecommend(Object object) { calls.add(new Object[]{"showRecommend", object}); }
        @Override public void showRecommendMore(BaseBean bean) { calls.add(new Object[]{"showRecommendMore", bean}); }
        @Override public void showVideo(BaseBean bean) { calls.add(new Object[]{"showVideo", bean}); }
        @Override public void showVideoStatus(BaseBean bean, String updateType) { calls.add(new Object[]{"showVideoStatus", bean}); }
        @Override public void showUserInfo(UserInfo userInfo) { calls.add(new Object[]{"showUserInfo", userInfo}); }
        @Override public void showError(String msg) { calls.add(new Object[]{"showError", msg}); }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static File file(String name, int size) throws Exception {
        // A new temporary directory for each file, so equal names from different calls do not
        // collide.
        File f = new File(Files.createTempDirectory("up").toFile(), name);
        byte[] data = new byte[size];
        // Seeded with the size, so two files of the same size get the same bytes, and every run
        // produces the same data.
        new Random(size).nextBytes(data);
        Files.write(f.toPath(), data);
        return f;
    }

    private static List<Integer> ids(BaseBean bean) {
        List<Integer> ids = new ArrayList<>();
        for (com.jz.good.chongwu.model.bean.beanitem.PetItem item : ((PetBean) bean).getDatas()) {
            // The article id is a String in the item and is parsed so the ids can be compared as
            // numbers.
            ids.add(Integer.parseInt(item.getArticleid()));
        }
        return ids;
    }

    @Test
    public void presentersHandTheServerAnswersToTheirViews() throws Exception {
        View view = new View();
        RecommendPresenter recommend = new RecommendPresenter();
        RecommendMorePresenter more = new RecommendMorePresenter();
        VideoDetailPresenter video = new VideoDetailPresenter();
        PlayHistoryPresenter history = new PlayHistoryPresenter();
        recommend.attachView(view);
        more.attachView(view);
        video.attachView(view);
        history.attachView(view);
        // Waited on before the presenters run, so what it records is already on the server when
        // getVideoDetail later reports getIfliked() as 1.
        RemoteRepository.getInstance().userLove("3", "2", "1", "1").blockingFirst();

        // The empty bodies stay empty: nothing reaches the view from them.
        video.updateVideo("1", "1", "1");
        history.updateUser("name", "x", "1");
        recommend.getRecommend();
        // Each call waits for its answer before the next starts, so calls[0..3] come in the order
        // the calls were made.
        TestSupport.waitFor(() -> calls.size() == 1);
        more.getRecommendMore("zh", "2", "3");
        TestSupport.waitFor(() -> calls.size() == 2);
        video.getVideoDetail("3", "2", "1", "4");
        TestSupport.waitFor(() -> calls.size() == 3);
        video.removeVideo("1", "1", "3,1,999");
        TestSupport.waitFor(() -> calls.size() == 4);

        // getRecommend sends no paging: the server answers the recommend channel's first page of 10.
        assertEquals("showRecommend", calls.get(0)[0]);
        // showRecommend receives an untyped object: a Map with Gson numbers as Double, hence 0.0
        // and the cast to double below.
        Map<?, ?> answer = (Map<?, ?>) calls.get(0)[1];
        assertEquals(0.0, answer.get("error_code"));
        // The same first page fetched as a typed bean, with page "1" and size "10", so its ids can
        // be compared with the untyped answer.
        PetBean first = RemoteRepository.getInstance().getRecommend(null, null, "1", "10").blockingFirst();
        assertEquals((double) first.getTotalpage(), answer.get("totalpage"));
        List<Integer> firstIds = new ArrayList<>();
        for (Object item : (List<?>) answer.get("datas")) {
            firstIds.add(Integer.parseInt((String) ((Map<?, ?>) item).get("articleid")));
        }
        assertEquals(10, firstIds.size());
        assertEquals(ids(first), firstIds);

        assertEquals("showRecommendMore", calls.get(1)[0]);
        PetBean page2 = (PetBean) calls.get(1)[1];
        assertEquals(0, page2.getError_code());
        assertTrue(page2.getTotalpage() >= 5);
        List<Integer> ids = ids(page2);
        assertEquals(3, ids.size());
        // Three items, with ids strictly falling.
        assertTrue(ids.get(0) > ids.get(1) && ids.get(1) > ids.get(2));
        // Image URLs come back absolute, under BASE_URL followed by /files/.
        assertTrue(page2.getDatas().get(0).getImageurl().startsWith(AppConstants.BASE_URL + "/files/"));

        assertEquals("showVideo", calls.get(2)[0]);
        PetBean detail = (PetBean) calls.get(2)[1];
        assertEquals(1, detail.getIfliked());
        assertEquals(4, ids(detail).size());
        // Four items, none of them with id 2.
        assertTrue(!ids(detail).contains(2));

        assertEquals("showVideo", calls.get(3)[0]);
        // Of the ids 3, 1 and 999 sent to removeVideo, the answer lists only 3 and 1, on a single
        // page.
        assertEquals(Arrays.asList(3, 1), ids((BaseBean) calls.get(3)[1]));
        assertEquals(1, ((PetBean) calls.get(3)[1]).getTotalpage());
    }

    @Test
    public void uploadBodiesReachTheServerAndReportProgress() throws Exception {
        File file = file("photo.jpg", 50_000);
        List<Integer> progress = new ArrayList<>();
        String[] answer = new String[1];
        // onFailure throws, so any failed call fails the test.
        ProgressSubscriber<ResponseBody> subscriber = new ProgressSubscriber<ResponseBody>() {
            @Override public void onProgress(int p) { progress.add(p); }
            @Override public void onResult(int code, boolean status, ResponseBody body) {
                try {
                    answer[0] = body.string();
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
            }
            @Override public void onFailure(Throwable t) { throw new AssertionError(t); }
        };
        MultipartBody body = MultipartBuilder.buildFileBody(file, new ProgressRequestBody(file, subscriber));
        Request request = new Request.Builder().url(AppConstants.BASE_URL + "/v1/uploadfile.php").header("uid", "1").post(body).build();
        // fromCallable with no scheduler runs on this thread, so subscribe returns only after
        // onResult has filled answer[0].
        Observable.fromCallable(() -> RemoteHelper.getInstance().getOkHttpClient().newCall(request).execute().body()).subscribe(subscriber);

        JsonObject json = JsonParser.parseString(answer[0]).getAsJsonObject();
        assertEquals(0, json.get("error_code").getAsInt());
        // The answer's url is fetched back so its bytes can be compared with the file that was
        // sent.
        Request download = new Request.Builder().url(json.get("url").getAsString()).build();
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                RemoteHelper.getInstance().getOkHttpClient().newCall(download).execute().body().bytes());
        // More than two reports, ending at 100 and never going down.
        assertTrue(progress.size() > 2);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }

        // Several files: one "files" part each, then "params"; progress restarts for each file.
        progress.clear();
        MultipartBody several = MultipartBuilder.buildMultipartBody(Arrays.asList(file("a.png", 20_000), file("b.mp4", 20_000)), subscriber);
        // Writing the body into a Buffer drives the progress callbacks without any server.
        several.writeTo(new Buffer());
        assertEquals(3, several.parts().size());
        assertTrue(several.part(0).headers().get("Content-Disposition").endsWith("name=\"files\"; filename=\"a.png\""));
        assertTrue(several.part(1).headers().get("Content-Disposition").endsWith("name=\"files\"; filename=\"b.mp4\""));
        Buffer params = new Buffer();
        several.part(2).body().writeTo(params);
        // The params part lists one entry per file, in file order.
        assertEquals("[{\"fileName\":\"a.png\",\"appId\":\"YOUR_APP_ID\"},{\"fileName\":\"b.mp4\",\"appId\":\"YOUR_APP_ID\"}]", params.readUtf8());
        assertEquals(2, progress.stream().filter(p -> p == 100).count());
        // After the first 100 comes a lower value, which shows the count starting over for the
        // second file.
        assertTrue(progress.indexOf(100) < progress.size() - 1 && progress.get(progress.indexOf(100) + 1) < 100);
    }

    @Test
    public void wrongParametersGetErrorAnswers() throws Exception {
        RemoteRepository remote = RemoteRepository.getInstance();
        // A seven-digit number is rejected with code 1 and the message for a badly formed phone
        // number.
        BaseBean badPhone = remote.getCode("1380000").blockingFirst();
        assertEquals(1, badPhone.getError_code());
        assertEquals("手机号格式不正确", badPhone.getMsg());

        assertEquals(0, remote.getCode("13900000077").blockingFirst().getError_code());
        // Picks a code that differs from the one the stub issued: "1111" if it was "0000", and
        // "0000" otherwise.
        String wrong = "0000".equals(StubServer.lastCode("13900000077")) ? "1111" : "0000";
        UserBean login = remote.login("13900000077", "1", wrong, "", "", "", "", "").blockingFirst();
        assertEquals(3, login.getError_code());
        assertEquals("验证码错误", login.getMsg());
        // The error answer carries no user data.
        assertNull(login.getDatas());

        File file = file("x.jpg", 100);
        // No uid header and no progress listener: the server answers code 1, "missing uid", with
        // no url.
        ResultBean upload = remote.uploadFile(null, MultipartBuilder.buildFileBody(file, new ProgressRequestBody(file, null))).blockingFirst();
        assertEquals(1, upload.getError_code());
        assertEquals("missing uid", upload.getMsg());
        assertNull(upload.getUrl());
    }
}
