package com.welvelix.photoeditor.main.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The local resource server of stubs/storeserver, started on a free port for one test; the program
 * is pointed at it by its store_server_url setting.
 */
final class StoreServer implements AutoCloseable {
    final String url;
    private final Process process;

    private StoreServer(String url, Process process) {
        this.url = url;
        this.process = process;
    }

    static StoreServer start() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process process = new ProcessBuilder("python3", new File("stubs/storeserver/server.py").getPath(),
                "--port", String.valueOf(port)).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("store server on")) {
            process.destroy();
            throw new IOException("store server did not start: " + line);
        }
        String url = "http://127.0.0.1:" + port + "/";
        System.setProperty("store_server_url", url);
        return new StoreServer(url, process);
    }

    /** Runs the main looper while the program's requests go on in their threads, until done holds. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Override
    public void close() {
        System.clearProperty("store_server_url");
        process.destroy();
    }
}
