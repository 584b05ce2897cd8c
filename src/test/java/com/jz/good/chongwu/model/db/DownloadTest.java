package com.jz.good.chongwu.model.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jz.good.chongwu.RxBus;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.download.DownloadConfig;
import com.jz.good.chongwu.download.DownloadManager;
import com.jz.good.chongwu.download.DownloadTask;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The two download managers against a file server on this machine, the video table,
 * RxBus. (In model.db for the table's database, which only this package reaches.)
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The whole content of every file the server offers, filled once in startFileServer.
     */
    private static final byte[] DATA = new byte[10_000];
    private static String base;
    /** Requests the file server got, as "path" or "path range". */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** A closed gate holds each ranged answer for its path after the first half until it opens. */
    private static final Map<String, CountDownLatch> gates = new ConcurrentHashMap<>();

    /** Tasks and errors posted on EventBus, as "file state downloaded" when delivered. */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * The most recent task posted; the cancel test hands it back to cancelTask.
     */
    private DownloadTask lastTask;

    @BeforeClass
    public static void startFileServer() throws Exception {
        for (int i = 0; i < DATA.length; i++) {
            // Byte i is i*31+7 cut to a byte: i=0 gives 7, i=1 gives 38, and i=9 gives 286, which
            // becomes 30. Neighbouring bytes differ, so bytes written at a wrong offset fail
            // assertArrayEquals.
            DATA[i] = (byte) (i * 31 + 7);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool, so an answer held behind a latch does not block the other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String range = ex.getRequestHeaders().getFirst("Range");
            requests.add(range == null ? path : path + " " + range);
            // Only ranged requests fail with 500 and no body (length -1). A plain GET to a /fail/
            // path is still answered in full, so the length query works.
            if (range != null && path.startsWith("/fail/")) {
                ex.sendResponseHeaders(500, -1);
                ex.close();
                return;
            }
            // Announces 10 000 bytes and sends 1000. The exception then ends the handler with the
            // answer unfinished, so the client gets a short body.
            if (range != null && path.startsWith("/drop/")) {
                ex.sendResponseHeaders(206, DATA.length);
                ex.getResponseBody().write(DATA, 0, 1000);
                ex.getResponseBody().flush();
                throw new IllegalStateException("the server closes the connection");
            }
            // "/whole/" ignores the range; "/unknown/" sends no length
            boolean whole = range == null || path.startsWith("/whole/");
            // The start of the range: "bytes=3000-10000" gives 3000. Answers with no range, and
            // /whole/ answers, start at 0.
            int from = whole ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            // A length of 0 makes HttpServer send chunked data with no length. Otherwise the
            // length is the rest of the data, for example 10 000 - 3000 = 7000.
            ex.sendResponseHeaders(whole ? 200 : 206, path.startsWith("/unknown/") ? 0 : DATA.length - from);
            try (OutputStream out = ex.getResponseBody()) {
                // The midpoint of the rest: from 3000 it is 3000 + 3500 = 6500, and from 0 it is
                // 5000. These are the amounts downloaded that the tests wait for.
                int half = from + (DATA.length - from) / 2;
                out.write(DATA, from, half - from);
                out.flush();
                CountDownLatch gate = gates.get(path);
                // Only ranged answers wait, so plain GETs such as length queries are never held.
                if (range != null && gate != null) {
                    // Times out after 10 s, so a latch that is never opened cannot hang a server
                    // thread for good.
                    gate.await(10, TimeUnit.SECONDS);
                }
                out.write(DATA, half, DATA.length - half);
            } catch (Exception e) {
                // the client went away (cancelled)
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Opens every latch a test left closed, so held server threads finish and later tests on
        // other paths are not slowed.
        gates.values().forEach(CountDownLatch::countDown);
    }

    @Subscribe
    public void onTask(DownloadTask task) {
        lastTask = task;
        // Uses the file name when the task has one, and otherwise the last part of the URL, so
        // "…/a.bin" gives "a.bin". An event reads like "a.bin null 6500": name, state, then bytes
        // downloaded.
        String name = new File(task.getFileName() != null ? task.getFileName() : task.getUrl()).getName();
        events.add(name + " " + task.getState() + " " + task.getDownloadedLength());
    }

    @Subscribe
    public void onError(Throwable e) {
        events.add("error");
    }

    private static File file(String name) {
        return new File(DownloadConfig.directory(), name);
    }

    private static long count(String request) {
        // Copies the synchronized list before streaming it, because streaming the list itself is
        // not guarded against the server threads adding to it.
        return new ArrayList<>(requests).stream().filter(request::equals).count();
    }

    @Test
    public void startDownloadResumesDropsRepeatsAndNamesCopies() throws Exception {
        DownloadManager manager = DownloadManager.getInstance();
        String url = base + "/a.bin";
        file("a.bin").getParentFile().mkdirs();
        // A 3000-byte start already on disk makes the download resume with a ranged request from
        // 3000, and the held halfway point becomes 6500.
        Files.write(file("a.bin").toPath(), Arrays.copyOf(DATA, 3000));
        gates.put("/a.bin", new CountDownLatch(1));

        manager.startDownload(url);
        TestSupport.waitFor(() -> events.contains("a.bin null 6500"));
        assertTrue(manager.isDownloading(url));
        manager.startDownload(url); // dropped: it is running
        // Gives the dropped second call time to send a request if it were going to; the request
        // list checked below shows it sent none.
        Thread.sleep(300);
        gates.get("/a.bin").countDown();
        TestSupport.waitFor(() -> events.contains("a.bin null 10000") && !manager.isDownloading(url));
        assertArrayEquals(DATA, Files.readAllBytes(file("a.bin").toPath()));

        manager.startDownload(url); // the file is complete: a new copy
        // A complete file is not resumed: the copy gets the next free name and is downloaded from
        // byte 0.
        TestSupport.waitFor(() -> events.contains("a(1).bin null 10000"));
        assertArrayEquals(DATA, Files.readAllBytes(file("a(1).bin").toPath()));
        // The first download sends a plain GET for the length and then asks from 3000. The dropped
        // call adds nothing. The copy asks for the length again and then from 0.
        assertEquals(Arrays.asList("/a.bin", "/a.bin bytes=3000-10000", "/a.bin", "/a.bin bytes=0-10000"),
                Arrays.asList(new ArrayList<>(requests).stream().filter(r -> r.startsWith("/a.bin")).toArray()));
        assertFalse(file("a(2).bin").exists());
    }

    @Test
    public void cancelTaskStopsPostsCancelAndDeletesTheFile() throws Exception {
        DownloadManager manager = DownloadManager.getInstance();
        String url = base + "/c.bin";
        gates.put("/c.bin", new CountDownLatch(1));
        manager.startDownload(url);
        // 5000 is the held halfway point of a download from 0, so the file is mid-way here.
        TestSupport.waitFor(() -> events.contains("c.bin null 5000"));
        assertTrue(file("c.bin").exists());

        manager.cancelTask(lastTask);
        // Checked straight after cancelTask returns, so the cancel event, the removal from the
        // running set and the file deletion all happen before the call returns.
        assertEquals("c.bin cancel 0", events.get(events.size() - 1));
        assertFalse(manager.isDownloading(url));
        assertFalse(file("c.bin").exists());
        // The interrupted transfer then fails on its own thread and posts an error.
        TestSupport.waitFor(() -> events.contains("error"));
        gates.get("/c.bin").countDown();
        Thread.sleep(200);
        // Opening the latch after the cancel lets the server send the rest; 200 ms later the file
        // is still gone, so those late bytes were not written.
        assertFalse(file("c.bin").exists());
    }

    @Test
    public void queuedDownloadsRunTwoAtOnceSkipCompleteFilesAndStoreSizes() throws Exception {
        com.jz.good.chongwu.download2.DownloadManager manager = com.jz.good.chongwu.download2.DownloadManager.getInstance();
        // A row whose URL matches q1, so the size stored after the download can be checked below.
        VideoViewModel table = new VideoViewModel(RuntimeEnvironment.getApplication());
        VideoModel row = new VideoModel();
        row.videoId = "q1";
        row.videourl = base + "/q1.bin";
        table.insert(row);
        // The insert completes asynchronously, so the test waits until the row can be read back.
        TestSupport.waitFor(() -> table.getVideos().stream().anyMatch(v -> v.videoId.equals("q1")));

        List<String> names = Arrays.asList("q1.bin", "q2.bin", "q3.bin");
        for (String name : names) {
            gates.put("/" + name, new CountDownLatch(1));
            manager.download(base + "/" + name, 0);
        }
        // Two downloads begin and stop at 5000, held at their halfway points, and the third posts
        // wait with 0 bytes.
        TestSupport.waitFor(() -> names.stream().filter(n -> events.contains(n + " begin 5000")).count() == 2
                && events.stream().anyMatch(e -> e.endsWith(" wait 0")));
        // The first word of the event is the file name of the download that is waiting.
        String waiting = events.stream().filter(e -> e.endsWith(" wait 0")).findFirst().get().split(" ")[0];
        List<String> running = new ArrayList<>(names);
        running.remove(waiting);
        assertTrue(manager.isQueued(base + "/" + waiting));
        assertFalse(events.stream().anyMatch(e -> e.startsWith(waiting + " begin")));

        // Ending one running download frees a slot for the one in the queue.
        gates.get("/" + running.get(0)).countDown(); // one ends: the queued one starts
        TestSupport.waitFor(() -> events.contains(waiting + " begin 5000"));
        assertFalse(manager.isRunning(base + "/" + running.get(0)));
        assertTrue(manager.isRunning(base + "/" + running.get(1)));
        gates.values().forEach(CountDownLatch::countDown);
        TestSupport.waitFor(() -> names.stream().noneMatch(n -> manager.isRunning(base + "/" + n))
                && names.stream().allMatch(n -> events.contains(n + " begin 10000")));
        for (String name : names) {
            assertArrayEquals(DATA, Files.readAllBytes(file(name).toPath()));
        }
        // The download of q1 stored the full 10 000 bytes as the size of the matching row.
        assertEquals(10_000, table.getVideos().stream().filter(v -> v.videoId.equals("q1")).findFirst().get().sizer);

        long asked = count("/q1.bin");
        int posted = events.size();
        manager.download(base + "/q1.bin", 0); // complete: skipped after asking its length
        TestSupport.waitFor(() -> count("/q1.bin") == asked + 1);
        // After the single length query is seen, a pause, a looper run and a second count confirm
        // that no later request or event follows.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(posted, events.size());
        assertEquals(asked + 1, count("/q1.bin"));
        assertFalse(file("q1(1).bin").exists());
    }

    @Test
    public void unknownLengthsWholeAnswersErrorsAndDropsEndTheDownload() throws Exception {
        DownloadManager single = DownloadManager.getInstance();
        com.jz.good.chongwu.download2.DownloadManager queued = com.jz.good.chongwu.download2.DownloadManager.getInstance();
        single.startDownload(base + "/unknown/u1.bin");
        queued.download(base + "/unknown/u2.bin", 0);
        // With no announced length, both managers still read to the end of the chunked answer and
        // finish with 10 000 bytes.
        TestSupport.waitFor(() -> events.contains("u1.bin null 10000") && events.contains("u2.bin begin 10000"));
        assertArrayEquals(DATA, Files.readAllBytes(file("u1.bin").toPath()));
        assertArrayEquals(DATA, Files.readAllBytes(file("u2.bin").toPath()));

        List<String> urls = new ArrayList<>();
        for (String name : new String[]{"whole/w1.bin", "whole/w2.bin", "fail/f1.bin", "fail/f2.bin", "drop/d1.bin", "drop/d2.bin"}) {
            // Each target file starts with 3000 bytes, so every download resumes with a ranged
            // request. "whole/w1.bin" is saved as "w1.bin".
            Files.write(file(name.substring(name.indexOf('/') + 1)).toPath(), Arrays.copyOf(DATA, 3000));
            urls.add(base + "/" + name);
        }
        for (int i = 0; i < urls.size(); i += 2) {
            // i = 0, 2 and 4 give w1, f1 and d1 to the single manager, and w2, f2 and d2 to the
            // queued one.
            single.startDownload(urls.get(i));
            queued.download(urls.get(i + 1), 0); // three for two slots: one waits its turn
        }
        // Four errors are expected, one each for f1, f2, d1 and d2. The whole answers finish at 10
        // 000.
        TestSupport.waitFor(() -> events.stream().filter("error"::equals).count() == 4
                && events.contains("w1.bin null 10000") && events.contains("w2.bin begin 10000"));
        // A 200 answer to a ranged request leaves the whole file on disk, not 3000 bytes followed
        // by another 10 000.
        assertArrayEquals(DATA, Files.readAllBytes(file("w1.bin").toPath()));
        assertArrayEquals(DATA, Files.readAllBytes(file("w2.bin").toPath()));
        // A 500 answer leaves the earlier 3000 bytes untouched.
        assertArrayEquals(Arrays.copyOf(DATA, 3000), Files.readAllBytes(file("f1.bin").toPath()));
        assertArrayEquals(Arrays.copyOf(DATA, 3000), Files.readAllBytes(file("f2.bin").toPath()));
        // Whether each download succeeded or failed, none is still marked as running.
        for (int i = 0; i < urls.size(); i += 2) {
            assertFalse(single.isDownloading(urls.get(i)));
            assertFalse(queued.isRunning(urls.get(i + 1)));
        }
    }

    @Test
    public void videoTableStoresListsUpdatesAndDeletes() throws Exception {
        VideoViewModel table = new VideoViewModel(RuntimeEnvironment.getApplication());
        // Starts from an empty table.
        table.clearAll();
        // v2 is inserted twice. The table keeps three rows, with "v2 two" and not "again", and the
        // rows come back sorted by videoId.
        for (String[] v : new String[][]{{"v2", "two", "u2"}, {"v1", "one", "u1"}, {"v2", "again", "u2"}, {"v3", "three", "u3"}}) {
            VideoModel model = new VideoModel();
            model.videoId = v[0];
            model.title = v[1];
            model.videourl = v[2];
            table.insert(model);
        }
        TestSupport.waitFor(() -> table.getVideos().size() == 3);
        List<String> rows = new ArrayList<>();
        table.getVideos().forEach(v -> rows.add(v.videoId + " " + v.title));
        assertEquals(Arrays.asList("v1 one", "v2 two", "v3 three"), rows);

        table.updateSize(123, "u2");
        VideoDao dao = VideoRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).videoDao();
        // The DAO returns a stream; blockingFirst reads its first row on this thread.
        VideoModel found = dao.queryByVideoUrl("u2").blockingFirst();
        assertEquals("v2", found.videoId);
        assertEquals(123, found.sizer);

        table.deleteFromVideoId("v1");
        // With v1 deleted, v2 becomes the first row.
        assertEquals("v2", table.getVideos().get(0).videoId);
        table.clearAll();
        assertTrue(table.getVideos().isEmpty());
    }

    @Test
    public void rxBusDeliversByTypeAndByCode() {
        List<Object> plain = new ArrayList<>();
        List<Object> coded = new ArrayList<>();
        RxBus bus = RxBus.getInstance();
        // The plain subscriber takes only posted Strings, so 42 and the coded posts never reach
        // it. The coded one takes only Strings posted with code 7.
        io.reactivex.disposables.Disposable a = bus.observe(String.class).subscribe(plain::add);
        io.reactivex.disposables.Disposable b = bus.observeCoded(7, String.class).subscribe(coded::add);
        bus.post("hello");
        bus.post(42);
        bus.postCoded(7, "seven");
        bus.postCoded(7, 7);
        bus.postCoded(8, "eight");
        // The lists are checked after the subscriptions end, so every post was delivered before
        // its post call returned.
        a.dispose();
        b.dispose();
        assertEquals(Collections.singletonList("hello"), plain);
        assertEquals(Collections.singletonList("seven"), coded);
    }
}
