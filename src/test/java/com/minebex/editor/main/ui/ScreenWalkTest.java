/*
 * Walks the program by synthetic touches and audits each screen it reaches. The test sets up a
 * one-photo MediaStore through OnePhotoGallery, runs the start to GetStartActivity, then follows a
 * table of steps. For each step, touch sends a down/up pair at a control's centre and follows the
 * started intent, and check prints the view tree and saves a picture. look walks that tree and
 * records problems in the shared faults list; it uses hit to find the view that would take a
 * touch, and reaches to test whether that view is the control or lies inside it. The test fails
 * only once, at the end, with every fault joined.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import photoeditor.photocut.background.eraser.collagemaker.cutout.ReadOnlyProvider;
import storage.PermissionHelper;

/**
 * On a phone of 360 x 740 dp, the program is walked by touch from its first screen to each screen within
 * three touches; on each, every visible control with an id is of some size, on the screen and reached by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Collected across all screens instead of failing at the first problem, so one run reports
     * every bad control.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Numbers the saved pictures in the order screens are checked: the first is
     * walk-01-GetStartActivity, the second walk-02-MainActivity.
     */
    private int checked;

    @Test
    public void eachScreenNearTheStartIsUsableByTouch() throws Exception {
        // A phone whose gallery holds one red photo, and a user who lets the program read it.
        OnePhotoGallery.photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // 400 x 300 matches the width and height values that OnePhotoGallery.query reports for
        // this file.
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(OnePhotoGallery.photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered under MediaStore.AUTHORITY, so the program's gallery queries and file opens
        // reach OnePhotoGallery.
        Robolectric.setupContentProvider(OnePhotoGallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getPermissions());
        ProgramStart.asOnADevice();
        List<Activity> started = ProgramStart.run(2);
        // The last screen that run reached is the one the walk starts from, and it must be
        // GetStartActivity.
        Activity getStart = started.get(started.size() - 1);
        assertEquals("GetStartActivity", getStart.getClass().getSimpleName());
        check(getStart);
        Activity home = touch(getStart, R.id.view_next_container, "MainActivity");
        check(home);
        // From (0: home, then the screens in the order reached), the control touched, the screen that it starts (or
        // none), and a control touched on that screen before it is checked (the collage maker opens on its layout
        // panel, the title bar moved away till the panel's tick);
        // the settings rows by the ids that SettingsActivity gives them.
        Object[][] walk = {{0, R.id.view_edit_container, "PhotosSelectorActivity"},
                {0, R.id.view_more_container, "MoreFunctionActivity"}, {0, R.id.iv_bottom_settings, "SettingsActivity"},
                {0, R.id.bottom_draft_container, "DraftListActivity"}, {0, R.id.bottom_store_container, "StoreCenterActivity"},
                {0, R.id.iv_more_func, "StartEditActivity"}, {0, R.id.iv_home_pro, "ProLicenseUpgradeActivity"},
                {2, R.id.ll_tools_scrapbook, "PhotosSelectorActivity"}, {3, 15, "ToolbarSettingActivity"},
                {3, 16, "TutorialActivity"}, {3, 21, "FeedbackActivity"}, {3, 22, "PrivacyPolicyActivity"},
                {3, 25, "AboutActivity"}, {3, 27, "ChooseLanguageActivity"},
                {4, R.id.iv_add_draft, "PhotosSelectorActivity"}, {6, R.id.tv_all_layout, "StartEditAllLayoutActivity"},
                {1, R.id.iv_photo, "MakerEditActivity"}, {0, R.id.view_layout_container, "PhotosSelectorActivity"},
                {18, R.id.iv_photo, null},
                {18, com.elvalia.croppylib.R.id.btn_done, "MakerLayoutActivity", R.id.iv_layout_group_confirm}};
        // screens grows only for steps that name a screen, so index 0 is home and index n is the
        // n-th screen reached. For example, 3 is SettingsActivity (after PhotosSelectorActivity
        // and MoreFunctionActivity), and 18 is the photo picker opened from the layout entry.
        List<Activity> screens = new ArrayList<>(List.of(home));
        for (Object[] step : walk) {
            Activity screen = touch(screens.get((Integer) step[0]), (Integer) step[1], (String) step[2]);
            // A fourth entry is a control touched on the new screen before it is checked; no
            // screen is expected from that touch.
            if (step.length > 3) {
                touch(screen, (Integer) step[3], null);
            }
            // Shutting the editor's executor down and awaiting it lets its queued photo loads
            // finish; the idle afterwards runs the main-thread work they posted.
            if (screen instanceof EditToolBarActivity) {
                // The editor loads its photos on its own thread.
                ((EditToolBarActivity<?>) screen).executor.shutdown();
                ((EditToolBarActivity<?>) screen).executor.awaitTermination(20, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
            // A step with no expected screen only touches, and touch then returns the same screen,
            // so it is neither added nor checked again.
            if (step[2] != null) {
                screens.add(screen);
                check(screen);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Touches the control's centre, as a finger does, and builds the screen that it starts. */
    @SuppressWarnings("unchecked")
    private Activity touch(Activity screen, int id, String next) throws Exception {
        View control = screen.findViewById(id);
        int[] at = new int[2];
        // Window coordinates, the same frame as the decor view that receives the events.
        control.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action,
                    at[0] + control.getWidth() / 2f, at[1] + control.getHeight() / 2f, 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs the handlers the up event posted, so any started intent is queued before it is
        // looked at.
        shadowOf(Looper.getMainLooper()).idle();
        if (next == null) {
            return screen;
        }
        // Peeked, so the intent is left in the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull(idName(control) + " started nothing; " + faults, intent);
        // The class is loaded from the intent's component, so it can be passed to Home.follow and
        // its simple name compared.
        Class<?> started = Class.forName(intent.getComponent().getClassName());
        assertEquals(idName(control) + " started another screen", next, started.getSimpleName());
        return Home.follow((Class<? extends Activity>) started);
    }

    /** The phone's MediaStore: the one photo, of 400 x 300 px, that the test writes. */
    public static class OnePhotoGallery extends ReadOnlyProvider {
        static File photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Returns one row whatever the uri, selection or order. The values fill the requested
            // projection's columns by position, and 400 and 300 match the bitmap the test writes.
            cursor.addRow(new Object[] {1, photo.getPath(), "photo.png", 1, "image/png", 400, 300, photo.length(), 0, "Camera"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri opens the same file, read-only.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /** Prints the screen's views, notes each control that is 0 px, off the screen or out of reach; saves its picture. */
    private void check(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        look(screen.getClass().getSimpleName(), root, root, false);
        // checked is incremented before formatting, so the numbering starts at 01.
        ProgramStart.save(screen, String.format("walk-%02d-%s", ++checked, screen.getClass().getSimpleName()));
    }

    private void look(String screen, View root, View view, boolean scrolled) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Sizes and positions are printed in dp (px divided by density) to compare with the 360 x
        // 740 dp qualifier; the checks themselves use px.
        float dp = view.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String id = idName(view);
        String line = screen + ": " + view.getClass().getSimpleName() + "#" + id + " " + Math.round(view.getWidth() / dp)
                + "x" + Math.round(view.getHeight() / dp) + " at " + Math.round(at[0] / dp) + "," + Math.round(at[1] / dp);
        System.out.println("  " + line + (view.isClickable() ? " clickable" : ""));
        // A view counts as on the screen only if it lies wholly inside the decor view's bounds;
        // one that crosses an edge is off the screen.
        boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                && at[1] + view.getHeight() <= root.getHeight();
        // A control that the code names: of some size, on the screen (or in a list or pane that scrolls) and the
        // topmost touchable view at its centre, or inside it.
        String fault = !view.isClickable() || id.isEmpty() ? null
                : view.getWidth() == 0 || view.getHeight() == 0 ? "0 px"
                : !onScreen ? (scrolled ? null : "off the screen")
                : reaches(hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2), view) ? null
                : "not reached by a touch";
        // The first failing condition, in order, names the fault. A zero-size control is reported
        // as 0 px even if it is also off the screen. Off-screen views under a scrolling container
        // are excused. Only views wholly on the screen get the touch test.
        if (fault != null) {
            faults.add(fault + ": " + line);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Once a scrolling container is passed, scrolled stays true for its whole subtree, so
            // every row of a RecyclerView, for example, is excused from the on-screen check.
            look(screen, root, ((ViewGroup) view).getChildAt(i), scrolled || scrolls(view));
        }
    }

    private static String idName(View view) {
        try {
            // Views without an id give an empty name, which look treats as not being a control.
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException madeInCode) {
            // Ids set in code have no resource entry, so the lookup throws and the hex id is used
            // instead: 27 gives 0x1b.
            return "0x" + Integer.toHexString(view.getId());
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof ViewPager || view instanceof HorizontalScrollView;
    }

    /** The topmost view at the point that takes a touch, as the window hands it on (the last drawn first). */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // If this view is not visible or the point is outside it, nothing below it can take the
        // touch; right and bottom edges are exclusive.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
                || y >= at[1] + view.getHeight()) {
            return null;
        }
        // Children are tried from last to first, since the last drawn lies on top; the first child
        // that returns a view wins.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = hit(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        // When no child takes the touch, this view counts only if it handles clicks, long clicks
        // or scrolling; otherwise null lets the caller try the next sibling down.
        return view.isClickable() || view.isLongClickable() || scrolls(view) ? view : null;
    }

    private static boolean reaches(View hit, View control) {
        // Climbs the parents from the hit view. Reaching the control means the touch lands on it
        // or on a view inside it; running past the root ends in null.
        while (hit != null && hit != control) {
            hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        }
        return hit != null;
    }
}
