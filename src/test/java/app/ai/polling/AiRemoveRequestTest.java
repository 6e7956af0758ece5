package app.ai.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.request.RequestStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import ai.AiCallback;
import aiservice.LocalAiServer;
import app.ai.request.RemoveRequest;
import app.request.AiServer;

/**
 * The remove job against the local stand-in of the AI service: the photo is uploaded, the task is
 * created and polled, and the result image comes back; a refused request reaches the failure path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRemoveRequestTest {

    @After
    public void stopServer() {
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void removeRequestComesBackWithTheResult() throws Exception {
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        AtomicReference<ResultInfo> result = new AtomicReference<>();
        AtomicReference<OkHttpException> failure = new AtomicReference<>();
        ImageProcessCenter.getInstance().startRequest(new RemoveRequest("remove", file.getPath(), "", "", "t1", true),
                callback(result, failure));
        waitFor(result, failure);

        assertNull(failure.get());
        assertEquals(RequestStatus.SUCCESSFUL, result.get().requestStatus);
        assertNotNull(result.get().resultUrl);
    }

    @Test
    public void refusedRequestReachesTheFailurePath() throws Exception {
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
        AtomicReference<ResultInfo> result = new AtomicReference<>();
        AtomicReference<OkHttpException> failure = new AtomicReference<>();
        // An image the service cannot read is refused.
        ImageProcessCenter.getInstance().startRequest(new RemoveRequest("remove", "oss://" + LocalAiServer.BUCKET + "/missing.jpg", "", "", "t2", true),
                callback(result, failure));
        waitFor(result, failure);

        assertNotNull(failure.get());
    }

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

    private static void waitFor(AtomicReference<ResultInfo> result, AtomicReference<OkHttpException> failure) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000L;
        while (result.get() == null && failure.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
