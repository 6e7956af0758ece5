/*
 * Tests three flows from the editor's save result page, each reached the same way. The editor is
 * opened through EditorOpensFromPickerTest.openEditor, save is pressed, and the test waits until
 * PhotoSaveResultFragment's saveState is RESULT. One test goes home and checks that the pro offer
 * fails to load a price without granting pro. Another taps the recommended rows and reads the
 * intents they start. The third recreates the activity and checks that the restored fragment keeps
 * its state. The shows helper searches a view tree for a given text.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.purchase.ProStatusChecker;
import photo.saveresult.PhotoSaveResultFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Result page -> home: the pro offer loads no price (billing is not there) and says so; the user is not told that they are pro. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultPageProOfferTest {
    @Test
    public void failedPriceLoadIsShownAndNobodyTurnsPro() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        editor.findViewById(R.id.tv_right_save).performClick();
        PhotoSaveResultFragment page = editor.saveResultFragment;
        assertTrue("result page not reached", MakerPhotos.waitFor(() ->
                page != null && page.saveState == PhotoSaveResultFragment.SaveState.RESULT));
        // Pops every intent already queued on the application so that later reads of started
        // activities see only what the home click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        page.getView().findViewById(R.id.iv_photo_save_result_home).performClick();
        MainActivity home = (MainActivity) Home.follow(MainActivity.class);
        // Advances the main looper by five seconds of simulated time so delayed posts run before
        // the offer and its dialog are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNotNull("no pro offer", home.getSupportFragmentManager().findFragmentByTag("ProUpgradeDialogFragment"));
        // getLatestDialog returns the most recently shown dialog, so this relies on the offer
        // being the last one; its decor view is searched for the price error title.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no price error", shown.isShowing()
                && shows(shown.getWindow().getDecorView(), home.getString(R.string.dialog_title_load_price_error)));
        // The absence of a subscribe success dialog and an inactive pro status together show that
        // the failed price load granted nothing.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("SubscribeSuccessDialogFragment"));
        assertFalse(ProStatusChecker.getInstance(home).isProActive());
    }

    /**
     * Result page: the recommended rows open their tools (the web version its promotion page, whose
     * controls show with their words and whose "visit on mobile" link opens the browser; enhance the
     * picker for an enhance).
     */
    @Test
    public void recommendedRowsOpenTheirTools() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        editor.findViewById(R.id.tv_right_save).performClick();
        PhotoSaveResultFragment page = editor.saveResultFragment;
        assertTrue("result page not reached", MakerPhotos.waitFor(() ->
                page != null && page.saveState == PhotoSaveResultFragment.SaveState.RESULT));
        RecyclerView rows = page.getView().findViewById(R.id.rv_recommend_fun);

        // Row 0 starts WebPromotionActivity; nextStarted takes that intent from the application's
        // queue, and buildActivity runs the activity through setup with it.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebPromotionActivity web = Robolectric.buildActivity(WebPromotionActivity.class,
                EditorOpensFromPickerTest.nextStarted(app, WebPromotionActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each control must be shown, laid out with a nonzero width and height, and carry words.
        for (int id : new int[] {R.id.iv_web_promotion_close, R.id.iv_web_promotion_share, R.id.tv_web_promotion_visit_desktop,
                R.id.ll_web_promotion_email_container, R.id.ll_web_promotion_link_container, R.id.tv_web_promotion_visit_mobile}) {
            View control = web.findViewById(id);
            // Words come from a group's first child, which must be a TextView or the cast throws;
            // otherwise from a TextView's text; otherwise from the content description, where a
            // null description would throw on length.
            CharSequence word = control instanceof ViewGroup ? ((TextView) ((ViewGroup) control).getChildAt(0)).getText()
                    : control instanceof TextView ? ((TextView) control).getText() : control.getContentDescription();
            assertTrue(web.getResources().getResourceEntryName(id) + " does not show",
                    control.isShown() && control.getWidth() > 0 && control.getHeight() > 0 && word.length() > 0);
        }
        // The mobile link's click is read from the application's started intents and must be a
        // VIEW intent carrying the promotion address as its data.
        web.findViewById(R.id.tv_web_promotion_visit_mobile).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://editor-promo.example", browser.getDataString());

        // Row 1 must start the picker with ENHANCE as its startup_type extra.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(StartType.ENHANCE, EditorOpensFromPickerTest.nextStarted(app, PhotosSelectorActivity.class)
                .getSerializableExtra("startup_type"));
    }

    /** Result page, then the phone turned: the page made again shows the result, not the save progress. */
    @Test
    public void resultPageStaysAfterTheScreenIsMadeAgain() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        editor.findViewById(R.id.tv_right_save).performClick();
        assertTrue("result page not reached", MakerPhotos.waitFor(() ->
                editor.saveResultFragment.saveState == PhotoSaveResultFragment.SaveState.RESULT));
        // recreate rebuilds the activity, so the editor reference points to the destroyed
        // instance; the resumed MakerEditActivity is looked up through the lifecycle monitor
        // instead.
        editor.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MakerEditActivity again = (MakerEditActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(activity -> activity instanceof MakerEditActivity).findFirst().get();
        // The fragment is found by tag in the new activity, since editor.saveResultFragment still
        // belongs to the old one.
        PhotoSaveResultFragment restored = (PhotoSaveResultFragment) again.getSupportFragmentManager()
                .findFragmentByTag("PhotoSaveResultFragment");
        assertEquals(PhotoSaveResultFragment.SaveState.RESULT, restored.saveState);
    }

    /**
     * Depth-first search that returns true as soon as any TextView's text equals the given text
     * exactly; a view that is neither a TextView nor a ViewGroup, or an empty group, gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
