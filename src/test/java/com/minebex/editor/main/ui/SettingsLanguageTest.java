/*
 * Opens settings from home, picks German in ChooseLanguageActivity and checks the choice in three
 * places: the "language" entry of the "main" shared preferences, the locale of screens opened
 * afterwards, and LocaleUtils. It then picks the chooser's first row and checks that the
 * preference and LocaleUtils.overrideLocale are cleared, and that screens already open, as well as
 * new ones, are back in English. Rows are found by the numeric ids the screens give them in code,
 * and shows searches a row's view tree for an exact text.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.main.ui.activity.ChooseLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.util.LocaleUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** From the home screen: settings -> language -> German; the choice is kept, settings show it and it is the program's locale; the list's system row, named in the system's language, clears it and puts the system's language back at once, on home and the screens after. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsLanguageTest {
    @Test
    public void languageChoiceIsKept() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.iv_bottom_settings).performClick();
        SettingsActivity settings = (SettingsActivity) Home.follow(SettingsActivity.class);
        // Taken before any choice is made, so it is the language row's text with nothing chosen;
        // the last assertion compares against it.
        String system = l1_2.n(settings, null);
        assertTrue(shows((ViewGroup) settings.findViewById(27), system));
        settings.findViewById(27).performClick();
        ChooseLanguageActivity languages = (ChooseLanguageActivity) Home.follow(ChooseLanguageActivity.class);
        languages.findViewById(3).performClick(); // "de"
        // Picking a row closes the chooser at once.
        assertTrue(languages.isFinishing());
        assertEquals("de", home.getSharedPreferences("main", Context.MODE_PRIVATE).getString("language", null));

        // A new settings screen is opened so that its rows are built after the choice.
        home.findViewById(R.id.iv_bottom_settings).performClick();
        SettingsActivity again = (SettingsActivity) Home.follow(SettingsActivity.class);
        assertTrue(shows((ViewGroup) again.findViewById(27), l1_2.n(again, "de")));
        // It is the program's locale: the screens' configuration and what its requests send.
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", LocaleUtils.getLocale().getLanguage());

        // The system's language (the first row) clears the choice.
        again.findViewById(27).performClick();
        ChooseLanguageActivity languages2 = (ChooseLanguageActivity) Home.follow(ChooseLanguageActivity.class);
        // Its first row names the system's language, not the chosen one.
        assertTrue(shows((ViewGroup) languages2.findViewById(0), "English (United States)"));
        languages2.findViewById(0).performClick();
        assertNull(home.getSharedPreferences("main", Context.MODE_PRIVATE).getString("language", null));
        assertNull(LocaleUtils.overrideLocale);
        // The system's language (Robolectric's English) is back at once, on the screen below and in the requests.
        assertEquals("en", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", LocaleUtils.getLocale().getLanguage());
        // Home and the settings opened after it show the system's language again: the language row and a library word.
        assertEquals("en", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A string from the appcompat library, so the check covers the library's resources as well
        // as the program's own.
        assertEquals("Search…", home.getString(androidx.appcompat.R.string.abc_search_hint));
        home.findViewById(R.id.iv_bottom_settings).performClick();
        SettingsActivity after = (SettingsActivity) Home.follow(SettingsActivity.class);
        assertTrue(shows((ViewGroup) after.findViewById(27), system));
    }

    private static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth-first search: a match is a direct TextView with exactly this text, or any
            // nested group that shows it; contentEquals compares characters only, so styled text
            // still matches.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())
                    || child instanceof ViewGroup && shows((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
