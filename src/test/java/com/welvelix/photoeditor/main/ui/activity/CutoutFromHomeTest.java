/*
 * Robolectric tests that drive the cut-out flow from the home screen and check pixels, enabled
 * states and the screens started along the way. photo() writes a small synthetic picture to the
 * cache dir. pick() feeds it through the home tile and the picker, and next() turns the next
 * matching started intent into a built activity. waitUntil() is the only way the tests wait: it
 * advances the main looper and sleeps in real time, so work on other threads and the local AI
 * server's answers can arrive. Each test runs with the server started in @Before and its address
 * under AiServer.KEY, and @After undoes both.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import aiservice.LocalAiServer;
import app.request.AiServer;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Home -> Cut-out -> picker -> a photo (a red disc on a plain grey ground): the AI service (the
 * local stand-in) cuts the disc out and the screen shows it; Next leads to the background change,
 * where a colour goes behind the disc and save writes the picture; Good hides the feedback bar;
 * Manual opens the brush screen on the disc where it is in the photo; the second model row starts
 * its own cut-out and the service's answer replaces the screen's own; with the service down the
 * screen's own cut-out comes in; a plain photo (no subject) leaves Next off, and backing out of
 * the brush screen that it opens shows the cut-out screen again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutFromHomeTest {

    @Before
    public void startServer() throws Exception {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The value start(0) returns is published as a system property under AiServer.KEY, so the
        // app's requests reach this server for the whole test.
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
    }

    @After
    public void stopServer() {
        LocalAiServer.stop();
        // Clearing the property makes each test's @Before set a fresh value instead of inheriting
        // one from the previous test.
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void cutoutShowsAndNextChangesTheBackground() throws Exception {
        CutoutActivity cutout = openCutout();
        // The shown cut-out keeps the disc and drops the grey ground.
        Bitmap shown = cutout.cutoutView.sourceBitmap;
        assertNotNull(shown);
        // The disc is drawn at the photo's centre with radius 50, so the middle of the shown
        // bitmap lies on it.
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Pure red passes; the grey ground (200,200,200) and the halo (150,200,200) both fail,
        // because their green is 200.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60);
        // Pixel (1,1) is grey ground in the photo, so the quick cut-out must have made it fully
        // transparent.
        assertEquals(0, Color.alpha(cutout.mQuickCutoutBitmap.getPixel(1, 1)));
        // Good on the feedback bar: the bar goes after the choice.
        android.view.View bar = cutout.binding.viewCutoutFeedbackContainer.getRoot();
        assertTrue(bar.isShown());
        cutout.binding.viewCutoutFeedbackContainer.llFeedBackLikeContainer.performClick();
        // The bar's state is polled instead of read at once, so the change has time to take effect
        // after the click.
        waitUntil(() -> !bar.isShown());
        // The service's answer (the disc, without the halo) replaces the screen's quicker own one.
        waitUntil(() -> Color.green(cutout.cutoutView.sourceBitmap.getPixel(cutout.cutoutView.sourceBitmap.getWidth() / 2, 2)) < 60);
        screenshot(cutout, "cutout");

        cutout.binding.tvRightSave.performClick();
        ChangeBackgroundActivity background = next(ChangeBackgroundActivity.class).get();
        // The sticker view is not there when the activity is built, so the test waits for it
        // before touching the colour page.
        waitUntil(() -> background.editView.stickerView != null);
        // A colour of the colour page's solid row goes behind the disc.
        androidx.recyclerview.widget.RecyclerView solids = null;
        // The colour page is found among the fragments by type, and its solid row is taken from
        // that page's view.
        for (androidx.fragment.app.Fragment page : background.getSupportFragmentManager().getFragments()) {
            if (page instanceof app.changebg.ui.ChangeBgColorFragment) {
                solids = page.getView().findViewById(R.id.recycler_view_solid);
            }
        }
        assertNotNull("no colour page", solids);
        androidx.recyclerview.widget.RecyclerView row = solids;
        // The row laid out as the page shows it, swiped to its third colour.
        waitUntil(() -> {
            row.scrollToPosition(4);
            row.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(150, android.view.View.MeasureSpec.EXACTLY));
            row.layout(0, 0, 1080, 150);
            return row.findViewHolderForAdapterPosition(4) != null;
        });
        row.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The colour is read back from the activity after the click, so the later check uses
        // whatever colour was applied and not a hard-coded value.
        int colour = ((android.graphics.drawable.ColorDrawable) background.presentBackgroundImageDrawable).getColor();
        screenshot(background, "change-background");

        background.binding.viewSaveContainer.performClick();
        MakerEditActivity editor = next(MakerEditActivity.class).get();
        // The editor receives the saved picture as a Photo list under "keyOfPhotoFiles"; the first
        // entry's path is the written file.
        ArrayList<Photo> saved = editor.getIntent().getParcelableArrayListExtra("keyOfPhotoFiles");
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved.get(0).path);
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // Pixel (1,1) was ground and must now be exactly the chosen colour, while the middle must
        // still be the red disc.
        assertEquals(Integer.toHexString(picture.getPixel(1, 1)), colour, picture.getPixel(1, 1));
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) < 60);
    }

    @Test
    public void cutoutIsDraggedWithAFinger() throws Exception {
        CutoutActivity cutout = openCutout();
        cutout2.CutoutItemView item = cutout.cutoutView.cutoutView;
        float left = item.displayPoints[0];
        float top = item.displayPoints[1];
        // One finger down on the cut-out and moved 60 px right and 30 px down.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // step runs 0,1,2,3,3, so the UP event repeats the last MOVE position instead of
            // adding a further step.
            float step = Math.min(i, 3);
            // The finger goes down at (100,100) and moves through (120,110), (140,120) and
            // (160,130), 60 px right and 30 px down in all.
            item.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, actions[i], 100 + 20 * step, 100 + 10 * step, 0));
        }
        // The item's top-left display point must follow the finger by the same offset, within 1
        // px.
        assertEquals(left + 60, item.displayPoints[0], 1f);
        assertEquals(top + 30, item.displayPoints[1], 1f);
    }

    @Test
    public void manualOpensTheBrushScreen() throws Exception {
        CutoutActivity cutout = openCutout();
        cutout.binding.clManualContainer.performClick();
        FunctionCutoutActivity brush = next(FunctionCutoutActivity.class).get();
        // The mask bitmap shows that the brush screen has loaded its image; strokes sent before
        // that could not be checked.
        waitUntil(() -> brush.drawView.maskBitmap != null);
        screenshot(brush, "brush"); // drawn, as the screen shows it: the draw view takes its size
        // One eraser stroke across the disc's middle (Save shows only after a stroke), then Save
        // at once: the saved cut-out has the stroke erased and keeps the rest of the disc, and
        // the grey ground stays transparent as the cut-out made it.
        android.view.View view = brush.drawView;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The stroke runs at mid-height from 38% to 68% of the view's width in 6% steps, so it
            // crosses the middle of the disc.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, actions[i], view.getWidth() * (0.38f + 0.06f * i), view.getHeight() * 0.5f, 0));
        }
        assertTrue(brush.saveButton.isEnabled());
        brush.saveButton.performClick();
        // Save finishes the brush screen; its result intent is read from the shadow only after
        // that.
        waitUntil(brush::isFinishing);
        ArrayList<Photo> saved = shadowOf(brush).getResultIntent().getParcelableArrayListExtra("keyOfPhotoFiles");
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved.get(0).path);
        int w = picture.getWidth();
        int h = picture.getHeight();
        // For a 240x180 picture, (120,54) lies inside the disc (which spans y 40 to 140) but above
        // the stroke, so it must stay opaque red.
        int kept = picture.getPixel(w / 2, h * 3 / 10);
        assertTrue(Integer.toHexString(kept), Color.red(kept) > 200 && Color.alpha(kept) == 255);
        assertEquals(0, Color.alpha(picture.getPixel(w / 2, h / 2)));
        // For a 240x180 picture, (120,15) and (48,90) lie outside both the disc and the halo, so
        // they are ground and must stay transparent.
        assertEquals(0, Color.alpha(picture.getPixel(w / 2, h / 12)));
        assertEquals(0, Color.alpha(picture.getPixel(w / 5, h / 2)));
    }

    @Test
    public void serviceDownTakesTheLocalCutout() throws Exception {
        // The server is stopped before the screen opens, so the first request already fails.
        LocalAiServer.stop();
        CutoutActivity cutout = openCutout();
        // The failed request goes on to the screen's own cut-out; the disc shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int centre = cutout.cutoutView.sourceBitmap.getPixel(cutout.cutoutView.sourceBitmap.getWidth() / 2, cutout.cutoutView.sourceBitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60);
    }

    @Test
    public void secondModelRowStartsItsCutout() throws Exception {
        ActivityController<CutoutActivity> screen = openCutoutScreen();
        CutoutActivity cutout = screen.get();
        // The first cut-out must already be the service's one, so the later halo check can only
        // pass because of the precise model's answer.
        waitUntil(() -> withoutHalo(cutout));
        androidx.recyclerview.widget.RecyclerView models = cutout.binding.rvCutoutModel;
        // Unpaid, the precise model (pro) opens the pro page; the user buys (the test's own call
        // makes the account paid) and comes back: the row's cut-out runs and comes back.
        models.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The pro page intent is consumed here, so it is not mistaken for a later screen.
        next(com.minebex.editor.main.ui.ProLicenseUpgradeActivity.class);
        license.LifetimeLicense paid = new license.LifetimeLicense();
        paid.sourceType = com.welvelix.license.business.model.LicenseSourceType.PLAY_PRO_IAB;
        paid.status = com.welvelix.license.business.model.LicenseStatus.OK;
        app.billing.LicenseManager.getInstance(cutout).saveLicense(paid);
        // Pausing and resuming the controller replays the return from the pro page, with the paid
        // license now saved.
        screen.pause().resume();
        assertEquals(CutoutModelType.PRECISE_V1, cutout.modelType);
        // The precise model's answer from the service (without the halo) replaces the first one
        // and the screen's own precise cut-out.
        waitUntil(() -> cutout.cutoutView.sourceBitmap == cutout.mPreciseCutoutBitmap && withoutHalo(cutout)
                && cutout.binding.tvRightSave.isEnabled());
        assertEquals(1, cutout.modelAdapter.selectedPosition);
        int centre = cutout.cutoutView.sourceBitmap.getPixel(cutout.cutoutView.sourceBitmap.getWidth() / 2, cutout.cutoutView.sourceBitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60);
    }

    @Test
    public void photoShowsInItsOwnShapeWithinTheScreen() throws Exception {
        CutoutActivity cutout = openCutout();
        // The 240x180 photo is shown 4:3, not stretched, and within the frame that holds it.
        android.view.View frame = cutout.binding.cutoutContainerView;
        android.view.View shown = cutout.binding.rlImageShowContainer;
        // For a 240x180 photo the shown height is three quarters of the width, within 1 px; for
        // example, a width of 1000 gives 750.
        assertEquals(shown.getWidth() * 3 / 4.0, shown.getHeight(), 1.0);
        assertTrue(shown.getWidth() <= frame.getWidth() && shown.getHeight() <= frame.getHeight());
    }

    @Test
    public void widePhotoLoadsWithinTheScreen() throws Exception {
        // A panorama wider than the screen's longer side, though not higher, loads shrunk to it.
        Bitmap wide = Bitmap.createBitmap(4000, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.rgb(200, 200, 200));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Photo carries the real 4000x200 size, so the screen knows the photo is wider than it
        // can show.
        CutoutActivity cutout = pick(new Photo("wide.png", Uri.fromFile(file), file.getPath(), file.lastModified(), 4000, 200, file.length(), "image/png")).get();
        waitUntil(() -> cutout.mBackgroundBitmap != null);
        // The bound is the screen's longer side, whether the screen is in portrait or landscape.
        int screen = Math.max(com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), com.blankj.utilcode.util.ScreenUtils.getScreenHeight());
        assertTrue(cutout.mBackgroundBitmap.getWidth() + " > " + screen, cutout.mBackgroundBitmap.getWidth() <= screen);
    }

    @Test
    public void plainPhotoLeavesNextOff() throws Exception {
        CutoutActivity cutout = pick(photo(false)).get();
        // No subject in the service's answer (the brush screen is offered): Next stays off.
        waitUntil(() -> cutout.isCutoutFinished);
        assertFalse(cutout.binding.tvRightSave.isEnabled());
    }

    @Test
    public void plainPhotoBrushScreenBacksOutOnce() throws Exception {
        // One home screen serves both passes, so the second pass starts from the same home as the
        // first.
        MainActivity home = Home.open();
        // Service down: the local cut-out at the start and a second on the failure; service up:
        // the local one and the service's answer. Each result without a subject starts the brush
        // screen; backing out of it once shows the cut-out screen.
        for (boolean serviceUp : new boolean[] {false, true}) {
            // The first pass stops the server started in @Before; the second starts a new one and
            // publishes its fresh address.
            if (serviceUp) {
                System.setProperty(AiServer.KEY, LocalAiServer.start(0));
            } else {
                LocalAiServer.stop();
            }
            ActivityController<CutoutActivity> screen = pick(home, photo(false));
            // With the service down nothing more is awaited; with it up the wait covers the
            // service's answer, so both results have started their brush screens.
            waitUntil(() -> !serviceUp || screen.get().isCutoutFinished);
            EditorMirrorTest.settle();
            // stack() replays the intents started so far into a back stack whose bottom is the
            // cut-out screen.
            java.util.Deque<ActivityController<?>> shown = stack(screen);
            android.app.Activity brush = shown.pop().get();
            assertTrue("up " + serviceUp, brush instanceof FunctionCutoutActivity);
            // One back press must finish the top brush screen and leave the cut-out screen next on
            // the stack. That holds only if the two starts went into one brush screen.
            brush.onBackPressed();
            assertTrue(brush.isFinishing());
            assertEquals("up " + serviceUp, screen.get(), shown.peek().get());
        }
    }

    /**
     * The brush screens started over the cut-out screen, stacked as Android stacks them: a start
     * while one is on top goes to it (onNewIntent) when its launch mode in the manifest is other
     * than standard. Other screens (the home screen's pro page) open elsewhere.
     */
    private static java.util.Deque<ActivityController<?>> stack(ActivityController<?> first) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.Deque<ActivityController<?>> shown = new java.util.ArrayDeque<>();
        shown.push(first);
        // Every pending started intent is drained, so intents left over from before are used up
        // too.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (!FunctionCutoutActivity.class.getName().equals(next.getComponent().getClassName())) {
                continue;
            }
            int mode = app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
            // A standard launch mode always pushes a new instance; any other mode hands the intent
            // to a brush screen already on top.
            if (mode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE && shown.peek().get() instanceof FunctionCutoutActivity) {
                shown.peek().newIntent(next);
            } else {
                // setup() runs the activity through create, start and resume, as a real start
                // would.
                shown.push(Robolectric.buildActivity(FunctionCutoutActivity.class, next).setup());
            }
        }
        return shown;
    }

    /** The shown cut-out's top middle is the disc's edge, not the faint halo the screen's own keeps. */
    private static boolean withoutHalo(CutoutActivity cutout) {
        Bitmap shown = cutout.cutoutView.sourceBitmap;
        // The halo's green is 200 and the red disc's is 0, so a value under 60 tells them apart.
        return Color.green(shown.getPixel(shown.getWidth() / 2, 2)) < 60;
    }

    private static CutoutActivity openCutout() throws Exception {
        return openCutoutScreen().get();
    }

    private static ActivityController<CutoutActivity> openCutoutScreen() throws Exception {
        ActivityController<CutoutActivity> screen = pick(photo(true));
        CutoutActivity cutout = screen.get();
        // Both the quick cut-out and an enabled Next are awaited, so callers start from a screen
        // ready to move on.
        waitUntil(() -> cutout.mQuickCutoutBitmap != null && cutout.binding.tvRightSave.isEnabled());
        screenshot(cutout, "cutout");
        return screen;
    }

    /** Home -> Cut-out -> picker -> the photo: the cut-out screen. */
    private static ActivityController<CutoutActivity> pick(Photo photo) throws Exception {
        return pick(Home.open(), photo);
    }

    private static ActivityController<CutoutActivity> pick(MainActivity home, Photo photo) throws Exception {
        // The home screen's cut-out tile starts the picker, which Home.follow() then builds.
        home.findViewById(R.id.view_cutout_container).performClick();
        PhotosSelectorActivity picker = (PhotosSelectorActivity) Home.follow(PhotosSelectorActivity.class);
        // The photo is added straight to the picker's selection in place of a tap on a thumbnail,
        // and launchNextScene() starts the cut-out screen.
        picker.selectedPhotos.add(photo);
        picker.launchNextScene();
        return next(CutoutActivity.class);
    }

    /** A red disc (or, without a subject, nothing) on a plain grey ground, written as the chosen photo. */
    private static Photo photo(boolean subject) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 240x180 matches the size passed to the Photo constructor below.
        Bitmap bitmap = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 200, 200));
        Paint paint = new Paint();
        // A faint halo (close to the ground: the service takes it for ground, the screen's own
        // cut-out for subject) round the disc.
        paint.setColor(Color.rgb(150, 200, 200));
        // The halo (radius 60) is drawn first and the red disc (radius 50) over it, leaving a 10
        // px ring of halo round the disc.
        new Canvas(bitmap).drawCircle(120, 90, 60, paint);
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawCircle(120, 90, 50, paint);
        if (!subject) {
            // Erasing after drawing leaves the plain grey ground, with the same size and file as
            // the photo with a subject.
            bitmap.eraseColor(Color.rgb(200, 200, 200));
        }
        // Every call writes the same cache file, so a later photo replaces an earlier one on disk.
        File file = new File(app.getCacheDir(), "subject.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Photo("subject.png", Uri.fromFile(file), file.getPath(), file.lastModified(), 240, 180, file.length(), "image/png");
    }

    /** Builds the screen of the expected kind that the program starts next (waiting for it). */
    private static <T extends android.app.Activity> ActivityController<T> next(Class<T> expected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Each poll takes one started intent. Intents for other classes are dropped, and only
            // the first match is kept.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    private static void screenshot(android.app.Activity activity, String name) throws Exception {
        android.view.View root = activity.getWindow().getDecorView();
        // Both sides are at least 1, because Bitmap.createBitmap rejects a zero width or height,
        // which an unmeasured decor view would give.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory the tests run in.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is 40 s of wall-clock time, not looper time.
        long deadline = System.currentTimeMillis() + 40_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round advances the main looper by 100 ms of simulated time, then sleeps 50 ms
            // of real time so other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a timeout fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
