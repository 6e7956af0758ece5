/*
 * Sends three kinds of push message through Firebase delivery and checks that each posts one
 * notification with the expected title, a custom content view, and a tap intent that opens the
 * launcher activity with the message's action. Before each test, a local HTTP server serves a
 * generated PNG that the messages name as their background or icon image, so loading the image
 * uses no outside network. assertPosted clears earlier notifications and started services first,
 * because the calls share one application.
 */
package autopush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.minebex.editor.main.ui.LandingActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.push.PushMessagingService;

/** A push message, delivered as the push server would, posts its notification, which opens the program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {
    private HttpServer images;
    /**
     * Built after the server binds, because the port is only known then.
     */
    private String imageUrl;

    /** The message's pictures come from a server of this test, on a free local port. */
    @Before
    public void imageServer() throws Exception {
        // A 60×30 solid magenta bitmap is encoded at quality 100. PNG is lossless, so the quality
        // value has no effect.
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick any free port on the loopback address.
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/banner.png", exchange -> {
            // The length sent is exactly png.size(), matching the bytes written below, so the
            // client reads a complete image.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        images.start();
        imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/banner.png";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        images.stop(0);
    }

    @Test
    public void aResourceAnOfferOrAPlainMessagePostsItsNotification() throws Exception {
        // For an offer, the expected title is head_title ("Welcome back") rather than title
        // ("Pro"). The sticker and plain kinds expect their own title.
        assertPosted("type_sticker", "action_jump_sticker", "New stickers",
                new JSONObject().put("guid", "sticker-21").put("title", "New stickers").put("content", "Fresh packs to try")
                        .put("background", imageUrl));
        // An offer's notification shows its head title.
        assertPosted("customer_back_type_upgrade", "action_jump_customer_back_upgrade", "Welcome back",
                new JSONObject().put("guid", "offer-3").put("title", "Pro").put("content", "Pro at half price")
                        .put("head_title", "Welcome back").put("head_content", "A gift for your return")
                        .put("icon", imageUrl));
        // A plain message's tap leads through the same start.
        assertPosted("type_normal", "action_jump_json_notification", "Weekend picks",
                new JSONObject().put("guid", "note-5").put("title", "Weekend picks").put("content", "New looks to try")
                        .put("background", imageUrl));
    }

    @Test
    public void anOfferWithoutContentStillPostsItsNotification() throws Exception {
        // Blank content hides the text block of the offer's small view.
        assertPosted("customer_back_type_sticker", "action_jump_customer_back_sticker", "Welcome back",
                new JSONObject().put("guid", "offer-4").put("title", "Stickers").put("head_title", "Welcome back")
                        .put("icon", imageUrl));
    }

    /**
     * The type is also used as the assertion message, so a count failure names the message kind
     * that broke.
     */
    private void assertPosted(String type, String action, String title, JSONObject actionInfo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without this, a notification left from an earlier call would make the count below 2.
        manager.cancelAll();
        // The server's message: Firebase starts the program's messaging service with the message's data.
        shadowOf(app).clearStartedServices();
        // Map.of gives immutable data; action_info carries the JSON as a string, as push data
        // values are strings.
        FirebaseMessaging.deliver(app, Map.of("push_id", "push-" + type, "custom_action_type", type, "action_info", actionInfo.toString()));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PushMessagingService.class.getName(), start.getComponent().getClassName());
        // The intent from the delivery is used to build the service, so it gets the same extras.
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(PushMessagingService.class, start).create().startCommand(0, 1);
        // Up to 100 rounds, each advancing main-looper time by 200 ms and sleeping 50 ms so the
        // image download can finish. That is about 20 s of looper time and about 5 s of real time.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(type, 1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // A non-null contentView shows that a custom layout was set, not only the standard
        // template.
        assertNotNull(notification.contentView);
        // A tap opens the program at its launcher, with the message's action.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(action, tap.getAction());
    }
}
