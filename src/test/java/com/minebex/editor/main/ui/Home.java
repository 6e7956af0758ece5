/*
 * Drives the first-run path to the home screen and builds each next screen from the intent that
 * was started last. open runs ProgramStart for two steps, checks that the last screen reached is
 * the get-start screen, clicks its next button, and hands over to follow. follow takes the next
 * started intent from the application's queue, so callers must have drained or expected every
 * earlier start.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Reaches the home screen as a new user does: the program starts, then "Get started" leads on. */
public final class Home {
    public static MainActivity open() throws Exception {
        // Sets up the environment the way a device start would before running the start.
        ProgramStart.asOnADevice();
        // Runs two start steps and returns the activities reached, in order; the last is expected
        // to be GetStartActivity.
        List<Activity> reached = ProgramStart.run(2);
        Activity getStart = reached.get(reached.size() - 1);
        // The check compares the simple name, because the get-start class is not referenced
        // directly.
        assertEquals("GetStartActivity", getStart.getClass().getSimpleName());
        getStart.findViewById(R.id.view_next_container).performClick();
        return (MainActivity) follow(MainActivity.class);
    }

    /** Builds the screen that the program started last, checking that it is the one expected. */
    public static Activity follow(Class<? extends Activity> expected) {
        // This removes the intent from the queue, so a second call reads the next start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume. The 5 s of idle time then
        // runs posted work such as delayed loads.
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    private Home() {
    }
}
