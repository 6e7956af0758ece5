/*
 * Sends a remove request for an image the service cannot read to a locally started AI server and
 * checks that the failure callback fires. The server address goes into a system property before
 * the request. Both callbacks write into atomic references, and waitFor polls those references
 * while draining the main looper. An @After method stops the server and clears the property, so
 * later tests do not reach a stopped server.
 */
package app.ai.polling;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import ai.AiCallback;
import aiservice.LocalAiServer;
import app.ai.request.RemoveRequest;
import app.request.AiServer;

/**
 * The remove job against the local stand-in of the AI service: a refused request reaches the
 * failure path (the remove entry's run from the home screen, AiToolEntriesTest, has the result).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRemoveRequestTest {

    @After
    public void stopServer() {
        // The server is stopped before its address is cleared. Both steps run even when the test
        // fails.
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void refusedRequestReachesTheFailurePath() throws Exception {
        // LocalAiServer.start returns the address that is stored under AiServer.KEY, so the
        // request code calls the local server.
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        AtomicReference<ResultInfo> result = new AtomicReference<>();
        AtomicReference<OkHttpException> failure = new AtomicReference<>();
        // An image the service cannot read is refused.
        ImageProcessCenter.getInstance().startRequest(new RemoveRequest("remove", "oss://" + LocalAiServer.BUCKET + "/missing.jpg", "", "", "t2", true),
                callback(result, failure));
        // Returns on the first callback or after 30 s. On a timeout the assertion below fails,
        // rather than the test hanging.
        waitFor(result, failure);

        // Only the failure is checked; the test does not assert that no result arrived.
        assertNotNull(failure.get());
    }

    /**
     * onStart is ignored. Each reference is set at most once per callback call, and waitFor reads
     * them from the test thread, which is why atomic references are used.
     */
    private static AiCallback callback(AtomicReference<ResultInfo> result, AtomicReference<OkHttpException> failure) {
        return new AiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(OkHttpException error) {
                failure.set(error);
            }

            @Override
            public void onSuccess2(ResultInfo resultInfo) {
                result.set(resultInfo);
            }
        };
    }

    /**
     * Each round runs the tasks posted to the paused Robolectric main looper, where the callbacks
     * may be delivered, then sleeps 50 ms so background network threads can progress. That gives
     * at most about 600 rounds within the 30 s deadline.
     */
    private static void waitFor(AtomicReference<ResultInfo> result, AtomicReference<OkHttpException> failure) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000L;
        while (result.get() == null && failure.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
