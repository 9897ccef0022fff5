/*
 * Runs MainActivity under Robolectric against an Apache FtpServer started once for the class. Two
 * users get temporary home directories: one holds three dated mp3 files the activity should list,
 * and the other receives feedback uploads. Each test calls start(), which writes the listener's
 * port into a system property before building the activity. It then polls with waitFor, because
 * the FTP results arrive asynchronously.
 */
package taldetec.shardaradio;

import static org.junit.Assert.*;

import android.os.Environment;
import android.widget.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static FtpServerFactory server = new FtpServerFactory();
    static File uploads;

    @BeforeClass
    public static void startServer() throws Exception {
        File podcasts = addUser("FTP_PODCAST_USER", "FTP_PODCAST_PASSWORD");
        uploads = addUser("FTP_UPLOAD_USER", "FTP_UPLOAD_PASSWORD");
        for (int i = 0; i < 3; i++) {
            // Modification times rise with i: c gets 100000000000 ms, a gets 200000000000 and b
            // gets 300000000000. Newest first is therefore b, a, c, the order
            // listsThePodcastsNewestFirst checks.
            File file = new File(podcasts, "cab".charAt(i) + ".mp3");
            file.createNewFile();
            file.setLastModified((i + 1) * 100000000000L);
        }
        ListenerFactory listener = new ListenerFactory();
        // Port 0 lets the system choose a free port, and start() reads the bound port back from
        // the listener.
        listener.setPort(0);
        server.addListener("default", listener.createListener());
        server.createServer().start();
        System.setProperty("ftp.host", "127.0.0.1");
    }

    static File addUser(String name, String password) throws Exception {
        BaseUser user = new BaseUser();
        user.setName(name);
        user.setPassword(password);
        File home = Files.createTempDirectory(name).toFile();
        user.setHomeDirectory(home.getPath());
        // Without write permission the upload user could not store the feedback file.
        user.setAuthorities(List.of(new WritePermission()));
        server.getUserManager().save(user);
        return home;
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 100 times at 100 ms each, about ten seconds. Each round idles the main
        // looper so posted runnables and toasts run, and the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static MainActivity start() {
        System.setProperty("ftp.port", "" + server.getListener("default").getPort());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheGridWithItsNames() throws Exception {
        GridView grid = start().findViewById(R.id.gridview);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Studio", ((TextView) grid.getChildAt(1).findViewById(R.id.fruits)).getText().toString());
    }

    @Test
    public void listsThePodcastsNewestFirst() throws Exception {
        ListView list = start().findViewById(R.id.podcasts);
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals("b.mp3 a.mp3 c.mp3", adapter.getItem(0) + " " + adapter.getItem(1) + " " + adapter.getItem(2));
    }

    @Test
    public void sendsTheFeedbackUnderItsDatedName() throws Exception {
        Button button = start().findViewById(R.id.feedback);
        File feedback = new File(Environment.getExternalStorageDirectory(), "ShardaRadioListenerFeedback.m4a");
        Files.write(feedback.toPath(), new byte[] {4, 5, 6});
        button.performClick();
        waitFor(() -> "Feedback sent".equals(ShadowToast.getTextOfLatestToast()));
        File sent = uploads.listFiles()[0];
        // The stored name must be 18 digits or dashes followed by the feedback file name, and its
        // bytes must match the recording.
        assertTrue(sent.getName().matches("[-\\d]{18}ShardaRadioListenerFeedback.m4a"));
        assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(sent.toPath()));
        // Nothing listens on port 1, so the second click's upload should fail and show the
        // not-sent toast, and the local recording must still exist afterwards.
        System.setProperty("ftp.port", "1");
        button.performClick();
        waitFor(() -> "Feedback could not be sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.exists());
    }
}
