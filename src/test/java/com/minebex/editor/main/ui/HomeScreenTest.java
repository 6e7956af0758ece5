package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

import app.config2.RemoteConfigHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The program starts and shows the home screen with its feature entries; later starts go straight home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    @Test
    public void startShowsTheHomeScreen() throws Exception {
        MainActivity home = Home.open();
        assertTrue(home.getSharedPreferences("main", Context.MODE_PRIVATE)
                .getBoolean("has_shown_collage_policy_dialog", false));
        for (int id : new int[] {R.id.view_edit_container, R.id.view_layout_container,
                R.id.view_scrapbook_container, R.id.iv_bottom_settings}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void proBannerCountsDownTheRestOfTheDay() throws Exception {
        reachThePicker();
        // Once the picker was reached, the home screen of a later start shows the pro banner's countdown.
        MainActivity home = homeOfALaterStart();
        String[] shown = home.proPromotionBannerTimeText.getText().toString().split(":");
        long left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        long shownLeft = Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2]);
        // The time left of the day (HH:MM:SS), within a few seconds.
        assertTrue("shown " + String.join(":", shown) + ", left " + left + " s", Math.abs(shownLeft - left) <= 3);
    }

    @Test
    public void festivalBannerCountsDownItsDaysAndTime() throws Exception {
        reachThePicker();
        // A festival from the remote config that began an hour ago and lasts two days.
        long start = System.currentTimeMillis() - 3600_000L;
        RemoteConfigHelper.firebaseRemoteConfig.valueReader.activeCache.put(new com.google.firebase.remoteconfig.internal.b_2(
                new org.json.JSONObject().put("app_FestivalPromotions", "[{\"id\":\"f\",\"type\":\"black_friday\",\"start_time\":" + start + ",\"duration\":172800000}]")));
        MainActivity home = homeOfALaterStart();
        // One day and just under 23 hours left.
        String shown = home.proPromotionBannerTimeText.getText().toString();
        assertTrue("shown " + shown, shown.matches("1d 22:5\\d:\\d\\d"));
    }

    /** Opens the home screen and from it the picker, as a user's first start does. */
    private static void reachThePicker() throws Exception {
        MainActivity first = Home.open();
        drainStarted();
        first.findViewById(R.id.view_edit_container).performClick();
        Home.follow(PhotosSelectorActivity.class);
        drainStarted();
    }

    /** Starts the program again and waits for its home screen's pro banner to show its time. */
    private static MainActivity homeOfALaterStart() throws Exception {
        MainActivity home = null;
        for (Activity reached : ProgramStart.run(4)) {
            home = reached instanceof MainActivity ? (MainActivity) reached : home;
        }
        assertNotNull("no home screen", home);
        for (int i = 0; i < 50 && home.proPromotionBannerTimeText.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return home;
    }

    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }
}
