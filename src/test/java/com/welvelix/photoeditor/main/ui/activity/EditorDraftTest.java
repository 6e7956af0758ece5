/*
 * Runs the draft feature across several screens. An edit gets a frame confirm, an emoji sticker
 * and a half-opaque cyan text, then leaves by the back arrow and is saved as a draft. Home, the
 * draft list, the draft preview and a reopened editor are each built from the intent the screen
 * before started. The reopened edit is checked by the text's place in photo pixels, by colour
 * counts in the rendered layer and the saved picture, and by the sticker's box as fractions of the
 * photo. Drafts are folders in the DRAFT data dir; saveDraftOnBack waits for exactly one folder
 * with a thumbnail and a new name. Deleting, adding, resaving and a folder with an empty json are
 * covered too.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.assets.PathHelper;
import app.photoeditor.sticker.BrushStickerView;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * An edit left through the editor's back arrow is saved as a draft; the draft list (home's Drafts entry)
 * lists it, its preview reopens it in the editor with its text where it lay on the photo and in the colour and opacity it was given,
 * and its emoji sticker at the size and place it had,
 * and the preview's delete removes it; a new draft saved after that is listed once, and once again when it is reopened and saved under a new folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorDraftTest {
    /** The sticker panel's first emoji, a blue disc. */
    private static final int DISC = 0xFF6692FF;

    @Test
    @Config(qualifiers = "w360dp-h760dp-hdpi")
    public void savedDraftIsListedReopenedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A white photo lets near() treat each pixel as laid over white, so the text and disc
        // colours are measured against a known background.
        Bitmap portrait = Bitmap.createBitmap(720, 1080, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.WHITE);
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(portrait);
        // The frame panel fits the photo above itself; its tick gives the photo the whole container back.
        EditorMirrorTest.clickItem(editor.mainToolBarView, 4);
        EditorMirrorTest.settle();
        editor.findViewById(R.id.iv_frame_mode_item_confirm).performClick();
        // The sticker panel's first emoji (a blue disc) is added, dragged to half across and three tenths down, and the panel closed.
        EditorMirrorTest.clickItem(editor.mainToolBarView, 2);
        // The sticker panel's view comes from toolBarItems index 2, the item just clicked.
        StickerModelItem stickers = (StickerModelItem) editor.toolBarItems.get(2).view;
        EditorMirrorTest.clickItem(stickers.findViewById(R.id.recyclerview_sticker_emoji_all), 0);
        // The sticker is added after the click returns, so the test polls until a bitmap sticker
        // exists.
        assertTrue("no sticker added", MakerPhotos.waitFor(() -> !editor.editRootView.bitmapStickers.isEmpty()));
        // dstPoints holds the photo's corners on screen: [0],[1] top-left, [2] top-right x, [7]
        // bottom-left y; width is [2]-[0], height [7]-[1].
        float[] photo = editor.editItemView.dstPoints;
        BrushStickerView sticker = editor.editRootView.bitmapStickers.get(0);
        // The sticker's centre is moved to half across and 0.3 down; e.g. a photo from (60,100) to
        // (360,550) gives target (210, 235).
        sticker.moveBy(photo[0] + 0.5f * (photo[2] - photo[0]) - sticker.mappedPoints[8], photo[1] + 0.3f * (photo[7] - photo[1]) - sticker.mappedPoints[9]);
        stickers.findViewById(R.id.view_sticker_close).performClick();
        // The disc is boxed with the panel closed, as fractions of the photo, for comparison with
        // the saved picture later.
        float[] disc = boxNear(EditorTextToolTest.render(editor.editRootView), DISC, editor.editItemView.dstPoints);
        assertTrue("the sticker is not drawn at its size", disc[2] - disc[0] > 0.3f);
        // The text takes the colour list's cyan (#00bcd4, shown after the input) and half opacity.
        editor.fontPanel.inputEditText.setText("Hello");
        editor.fontPanel.textInputFinish.performClick();
        // Colour position 34 is fixed, so the test depends on the colour list's order.
        EditorMirrorTest.clickItem(editor.fontPanel.textColorRecycler, 34);
        editor.fontPanel.transparencySeekBar.setProgress(50);
        // null because "Hello" is already added; no list is open yet, so nothing waits on one.
        saveDraftOnBack(editor, null, null);
        // The drafts dir is kept so the draft's folder can be checked gone after deletion.
        File drafts = PathHelper.getDataDir(AssetsDirDataType.DRAFT);
        assertTrue(editor.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.bottom_draft_container).performClick();
        // The list is built from the intent home's Drafts tap started, as the app would launch it.
        DraftListActivity list = Robolectric.buildActivity(DraftListActivity.class,
                started(app, DraftListActivity.class)).setup().get();
        assertTrue("draft not listed", StoreServer.await(() -> list.draftItems.size() == 1));
        // The listed name is the draft's folder name, used later to check deletion.
        String draftId = list.draftItems.get(0).name;

        list.draftRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // toPreview is kept so the preview's result can be delivered to the list against it.
        Intent toPreview = started(app, EditDraftActivity.class);
        EditDraftActivity preview = Robolectric.buildActivity(EditDraftActivity.class, toPreview).setup().visible().get();
        assertTrue("draft not loaded", StoreServer.await(() -> preview.draftItem != null));

        preview.editButton.performClick();
        MakerEditActivity reopened = Robolectric.buildActivity(MakerEditActivity.class,
                started(app, MakerEditActivity.class)).setup().get();
        // Shutting the editor's executor and awaiting it lets the draft restore finish, and idling
        // then runs the main-thread work it posted.
        reopened.executor.shutdown();
        reopened.executor.awaitTermination(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, reopened.editRootView.textStickers.size());
        assertEquals("Hello", reopened.editRootView.textStickers.get(0).textContent);
        // The text is back where it was on the photo.
        float[] at = onPhoto(reopened);
        // 0.2 and 0.7 are the fractions where saveDraftOnBack dragged the text, here checked in
        // photo pixels within 3.
        assertEquals(0.2f * reopened.getCurrentBitmap().getWidth(), at[0], 3);
        assertEquals(0.7f * reopened.getCurrentBitmap().getHeight(), at[1], 3);
        // The editor's text layer and the saved picture show it half-opaque cyan over white, nowhere cyan at full strength.
        Bitmap shown = EditorTextToolTest.render(reopened.editRootView);
        reopened.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> reopened.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(reopened.savedResultPath);
        for (Bitmap picture : new Bitmap[]{shown, saved}) {
            // 0xFF80DEEA is cyan 00BCD4 at about half alpha over white: each channel lands halfway
            // to 255; more than 10 such pixels, none at full cyan.
            assertTrue("no half-opaque cyan text", pixelsNear(picture, 0xFF80DEEA) > 10);
            assertEquals(0, pixelsNear(picture, 0xFF00BCD4));
        }
        // The sticker is saved at the size and place where it lay on the photo before the draft.
        float[] savedDisc = boxNear(saved, DISC, new float[]{0, 0, saved.getWidth(), 0, 0, 0, 0, saved.getHeight()});
        for (int i = 0; i < 4; i++) {
            // Each box edge must match the pre-draft fraction within 0.01 of the photo.
            assertEquals(disc[i], savedDisc[i], 0.01f);
        }

        preview.deleteButton.performClick();
        // Idling lets the confirmation dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("DeleteSelectedDraftDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The preview finishes once the delete is done, so the folder check follows this wait.
        assertTrue("preview not closed", StoreServer.await(preview::isFinishing));
        assertFalse(new File(drafts, draftId).exists());
        // The preview's result is handed to the list by hand; handling it must empty the list.
        shadowOf(list).receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue(list.draftItems.isEmpty());

        // "Add a new draft" opens the picker for a new edit, and its guide is not shown again.
        list.addDraftButton.performClick();
        Intent toPicker = started(app, PhotosSelectorActivity.class);
        // The picker must be started for an EDIT, read from its "startup_type" extra.
        assertEquals(StartType.EDIT, toPicker.getSerializableExtra("startup_type"));
        assertEquals(View.GONE, list.addDraftText.getVisibility());

        // The new draft (edit, back, Save draft) is listed once, though the deleted one was the last tapped.
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class, toPicker).setup().get();
        // One written photo is picked; launchNextScene starts the editor, which openedEditor
        // builds from that start.
        picker.addSelectedPhoto(MakerPhotos.write(1).get(0));
        picker.launchNextScene();
        // Passing the list makes saveDraftOnBack also wait until the list shows the new folder.
        String added = saveDraftOnBack(openedEditor(app), "New", list);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(added, list.adapter.items.get(0).name);
        assertEquals(View.VISIBLE, list.draftRecycler.getVisibility());

        // Reopened from its row and saved again, it keeps one row, under its new folder.
        list.draftRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditDraftActivity again = Robolectric.buildActivity(EditDraftActivity.class, started(app, EditDraftActivity.class)).setup().visible().get();
        assertTrue("draft not loaded", StoreServer.await(() -> again.draftItem != null));
        again.editButton.performClick();
        String resaved = saveDraftOnBack(openedEditor(app), "Again", list);
        // Resaving writes under a new folder name, and the list still holds one row, now that
        // name.
        assertNotEquals(added, resaved);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(resaved, list.adapter.items.get(0).name);
    }

    /** A draft whose save was cut off before its json was written (the file empty) still lists, and does not stop the list. */
    @Test
    public void draftLeftEmptyIsListed() throws Exception {
        MainActivity home = Home.open();
        // A folder named "cut" gets base_images, an empty json and a 40 x 40 PNG thumb, like a
        // save cut off before its json was written.
        File cut = new File(PathHelper.getDataDir(AssetsDirDataType.DRAFT), "cut");
        // mkdirs and createNewFile must both succeed; createNewFile returns false if the file
        // already exists.
        assertTrue(new File(cut, "base_images").mkdirs() && new File(cut, "draftId_cut.json").createNewFile());
        try (FileOutputStream out = new FileOutputStream(new File(cut, "draft_thumb.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.findViewById(R.id.bottom_draft_container).performClick();
        DraftListActivity list = Robolectric.buildActivity(DraftListActivity.class,
                started(RuntimeEnvironment.getApplication(), DraftListActivity.class)).setup().get();
        // The list must still load and hold the one folder despite the empty json.
        assertTrue("draft not listed", StoreServer.await(() -> list.draftItems.size() == 1));
    }

    private static MakerEditActivity openedEditor(Application app) throws Exception {
        // The editor is built from the next start of MakerEditActivity, then its executor is
        // drained like the reopened editor's above.
        MakerEditActivity editor = Robolectric.buildActivity(MakerEditActivity.class, started(app, MakerEditActivity.class)).setup().get();
        editor.executor.shutdown();
        editor.executor.awaitTermination(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return editor;
    }

    /** Adds a text (unless null: added already), leaves by the title bar's back arrow (as the system back) and answers Save draft; the saved folder's name, once the list (if open) shows it. */
    private static String saveDraftOnBack(MakerEditActivity editor, String text, DraftListActivity list) throws Exception {
        if (text != null) {
            editor.fontPanel.inputEditText.setText(text);
            editor.fontPanel.textInputFinish.performClick();
        }
        // Idling lets the new text be added and laid out before its position is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The text is dragged to a fifth across and seven tenths down the photo.
        float[] photo = editor.editItemView.dstPoints;
        float[] at = onPhoto(editor);
        // The text moves by the gap between the target fraction and its current fraction, times
        // the shown photo size; e.g. at 0.5 across on a photo 400 px wide, dx = (0.2 - 0.5) x 400
        // = -120.
        editor.editRootView.textStickers.get(editor.editRootView.textStickers.size() - 1)
                .moveBy((0.2f - at[0] / editor.getCurrentBitmap().getWidth()) * (photo[2] - photo[0]),
                        (0.7f - at[1] / editor.getCurrentBitmap().getHeight()) * (photo[7] - photo[1]));
        // The back arrow raises the exit dialog, found by its tag next.
        editor.findViewById(R.id.iv_left_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialogFragment");
        // The folder names before saving let the wait below tell the new draft's folder from older
        // ones.
        String before = Arrays.toString(PathHelper.getDataDir(AssetsDirDataType.DRAFT).list());
        // The dialog's tv_cancel button is the one pressed to save the draft.
        exit.getView().findViewById(R.id.tv_cancel).performClick();
        // A one-slot array lets the polling lambda hand out the listing it read.
        File[][] saved = new File[1][];
        // The wait needs exactly one folder with its thumb, a name absent before, DraftExecutor's
        // draftId cleared and, if a list is given, a list entry with that name.
        assertTrue("no draft written", StoreServer.await(() -> {
            saved[0] = PathHelper.getDataDir(AssetsDirDataType.DRAFT).listFiles();
            return saved[0] != null && saved[0].length == 1 && new File(saved[0][0], "draft_thumb.png").exists()
                    && !before.contains(saved[0][0].getName())
                    && draft.storage.DraftExecutor.getInstance().draftId == null
                    && (list == null || list.draftItems.stream().anyMatch(item -> item.name.equals(saved[0][0].getName())));
        }));
        // The single folder's name is the draft that was just saved.
        return saved[0][0].getName();
    }

    /** The centre of the last text on the photo, in the photo's pixels. */
    private static float[] onPhoto(MakerEditActivity editor) {
        float[] photo = editor.editItemView.dstPoints;
        float[] text = editor.editRootView.textStickers.get(editor.editRootView.textStickers.size() - 1).mappedPoints;
        // Screen position becomes photo pixels by its fraction of the shown photo times the bitmap
        // size; e.g. a photo shown 100..500 across, text at 200 and a bitmap 720 wide give 180.
        return new float[]{(text[8] - photo[0]) / (photo[2] - photo[0]) * editor.getCurrentBitmap().getWidth(),
                (text[9] - photo[1]) / (photo[7] - photo[1]) * editor.getCurrentBitmap().getHeight()};
    }

    /** How many pixels of the picture, laid over white, lie within 15 of the colour in each channel. */
    static int pixelsNear(Bitmap picture, int colour) {
        // Every pixel is read with getPixel, so the cost grows with the picture's area.
        int near = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (near(picture.getPixel(x, y), colour)) {
                    near++;
                }
            }
        }
        return near;
    }

    /** The left, top, right and bottom of the pixels near the colour, as fractions of the photo whose corners (as dstPoints) are given. */
    static float[] boxNear(Bitmap picture, int colour, float[] photo) {
        // The box starts inverted, left and top at 1 and right and bottom at 0, so the first match
        // sets all four; with no match it stays inverted.
        float[] box = {1, 1, 0, 0};
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (near(picture.getPixel(x, y), colour)) {
                    // Fractions fall outside 0..1 for matching pixels outside the photo's corners.
                    float across = (x - photo[0]) / (photo[2] - photo[0]);
                    float down = (y - photo[1]) / (photo[7] - photo[1]);
                    box = new float[]{Math.min(box[0], across), Math.min(box[1], down), Math.max(box[2], across), Math.max(box[3], down)};
                }
            }
        }
        return box;
    }

    /** Whether the pixel, laid over white, lies within 15 of the colour in each channel. */
    private static boolean near(int c, int colour) {
        // Each channel is laid over white as channel x alpha / 255 + (255 - alpha); e.g. 00BCD4 at
        // alpha 128 gives 127, 221, 233, within 15 of 80DEEA.
        int white = 255 - Color.alpha(c);
        return Math.abs(Color.red(c) * Color.alpha(c) / 255 + white - Color.red(colour)) <= 15
                && Math.abs(Color.green(c) * Color.alpha(c) / 255 + white - Color.green(colour)) <= 15
                && Math.abs(Color.blue(c) * Color.alpha(c) / 255 + white - Color.blue(colour)) <= 15;
    }

    /** The next screen of the program that the class names (other intents, e.g. implicit ones, are passed over). */
    static Intent started(Application app, Class<? extends Activity> expected) {
        // The app's start queue is drained in order; intents passed over are consumed, and an
        // AssertionError is thrown if none names the class.
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("no start of " + expected.getSimpleName());
    }
}
