/*
 * Starts a JDK HttpServer on a free loopback port that takes ticket posts at /api/v2/tickets and
 * records the last request body. The test points FreshDeskParams at that server and sends one
 * feedback. It passes when send() reports success and the recorded body holds both the feedback
 * text and the sender.
 */
package common;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Feedback with a text reaches the support desk (here a local stand-in that records the ticket). */
@RunWith(RobolectricTestRunner.class)
public class FreshDeskParamsTest {
    @Test
    public void feedbackReachesTheLocalDesk() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the real port is read back to build the base
        // url.
        HttpServer desk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        desk.createContext("/api/v2/tickets", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                received.set(out.toString(StandardCharsets.UTF_8.name()));
            }
            // 201 with length -1 answers with no body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        desk.start();
        try {
            FreshDeskParams sender = new FreshDeskParams(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + desk.getAddress().getPort(), "key", "1");
            boolean sent = sender.send("[MineBex][1.0]", "The collage is not saved", "user@example.com", null,
                    "user@example.com", Collections.emptyList());
            assertTrue(sent);
            // received is set on the server's thread. It stays null if no request reached the
            // path, and contains() then throws.
            assertTrue(received.get().contains("The collage is not saved"));
            assertTrue(received.get().contains("user@example.com"));
        } finally {
            // Stopped in finally so that a failing assert does not leave the port bound.
            desk.stop(0);
        }
    }
}
