/*
 * Checks three buttons that lead out of a tool. Confirming the frame panel pops the editor's tool
 * stack back to the main bar. The save-result page's feedback animation starts the feedback
 * screen. The layout maker's add-photo item opens the single-photo picker for a result. Editor
 * setup, tool bar clicks and photo writing come from EditorOpensFromPickerTest, EditorMirrorTest
 * and MakerPhotos. Native graphics mode lets real bitmaps be drawn during these flows.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welvelix.feedback.ui.activity.FeedbackActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import photo.saveresult.PhotoSaveResultFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The frame panel's confirm, the result page's feedback and the layout maker's "add photo". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolPanelButtonsTest {
    @Test
    public void frameConfirmClosesThePanel() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        // Tool bar item 4 is the frame tool.
        EditorMirrorTest.clickItem(editor.mainToolBarView, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the frame tool pushes exactly one panel onto editToolBarStack, and confirm must
        // pop it and show the main bar again.
        assertEquals(1, editor.editToolBarStack.size());
        editor.selectedFrame.findViewById(R.id.iv_frame_mode_item_confirm).performClick();
        assertTrue(editor.editToolBarStack.empty());
        assertEquals(View.VISIBLE, editor.mainToolBarView.getVisibility());
    }

    @Test
    public void resultFeedbackOpensTheFeedbackScreen() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        editor.findViewById(R.id.tv_right_save).performClick();
        PhotoSaveResultFragment page = editor.saveResultFragment;
        // The save finishes asynchronously, so the test waits for saveState to reach RESULT before
        // tapping anything on the page.
        assertTrue("result page not reached", MakerPhotos.waitFor(() -> page.saveState == PhotoSaveResultFragment.SaveState.RESULT));
        // Every intent queued so far is drained, so the intent read after the tap is the feedback
        // screen's and not one started earlier.
        while (shadowOf(editor.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        page.getView().findViewById(R.id.lottie_result_save_feedback).performClick();
        Intent started = shadowOf(editor.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void addPhotoOpensThePickerForTheLayout() throws Exception {
        ArrayList<Photo> photos = MakerPhotos.write(3);
        MakerLayoutActivity activity = Robolectric.buildActivity(MakerLayoutActivity.class,
                MakerPhotos.intent(MakerLayoutActivity.class, new ArrayList<>(photos.subList(0, 2)))).setup().get();
        // Two of the three written photos are passed in. The wait ends once the layout view exists
        // with one piece per photo.
        MakerPhotos.waitFor(() -> activity.layoutView != null && activity.layoutView.layoutPieces.size() == 2);

        activity.addPhotoItem.findViewById(R.id.tv_add_photo).performClick();
        // The picker is started for a result, since the picked photo has to come back to this
        // activity.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotosSingleSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Request 7: the picked photo is added to the layout's photos.
        assertEquals(7, picker.requestCode);
        assertEquals("add_to_layout", picker.intent.getStringExtra("key_scene"));
    }
}
