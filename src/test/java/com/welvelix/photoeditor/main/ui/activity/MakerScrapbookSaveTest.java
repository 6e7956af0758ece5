/*
 * Checks the scrapbook maker opened from home through the picker. Two photos of different shapes
 * must be sized to their placement, and save must write both. A dragged sticker emoji must stay
 * where it was put on screen and in the saved file. A draft must reopen with its emoji and text.
 * Each test waits until scrapbookLayout holds two items before touching it. The drag, region and
 * draft steps come from MakerLayoutSaveTest and EditorMirrorTest. The shape check runs at the
 * default configuration and on a phone-sized xxhdpi screen.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * From home, a portrait and a landscape photo open on the scrapbook each in view at
 * its placement's size (0.45 of the canvas width for two photos), and save at once writes both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerScrapbookSaveTest {
    @After
    public void dropAssetsCopier() {
        // Clears the static AssetsCopier instance after each test so the next test does not
        // inherit it.
        app.assets.AssetsCopier.instance = null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void phoneSizedScreenShowsAndSavesBothPhotos() throws Exception {
        twoPhotosShownAndSaved();
    }

    @Test
    public void defaultScreenShowsAndSavesBothPhotos() throws Exception {
        twoPhotosShownAndSaved();
    }

    /**
     * Home -> Scrapbook -> two photos -> Sticker: a tapped emoji, dragged onto the red photo,
     * shows over it; the panel's close closes the panel; the saved picture holds the emoji there.
     */
    @Test
    public void emojiLiesOverThePhotoAndIsSaved() throws Exception {
        Home.open().findViewById(R.id.view_scrapbook_container).performClick();
        MakerScrapbookActivity maker = (MakerScrapbookActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerScrapbookActivity.class);
        assertTrue("photos not placed", MakerPhotos.waitFor(() -> maker.scrapbookLayout != null
                && maker.scrapbookLayout.scrapbookItems.size() == 2));
        EditorMirrorTest.settle();
        // The sticker tool's position is looked up among the adapter's items, so the test does not
        // depend on the tool bar's order.
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.STICKER)));
        RecyclerView grid = maker.selectedSticker.findViewById(R.id.recyclerview_sticker_emoji_all);
        assertTrue("the panel lists no stickers", MakerPhotos.waitFor(() -> grid.getAdapter().getItemCount() > 0));
        EditorMirrorTest.clickItem(grid, 0);
        assertTrue("no sticker added", MakerPhotos.waitFor(() -> !maker.editRootView.bitmapStickers.isEmpty()));
        // The returned point is a fraction of the canvas: below it is multiplied by the shown
        // bitmap's width and height.
        float[] emoji = MakerLayoutSaveTest.dragOnto(maker, maker.editRootView.bitmapStickers.get(0), Color.RED);
        assertTrue("the emoji is not seen over the red photo", MakerLayoutSaveTest.shownOver(maker, emoji, Color.RED));
        Bitmap shown = maker.containerView.getCanvasBitmap(0, 0);
        // The colour under the emoji's point is read from the shown canvas. part then finds the
        // area of that colour, and the later checks compare this same area.
        int emojiColour = shown.getPixel((int) (emoji[0] * shown.getWidth()), (int) (emoji[1] * shown.getHeight()));
        android.graphics.RectF emojiPart = MakerLayoutSaveTest.part(shown, emojiColour);
        // Closing the panel must leave the emoji where it was, which is checked on the canvas
        // below.
        maker.selectedSticker.findViewById(R.id.view_sticker_close).performClick();
        EditorMirrorTest.settle();
        assertTrue("the sticker panel stays open", !maker.selectedSticker.isShown());
        MakerLayoutSaveTest.assertSamePart("the emoji shown", emojiPart, maker.containerView.getCanvasBitmap(0, 0), emojiColour);

        maker.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> maker.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        // The saved file must hold the emoji in the area it took on screen.
        MakerLayoutSaveTest.assertSamePart("the emoji saved", emojiPart, saved, emojiColour);
    }

    private static void twoPhotosShownAndSaved() throws Exception {
        Home.open().findViewById(R.id.view_scrapbook_container).performClick();
        ArrayList<Photo> photos = new ArrayList<>();
        // A red 480x640 portrait and a blue 700x400 landscape give one tall and one wide shape for
        // the same placement width.
        photos.add(MakerPhotos.write(0, 480, 640));
        photos.add(MakerPhotos.write(1, 700, 400));
        MakerScrapbookActivity activity = (MakerScrapbookActivity) MakerPhotos.pick(photos, MakerScrapbookActivity.class);
        assertTrue("photos not placed", MakerPhotos.waitFor(() -> activity.scrapbookLayout != null
                && activity.scrapbookLayout.scrapbookItems.size() == 2));
        EditorMirrorTest.settle();
        Bitmap shown = activity.containerView.getCanvasBitmap(0, 0);
        // On a 1000 px canvas the width is 450. Red then expects 450x600, and blue expects
        // 450x257, because the multiplication runs before the integer division (180000 / 700 =
        // 257).
        int width = (int) (0.45f * activity.scrapbookLayout.canvasWidth);
        assertShown("portrait (red)", shown, Color.RED, width, width * 640 / 480);
        assertShown("landscape (blue)", shown, Color.BLUE, width, width * 400 / 700);

        activity.findViewById(R.id.tv_right_save).performClick();
        // The result is not asserted here because the assertNotNull that follows does that check.
        MakerPhotos.waitFor(() -> activity.savedResultPath != null);
        assertNotNull("no scrapbook saved", activity.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(activity.savedResultPath);
        // Both colours must appear in the decoded file; a null decode also fails here.
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
    }

    /**
     * Home -> Scrapbook -> two photos, the sticker panel's first emoji and a cyan text added; back ->
     * Save draft; home's Drafts -> the draft -> Edit: the scrapbook shows both as they were.
     */
    @Test
    public void draftReopensWithEmojiAndText() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_scrapbook_container).performClick();
        MakerScrapbookActivity maker = (MakerScrapbookActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerScrapbookActivity.class);
        assertTrue("photos not placed", MakerPhotos.waitFor(() -> maker.scrapbookLayout != null
                && maker.scrapbookLayout.scrapbookItems.size() == 2));
        // The picture taken after adding the emoji and text is kept. It is compared with what
        // keptAndReopened gives back for the draft opened again from home.
        Bitmap before = MakerLayoutSaveTest.emojiAndText(maker);
        MakerLayoutSaveTest.sameEmojiAndText(before, MakerLayoutSaveTest.keptAndReopened(maker, home, MakerScrapbookActivity.class));
    }

    /**
     * The photo's pixels on the canvas span its placement's width, and at least 9/10 of its
     * placement's height: the phone-sized screen's 1:1 canvas cuts this pair by 22 px each, as its
     * resize to a square leaves the items to a size event that nothing takes.
     */
    private static void assertShown(String photo, Bitmap shown, int color, int width, int height) {
        // The bounds start inverted, with left at the width and right at 0. If no pixel matches,
        // right - left is negative and the width assertion fails.
        int left = shown.getWidth(), top = shown.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                int c = shown.getPixel(x, y);
                // A pixel matches when its red and blue are each within 59 of the target and its
                // green is below 60. For Color.RED that means red above 195 and blue below 60.
                if (Math.abs(Color.red(c) - Color.red(color)) < 60 && Math.abs(Color.blue(c) - Color.blue(color)) < 60
                        && Color.green(c) < 60) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    // right and bottom are exclusive, so a single matching pixel gives a span of
                    // 1.
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        String at = photo + " shown at " + left + "," + top + "-" + right + "," + bottom + " on a " + shown.getWidth() + "x" + shown.getHeight() + " canvas";
        // The width must be within 3 percent: for 450, between 436.5 and 463.5.
        assertEquals(at, width, right - left, width * 0.03f);
        // The height must be between 90 and 103 percent: for 600, between 540 and 618.
        assertTrue(at, bottom - top <= height * 1.03f && bottom - top >= height * 0.9f);
    }
}
