package com.minebex.editor.main.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.ProgramStart;

/** The launcher is started again after the first start: the second and third starts reach their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaterStartsTest {
    @Test
    public void secondAndThirdStartsReachTheirScreens() throws Exception {
        Home.open();
        List<String> second = names(again());
        List<String> third = names(again());
        System.out.println("==> second " + second + " third " + third);
        assertTrue(second.toString(), second.contains("ProPromotionActivity"));
        assertTrue(third.toString(), third.contains("MainActivity"));
    }

    /** The program is left (what it started meanwhile is let go) and the launcher starts it again. */
    private static List<Activity> again() throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        return ProgramStart.run(4);
    }

    private static List<String> names(List<Activity> reached) {
        List<String> names = new ArrayList<>();
        for (Activity activity : reached) {
            names.add(activity.getClass().getSimpleName());
        }
        return names;
    }
}
