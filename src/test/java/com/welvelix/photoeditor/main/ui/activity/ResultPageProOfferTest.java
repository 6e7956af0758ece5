package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        page.getView().findViewById(R.id.iv_photo_save_result_home).performClick();
        MainActivity home = (MainActivity) Home.follow(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNotNull("no pro offer", home.getSupportFragmentManager().findFragmentByTag("ProUpgradeDialogFragment"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no price error", shown.isShowing()
                && shows(shown.getWindow().getDecorView(), home.getString(R.string.dialog_title_load_price_error)));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("SubscribeSuccessDialogFragment"));
        assertFalse(ProStatusChecker.getInstance(home).isProActive());
    }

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
