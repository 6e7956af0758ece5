/*
 * Runs a static HTTP server that records each posted ticket body, sets its URL as a system
 * property, and drives home → settings → feedback. It checks that too short a text shows a toast
 * and sends nothing, and that a real text sends a ticket carrying the text, the contact and the
 * manifest version. The server lives for the whole class, and TICKET keeps only the latest body.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.welvelix.feedback.ui.activity.FeedbackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * From the home screen: settings -> feedback. An empty text is refused; a text reaches the support
 * desk, here a local server in the manner of stubs/feedbackserver that records each ticket.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    /**
     * Static because the server's handler is made in a static method. It stays null until a
     * request arrives, which is what the refusal check relies on.
     */
    private static final AtomicReference<String> TICKET = new AtomicReference<>();
    private static HttpServer desk;

    @BeforeClass
    public static void startDesk() throws Exception {
        // Port 0 takes a free loopback port. The property below carries that port.
        desk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        desk.createContext("/api/v2/tickets", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The whole body is read before answering, so TICKET holds the complete request.
                in.transferTo(out);
                TICKET.set(out.toString(StandardCharsets.UTF_8.name()));
            }
            // A length of -1 sends status 201 with no response body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        desk.start();
        // Read by MainApplication when the program starts.
        System.setProperty("feedback_server_url", "http://127.0.0.1:" + desk.getAddress().getPort());
    }

    @AfterClass
    public static void stopDesk() {
        // The property is cleared before the server stops, the reverse of setup.
        System.clearProperty("feedback_server_url");
        desk.stop(0);
    }

    @Test
    public void emptyFeedbackIsRefusedAndAFeedbackReachesTheDesk() throws Exception {
        // Home.open runs the program start, which reads the property set in startDesk.
        MainActivity home = Home.open();
        home.findViewById(R.id.iv_bottom_settings).performClick();
        SettingsActivity settings = (SettingsActivity) Home.follow(SettingsActivity.class);
        settings.findViewById(21).performClick();
        FeedbackActivity feedback = (FeedbackActivity) Home.follow(FeedbackActivity.class);

        ((EditText) feedback.findViewById(R.id.et_contact_method)).setText("user@example.com");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The expected toast is formatted with 10, and the assertNull below shows that no request
        // left the app.
        assertEquals(feedback.getString(R.string.toast_too_less_feedback_content, 10), ShadowToast.getTextOfLatestToast());
        assertNull(TICKET.get());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("The collage is not saved");
        // The first feedback type (each option row is tagged with its position).
        feedback.findViewById(R.id.v_feedback_type_options).findViewWithTag(0).performClick();
        feedback.findViewById(R.id.btn_submit).performClick();
        // Waits up to 100 rounds of 100 ms sleep plus 100 ms looper time for the feedback screen
        // to finish, which it does after the send.
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The message includes the last toast, network state and finishing flag, so a missing
        // ticket shows where the flow stopped.
        assertTrue("no ticket; last toast: " + ShadowToast.getTextOfLatestToast() + ", network: "
                + app.util.AppUtils.isNetworkAvailable(feedback) + ", finishing: " + feedback.isFinishing(),
                TICKET.get() != null && TICKET.get().contains("The collage is not saved"));
        assertTrue(TICKET.get().contains("user@example.com"));
        // The ticket carries the version that the manifest gives.
        assertTrue(TICKET.get(), TICKET.get().contains("1.0 (1)"));
        assertEquals(feedback.getString(R.string.toast_success_to_feedback), ShadowToast.getTextOfLatestToast());
    }
}
