/*
 * Drives three launcher starts in a row and checks which page each one leads to. The first start
 * goes through Home.open, and the screens it left queued are read from the Robolectric application
 * shadow by left. The later starts go through again, which first drains that queue and then calls
 * ProgramStart.run. Draining between starts keeps one start's pending screens from being counted
 * in the next, and names turns the reached activities into simple class names so the assertions
 * compare plain strings.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;

/**
 * The launcher is started again after the first start: the first home start opens the promotion page and keeps
 * its time, so the second start (within the promotion's interval) goes on to the customer-back page and the third
 * (within that page's interval too) to the home screen alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaterStartsTest {
    @Test
    public void laterStartsFollowThePagesIntervals() throws Exception {
        Home.open();
        // Read right after Home.open, so it holds the full class names of screens that were
        // started but not built. That is why the assertion below searches its string form instead
        // of matching a whole entry.
        List<String> first = left();
        List<String> second = names(again());
        List<String> third = names(again());
        System.out.println("==> first " + first + " second " + second + " third " + third);
        assertTrue(first.toString(), first.toString().contains("ProPromotionActivity"));
        assertTrue(second.toString(), second.contains("CustomerBackCommonActivity"));
        assertFalse(second.toString(), second.contains("ProPromotionActivity"));
        assertTrue(third.toString(), third.contains("MainActivity"));
        assertFalse(third.toString(), third.contains("ProPromotionActivity") || third.contains("CustomerBackCommonActivity"));
    }

    /** The program is left (what it started meanwhile is let go) and the launcher starts it again. */
    private static List<Activity> again() throws Exception {
        // Empties the started-activity queue first, so the screens that run reaches belong to this
        // start alone.
        left();
        return ProgramStart.run(4);
    }

    /** The screens that the program started and the start did not follow. */
    private static List<String> left() {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes each intent as it returns it, so the loop ends on null
        // with the queue empty.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Implicit intents have no component and are skipped.
            if (next.getComponent() != null) {
                names.add(next.getComponent().getClassName());
            }
        }
        return names;
    }

    private static List<String> names(List<Activity> reached) {
        List<String> names = new ArrayList<>();
        for (Activity activity : reached) {
            // Simple names, unlike the full names that left returns, so the contains checks on
            // second and third match whole entries.
            names.add(activity.getClass().getSimpleName());
        }
        return names;
    }
}
