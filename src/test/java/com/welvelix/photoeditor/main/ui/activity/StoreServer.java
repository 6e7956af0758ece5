/*
 * Starts and stops a local Python resource server as a child process and publishes its address
 * through the store_server_url system property. It also offers helpers that walk the app from the
 * home screen to the store and on to single sticker rows. start picks a free port, launches the
 * script and blocks until the script's first output line confirms it is listening. close clears
 * the property and waits for the process to exit. The navigation helpers poll through await, which
 * alternates main-looper time with real sleeps, because the app fetches its lists on background
 * threads.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.adapter.BaseNativeAdAdapter;
import app.adapter.StoreStickerAdapter;
import app.assets.PathHelper;
import photo.saveresult.StickerStoreFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The local resource server of stubs/storeserver, started on a free port for one test; the program
 * is pointed at it by its store_server_url setting.
 */
public final class StoreServer implements AutoCloseable {
    /**
     * The base address with its trailing slash, the same string that is put in the system
     * property.
     */
    final String url;
    private final Process process;

    private StoreServer(String url, Process process) {
        this.url = url;
        this.process = process;
    }

    public static StoreServer start() throws IOException {
        int port;
        // Binding port 0 makes the OS pick a free port. The socket is closed again before the
        // script starts, so the script can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return start(port);
    }

    /** On a given port: the same server back, as when the network returns. */
    static StoreServer start(int port) throws IOException {
        // Standard error is merged into standard output, so the first line read is whatever the
        // script prints first, whether an error or the banner.
        Process process = new ProcessBuilder("python3", new File("stubs/storeserver/server.py").getPath(),
                "--port", String.valueOf(port)).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // readLine blocks until the script prints a line or exits. A null line means it ended
        // without any output.
        String line = out.readLine();
        // Any first line other than the banner counts as a failed start. The process is destroyed
        // so it does not outlive the test.
        if (line == null || !line.startsWith("store server on")) {
            process.destroy();
            throw new IOException("store server did not start: " + line);
        }
        String url = "http://127.0.0.1:" + port + "/";
        // The property is set only after the banner is seen, so a failed start leaves any earlier
        // value of it untouched.
        System.setProperty("store_server_url", url);
        return new StoreServer(url, process);
    }

    /**
     * Reaches the home screen (which fetches the resource lists), opens the store from its entry and
     * turns to the sticker page once it has loaded its list.
     */
    static StickerStoreFragment openStickerPage() throws Exception {
        StoreCenterActivity store = openStore();
        store.viewPager.setCurrentItem(StoreCenterType.STICKER.getPosition());
        StickerStoreFragment page = (StickerStoreFragment) store.fragments.get(StoreCenterType.STICKER.getPosition());
        // The page counts as ready only when its pager adapter exists, has content and has an
        // adapter for the current inner page. Until then the row helpers would find nothing.
        if (!await(() -> page.pagerAdapter != null && !page.pagerAdapter.contents.isEmpty()
                && page.pagerAdapter.pageViews.get(page.viewPager.getCurrentItem()) != null)) {
            throw new AssertionError("the sticker page listed nothing");
        }
        return page;
    }

    /** Reaches the home screen, waits for the store's lists that it fetches and opens the store from its entry. */
    static StoreCenterActivity openStore() throws Exception {
        MainActivity home = Home.open();
        // All three tree files, for sticker, background and font, must exist on disk before the
        // store is opened.
        if (!await(() -> PathHelper.getTreeFile(AssetsDirDataType.STICKER).exists()
                && PathHelper.getTreeFile(AssetsDirDataType.BACKGROUND).exists()
                && PathHelper.getTreeFile(AssetsDirDataType.FONT).exists())) {
            throw new AssertionError("the home screen fetched no store lists");
        }
        home.findViewById(R.id.bottom_store_container).performClick();
        return (StoreCenterActivity) Home.follow(StoreCenterActivity.class);
    }

    /** The row at position of the list under root that shows adapter, scrolled into view. */
    static RecyclerView.ViewHolder row(View root, RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = find(root, adapter);
        if (list == null) {
            throw new AssertionError("no list shows " + adapter);
        }
        // Scrolling and then idling makes the RecyclerView lay out the row.
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * A depth-first search that matches the adapter by identity. It returns the first match in
     * child order, or null when none is found.
     */
    private static RecyclerView find(View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        // The instanceof check in the loop condition makes the loop run zero times for a plain
        // View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the shown sticker list that holds the pack guid. */
    static StoreStickerAdapter.StickerViewHolder row(StickerStoreFragment page, String guid) throws Exception {
        // This is the adapter of the inner page now shown. The RecyclerView holding it is found
        // among the pager's children by comparing adapters, and if several match, the last one
        // wins.
        StoreStickerAdapter adapter = page.pagerAdapter.pageViews.get(page.viewPager.getCurrentItem());
        RecyclerView list = null;
        for (int i = 0; i < page.viewPager.getChildCount(); i++) {
            View child = page.viewPager.getChildAt(i).findViewById(R.id.store_fragment_recycler_view);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() == adapter) {
                list = (RecyclerView) child;
            }
        }
        // Items are scanned by adapter position and any other item model is skipped, so the
        // position scrolled to is an adapter position, not a sticker index.
        for (int i = 0; list != null && i < adapter.getItemCount(); i++) {
            BaseNativeAdAdapter.ItemModel item = adapter.getItem(i);
            if (item instanceof StoreStickerAdapter.StickerItemData
                    && ((StoreStickerAdapter.StickerItemData) item).item.getGuid().equals(guid)) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return (StoreStickerAdapter.StickerViewHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        // Reached both when no pack has the guid and when no list shows the adapter.
        throw new AssertionError("no row for " + guid);
    }

    /** Runs the main looper while the program's requests go on in their threads, until done holds. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // This allows at most 200 rounds of 100 ms looper time plus a 50 ms real sleep. That is
        // about 20 s of looper time and at least 10 s of wall time before it gives up.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            // The real sleep gives the request threads, which the main looper does not drive, time
            // to post their results.
            Thread.sleep(50);
        }
        return false;
    }

    /** Stops the server, as when the network goes away. */
    @Override
    public void close() {
        // The property is cleared first, so code run after close finds no server address.
        System.clearProperty("store_server_url");
        process.destroy();
        try {
            // Waiting for the exit means the process has stopped before close returns. An
            // interrupt is flagged on the thread again rather than dropped.
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
