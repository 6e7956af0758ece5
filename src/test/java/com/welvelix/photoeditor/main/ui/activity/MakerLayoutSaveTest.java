/*
 * Drives the layout collage maker end to end on Robolectric with native graphics. Each test opens
 * home, follows an entry to the maker with photos from MakerPhotos.write, then acts on the maker's
 * own views and fields. Loading, layout changes and saving finish after the call that starts them,
 * so every step that depends on them waits through MakerPhotos.waitFor or by idling the main
 * looper. Results are checked by rendering views or reading the saved file and scanning its pixels
 * for the red, blue, green and yellow regions the photos show, using MakerLayoutStyleTest.bounds
 * and near. The package-visible static helpers (dragOnto, part, assertSamePart, emojiAndText,
 * keptAndReopened, sameEmojiAndText) are written so other tests of EditToolBarActivity subclasses
 * can reuse them.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.adapter.CollageLayoutAdapter;
import app.adapter.LayoutClickListener;
import app.photoeditor.sticker.TextSticker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Home -> Layout -> two photos: the layout bar and "more layouts" change the layout, and save writes the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerLayoutSaveTest {
    /** The sticker panel's first emoji, a blue disc, and the colour list's cyan. */
    private static final int DISC = 0xFF6692FF, CYAN = 0xFF00BCD4;

    /** The next test's program starts in a new files folder: its asset copier makes "data" there (once a process, as on a phone). */
    @After
    public void dropAssetsCopier() {
        // Runs after every test, including failed ones, so a test never inherits the previous
        // test's copier through this static field.
        app.assets.AssetsCopier.instance = null;
    }

    @Test
    public void layoutChangedFromBarAndMoreLayoutsThenSaved() throws Exception {
        // Tapping the Layout container starts the picker flow; MakerPhotos.pick is given the two
        // written photos and the expected maker class, and returns the maker that opens.
        MainActivity home = Home.open();
        home.findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        // The bar's view holders exist only once its adapter has bound, so the wait also requires
        // the second item and both layout pieces before any click.
        RecyclerView bar = maker.layoutItem.recyclerView;
        assertTrue("no layout bar", MakerPhotos.waitFor(() -> bar.findViewHolderForAdapterPosition(1) != null
                && maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2));

        // The space drawn first (8 px, the slider at 13); the slider is moved a step off it.
        int space = space(maker);
        // Moving the slider off its first value first means the resets checked by backAtFirst
        // prove something: without this step they would pass even if a layout change left the
        // slider alone.
        stepsOn(maker);

        // The layout bar: the second layout is applied, then the third at once; each time the
        // sliders and the drawn space are back at the first ones.
        bar.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The new layout is applied after the click returns, so the test waits until
        // selectedLayout is set before comparing its id with the bar's second layout.
        MakerPhotos.waitFor(() -> maker.selectedLayout != null);
        assertEquals(maker.layoutItem.adapter.layouts.get(1).getId(), maker.selectedLayout.getId());
        backAtFirst(maker, space);
        // The third item may bind only after the second layout is applied, so its holder is waited
        // for rather than read at once.
        assertTrue("no third layout", MakerPhotos.waitFor(() -> bar.findViewHolderForAdapterPosition(2) != null));
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        backAtFirst(maker, space);
        // Stepped off again so the reset after More layouts is tested in the same way.
        stepsOn(maker);

        // More layouts: the fourth one is picked there and comes back to the maker.
        maker.layoutItem.findViewById(R.id.ll_show_more_layouts).performClick();
        // peek reads the started intent without taking it off the queue; it is kept so the result
        // can be delivered against the same request below.
        Intent toMore = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ShowMoreLayoutsActivity more = (ShowMoreLayoutsActivity) Home.follow(ShowMoreLayoutsActivity.class);
        assertTrue("no layouts listed", MakerPhotos.waitFor(() -> more.layoutsRecyclerView.findViewHolderForAdapterPosition(3) != null));
        // Read before the click, because the click finishes the more-layouts screen.
        LayoutLayout picked = more.adapter.layouts.get(3);
        more.layoutsRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(more.isFinishing());
        // A finished activity's result is not routed back by itself here; receiveResult gives the
        // maker the request intent with the code and data that more set, which runs the maker's
        // result handling.
        shadowOf(maker).receiveResult(toMore, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        // The wait's own return is not checked; the two assertions after it report the ids when
        // the pick did not arrive.
        MakerPhotos.waitFor(() -> picked.getId().equals(maker.selectedLayout.getId()));
        assertEquals(picked.getId(), maker.selectedLayout.getId());
        assertEquals(picked.getId(), maker.layoutView.layoutLayout.getId());
        backAtFirst(maker, space);
        stepsOn(maker);

        // Saving before every piece has its drawable could write a collage missing a photo, so all
        // pieces must be loaded first.
        MakerPhotos.waitFor(() -> maker.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null));
        maker.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> maker.savedResultPath != null);
        assertNotNull("no collage saved", maker.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
        // With no ratio chosen the saved width and height must be exactly equal.
        assertEquals("no ratio was chosen: the default 1:1 is square", saved.getWidth(), saved.getHeight());
    }

    /**
     * Home -> Layout -> three photos; ratio 4:5, border and corner chosen; Add (its entries shown
     * with their words) -> "add photo" -> a fourth: the four are saved, at 4:5, spaced and rounded.
     */
    @Test
    public void addedPhotoJoinsTheCollage() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_layout_container).performClick();
        // Four photos are written but only the first three go to the picker; the fourth is kept
        // for the add-photo picker later in the test.
        ArrayList<Photo> photos = MakerPhotos.write(4);
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(new ArrayList<>(photos.subList(0, 3)), MakerLayoutActivity.class);
        assertTrue("no collage", MakerPhotos.waitFor(() -> maker.layoutView != null && maker.layoutView.layoutPieces.size() == 3));

        // The layout tool's ratio tab: 4:5; its border tab shows space 13 (0.6 px a step: the
        // drawn 8) and corner 16, and a step moves on from there.
        RecyclerView tabs = maker.findViewById(R.id.recycler_view_layout_group);
        // Tab 1 opens the ratio row; the 4:5 position is looked up in ratioList so the test does
        // not depend on the order of ratios.
        EditorMirrorTest.clickItem(tabs, 1);
        EditorMirrorTest.clickItem(maker.findViewById(R.id.recyclerview_ratio), maker.ratioItem.ratioList.indexOf(RatioType.RATIO_INS_4_5));
        EditorMirrorTest.clickItem(tabs, 2);
        assertEquals(13, maker.borderController.innerSeekBar.getProgress());
        assertEquals(16, maker.borderController.roundSeekBar.getProgress());
        // Checks that one step from the default 13 widens the drawn space by 0 to 3 px.
        stepsOn(maker);
        // Space 25, corner 80.
        maker.borderController.innerSeekBar.setProgress(25);
        maker.borderController.roundSeekBar.setProgress(80);

        // The tool bar's Add: its two entries show with a size and a word.
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.ADD)));
        // A positive width shows the float entry has been laid out; before that the size checks
        // below would see zero.
        MakerPhotos.waitFor(() -> maker.findViewById(R.id.tv_add_photo_float).getWidth() > 0);
        for (int id : new int[] {R.id.tv_add_photo, R.id.tv_add_photo_float}) {
            TextView entry = maker.findViewById(id);
            Rect rect = new Rect();
            // More than 40 px each way rules out an entry that is visible but collapsed; the
            // compound drawables come as left, top, right, bottom, so index 1 is the icon above
            // the word.
            assertTrue(entry + " does not show", entry.isShown() && entry.getGlobalVisibleRect(rect) && rect.width() > 40 && rect.height() > 40);
            assertTrue(entry.getText().length() > 0 && entry.getCompoundDrawables()[1] != null);
        }
        maker.findViewById(R.id.tv_add_photo).performClick();
        // This takes the picker request off the queue; its intent both builds the picker and,
        // below, routes the picker's result back to the maker.
        ShadowActivity.IntentForResult toPicker = shadowOf(maker).getNextStartedActivityForResult();
        PhotosSingleSelectorActivity picker = Robolectric.buildActivity(PhotosSingleSelectorActivity.class, toPicker.intent).setup().get();
        // The fourth photo is put straight into mSelectedPhotos instead of tapped in the grid;
        // onDonePressed then runs, and its result code and intent are handed to the maker.
        picker.mSelectedPhotos.add(photos.get(3));
        picker.onDonePressed(false);
        shadowOf(maker).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The photo has joined only when there are four pieces and every one has its drawable.
        assertTrue("the photo did not join", MakerPhotos.waitFor(() -> maker.layoutView.layoutPieces.size() == 4
                && maker.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null)));
        // The sliders still show 25 and 80, and a step moves on from there.
        assertEquals(25, maker.borderController.innerSeekBar.getProgress());
        assertEquals(80, maker.borderController.roundSeekBar.getProgress());
        // A step from 25 must still move the space by 0 to 3 px, so the added photo did not reset
        // the border.
        stepsOn(maker);

        maker.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> maker.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        // One colour for each of the four photos; shows samples every fourth pixel, which is
        // enough for whole photo regions.
        for (int colour : new int[] {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW}) {
            assertTrue("saved picture lacks " + Integer.toHexString(colour), shows(saved, colour));
        }
        Rect red = MakerLayoutStyleTest.bounds(saved, Color.RED), blue = MakerLayoutStyleTest.bounds(saved, Color.BLUE);
        // 4:5 makes height over width 1.25; 0.03 allows for the rounding of the pixel size.
        assertEquals("the 4:5 ratio was lost", 5 / 4f, saved.getHeight() / (float) saved.getWidth(), 0.03f);
        // Space 26 leaves 86 px between the rows here; corner 80 clears the red photo's corner
        // 20 px in (16 does not).
        assertTrue("the space was lost: " + red + " " + blue, blue.top - red.bottom > 80);
        assertTrue("the corner was lost", !MakerLayoutStyleTest.near(saved.getPixel(red.left + 20, red.top + 20), Color.RED));
    }

    /**
     * Home -> Layout -> two photos -> Sticker: a tapped emoji, dragged onto the red photo, shows
     * over it; the panel's close closes the panel; a text dragged onto the blue photo shows over
     * it; the saved picture holds both at their places.
     */
    @Test
    public void emojiAndTextLieOverThePhotosAndAreSaved() throws Exception {
        Home.open().findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        // The drawables are waited for as well, because dragOnto finds the photos by their colour
        // in the drawn canvas.
        assertTrue("no collage", MakerPhotos.waitFor(() -> maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2
                && maker.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null)));
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.STICKER)));
        // selectedSticker is the open sticker panel; its emoji grid fills after it opens, hence
        // the wait on the item count.
        RecyclerView grid = maker.selectedSticker.findViewById(R.id.recyclerview_sticker_emoji_all);
        assertTrue("the panel lists no stickers", MakerPhotos.waitFor(() -> grid.getAdapter().getItemCount() > 0));
        EditorMirrorTest.clickItem(grid, 0);
        assertTrue("no sticker added", MakerPhotos.waitFor(() -> !maker.editRootView.bitmapStickers.isEmpty()));
        // The drop point comes back as fractions of the canvas so it can be compared later on a
        // picture of another size.
        float[] emoji = dragOnto(maker, maker.editRootView.bitmapStickers.get(0), Color.RED);
        assertTrue("the emoji is not seen over the red photo", shownOver(maker, emoji, Color.RED));
        Bitmap shown = maker.containerView.getCanvasBitmap(0, 0);
        // The colour under the drop point is taken as the emoji's own colour, and part then finds
        // its region as fractions of the canvas.
        int emojiColour = shown.getPixel((int) (emoji[0] * shown.getWidth()), (int) (emoji[1] * shown.getHeight()));
        RectF emojiPart = part(shown, emojiColour);
        // The panel's close gives the canvas its room back: the emoji covers the same part of it.
        maker.selectedSticker.findViewById(R.id.view_sticker_close).performClick();
        EditorMirrorTest.settle();
        assertTrue("the sticker panel stays open", !maker.selectedSticker.isShown());
        // Because the region is compared in fractions, the emoji must cover the same part of the
        // canvas after the panel's close gives the canvas more room.
        assertSamePart("the emoji shown", emojiPart, maker.containerView.getCanvasBitmap(0, 0), emojiColour);

        // The text tool: a typed text, dragged onto the blue photo, shows over it.
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.TEXT)));
        // Text is typed straight into the field and confirmed; idling the main looper lets the
        // text sticker be created before textStickers.get(0) reads it.
        maker.selectedText.inputEditText.setText("Hello");
        maker.selectedText.textInputFinish.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        float[] hello = dragOnto(maker, maker.editRootView.textStickers.get(0), Color.BLUE);
        assertTrue("the text is not seen over the blue photo", shownOver(maker, hello, Color.BLUE));

        maker.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> maker.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        assertSamePart("the emoji saved", emojiPart, saved, emojiColour);
        // More than 10 pixels that are not blue around the text's drop point in the saved file
        // show the text was written there.
        assertTrue("the saved picture lacks the text", otherPixelsAround(saved, hello, Color.BLUE) > 10);
    }

    /** Ratio 4:5 on the default screen: the collage sits in the middle of the edit area, as wide on the left as on the right. */
    @Test
    public void collageOf4To5IsCentred() throws Exception {
        Home.open().findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        assertTrue("no collage", MakerPhotos.waitFor(() -> maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2));
        EditorMirrorTest.clickItem(maker.findViewById(R.id.recycler_view_layout_group), 1);
        EditorMirrorTest.clickItem(maker.findViewById(R.id.recyclerview_ratio), maker.ratioItem.ratioList.indexOf(RatioType.RATIO_INS_4_5));
        EditorMirrorTest.settle();
        // The whole edit area is rendered, and the union of the red and blue bounds is taken as
        // the collage's extent in it.
        Bitmap area = EditorTextToolTest.render(maker.mainContainer);
        Rect red = MakerLayoutStyleTest.bounds(area, Color.RED), blue = MakerLayoutStyleTest.bounds(area, Color.BLUE);
        red.union(blue);
        // The left and right margins must match within 3 px, and the top and bottom margins
        // likewise below.
        assertEquals("the collage " + red + " in " + area.getWidth() + " px", red.left, area.getWidth() - red.right, 3);
        assertEquals("the collage " + red + " in " + area.getHeight() + " px", red.top, area.getHeight() - red.bottom, 3);
    }

    /**
     * The sticker dragged, as a finger would, onto the middle of the photo of that colour as the
     * canvas shows it; where it lies, as parts of the canvas's width and height.
     */
    static float[] dragOnto(EditToolBarActivity maker, app.photoeditor.sticker.StickerView sticker, int colour) {
        Bitmap shown = maker.containerView.getCanvasBitmap(0, 0);
        Rect photo = MakerLayoutStyleTest.bounds(shown, colour);
        // mappedPoints[8] and [9] are taken as the sticker's point to move; moveBy shifts it by
        // the difference, e.g. a photo centre at x 300 and the point at x 120 moves the sticker
        // 180 px right.
        sticker.moveBy(photo.exactCenterX() - sticker.mappedPoints[8], photo.exactCenterY() - sticker.mappedPoints[9]);
        // Idling lets the move be drawn before a caller reads the canvas again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // For example, a centre at x 300 on a 1000 px wide canvas gives 0.3.
        return new float[] {photo.exactCenterX() / shown.getWidth(), photo.exactCenterY() / shown.getHeight()};
    }

    /** The canvas, as drawn on screen, shows something other than the photo's colour where the sticker lies. */
    static boolean shownOver(EditToolBarActivity maker, float[] at, int colour) {
        // More than 10 differing pixels counts as the sticker being seen; a few blended edge
        // pixels stay below that.
        return otherPixelsAround(maker.containerView.getCanvasBitmap(0, 0), at, colour) > 10;
    }

    /** Where that colour lies in the picture (to a small tolerance, past the blends of photo and space), as parts of its width and height. */
    static RectF part(Bitmap picture, int colour) {
        // Stays empty (all zero) when no pixel matches; on an empty RectF, union sets it to the
        // first pixel's box, and later unions only grow it.
        RectF part = new RectF();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int c = picture.getPixel(x, y);
                // The summed channel difference must be under 24, stricter than near's 40 per
                // channel, so blends with the space mostly fall outside; e.g. (255,10,5) against
                // red gives 15 and counts.
                if (Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour)) + Math.abs(Color.blue(c) - Color.blue(colour)) < 24) {
                    // Each match adds its one-pixel box in fractions, e.g. x 50 in a 200 px
                    // picture adds 0.25 to 0.255 across.
                    part.union(x / (float) picture.getWidth(), y / (float) picture.getHeight(), (x + 1f) / picture.getWidth(), (y + 1f) / picture.getHeight());
                }
            }
        }
        return part;
    }

    /** That colour lies over the same part of the picture as where it was dropped (the collage resized or saved at another size). */
    static void assertSamePart(String what, RectF dropped, Bitmap picture, int colour) {
        // The four edge differences are summed, so all edges together may be off by less than
        // 0.05, about five percent of the picture.
        RectF part = part(picture, colour);
        assertTrue(what + " lies at " + part + ", dropped at " + dropped, Math.abs(part.left - dropped.left) + Math.abs(part.top - dropped.top)
                + Math.abs(part.right - dropped.right) + Math.abs(part.bottom - dropped.bottom) < 0.05f);
    }

    /** Pixels of another colour than the photo's in a box a tenth of the picture wide around at. */
    static int otherPixelsAround(Bitmap picture, float[] at, int colour) {
        // half is a twentieth of the width, so the box is a tenth of the width on each side: 100
        // by 100 px on a 1000 px wide picture. The box is not clipped, so at must lie at least
        // half from each edge or getPixel throws.
        int half = picture.getWidth() / 20, count = 0;
        int cx = (int) (at[0] * picture.getWidth()), cy = (int) (at[1] * picture.getHeight());
        for (int x = cx - half; x < cx + half; x++) {
            for (int y = cy - half; y < cy + half; y++) {
                // Each pixel not within near's tolerance of the photo colour counts once.
                count += MakerLayoutStyleTest.near(picture.getPixel(x, y), colour) ? 0 : 1;
            }
        }
        return count;
    }

    /** A step on the space slider widens the space drawn between the photos by a pixel or two. */
    private static void stepsOn(MakerLayoutActivity maker) {
        int space = space(maker);
        maker.borderController.innerSeekBar.setProgress(maker.borderController.innerSeekBar.getProgress() + 1);
        // The space may stay the same or widen by up to 3 px; a shrink or a larger jump fails,
        // with both values in the message.
        assertTrue("the space jumped from " + space + " to " + space(maker), space(maker) >= space && space(maker) <= space + 3);
    }

    /** The sliders read space 13 and corner 16, and the space drawn is the given one. */
    private static void backAtFirst(MakerLayoutActivity maker, int space) {
        assertEquals(13, maker.borderController.innerSeekBar.getProgress());
        assertEquals(16, maker.borderController.roundSeekBar.getProgress());
        // One pixel of tolerance allows for rounding in the drawn space.
        assertEquals("the space drawn", space, space(maker), 1);
    }

    /**
     * The space between the red and the blue photo as the collage is drawn on screen, across
     * their common edge on the line through the middle of both (the edge may be slanted).
     */
    private static int space(MakerLayoutActivity maker) {
        // The layout view alone is rendered so only the photos and the space between them are
        // measured.
        Bitmap drawn = EditorTextToolTest.render(maker.layoutView);
        Rect red = MakerLayoutStyleTest.bounds(drawn, Color.RED), blue = MakerLayoutStyleTest.bounds(drawn, Color.BLUE);
        // Stacked photos, whose centres differ more in y, are cut by a one-pixel column through
        // the midpoint of the centres, side-by-side photos by a row; e.g. red centre (100,50) and
        // blue (100,150) take the column at x 100.
        drawn = Math.abs(red.centerY() - blue.centerY()) > Math.abs(red.centerX() - blue.centerX())
                ? Bitmap.createBitmap(drawn, (red.centerX() + blue.centerX()) / 2, 0, 1, drawn.getHeight())
                : Bitmap.createBitmap(drawn, 0, (red.centerY() + blue.centerY()) / 2, drawn.getWidth(), 1);
        // Measuring again on the one-pixel slice gives the gap on that line only, so a slanted
        // edge does not shrink the result to the bounding boxes' overlap.
        red = MakerLayoutStyleTest.bounds(drawn, Color.RED);
        blue = MakerLayoutStyleTest.bounds(drawn, Color.BLUE);
        // Across the gap only one of the four differences is positive and the others are negative,
        // so the largest is the space; e.g. red bottom 90 and blue top 98 give 8.
        return Math.max(Math.max(blue.top - red.bottom, red.top - blue.bottom), Math.max(blue.left - red.right, red.left - blue.right));
    }

    private static boolean shows(Bitmap bitmap, int colour) {
        // Stops at the first pixel within 40 of the colour in each channel; a region narrower than
        // 4 px can fall between the sampled pixels.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                int c = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(c) - Color.red(colour)) < 40 && Math.abs(Color.green(c) - Color.green(colour)) < 40
                        && Math.abs(Color.blue(c) - Color.blue(colour)) < 40) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Home -> "+" -> all layouts: the layout tapped there opens in the maker with the photos it asks for. */
    @Test
    public void allLayoutsPickOpensThatLayout() throws Exception {
        MainActivity home = Home.open();
        // The more button opens the start-edit screen, whose all-layouts entry opens the layout
        // browser followed below.
        home.findViewById(R.id.iv_more_func).performClick();
        Activity start = Home.follow(StartEditActivity.class);
        start.findViewById(R.id.iv_all_layout).performClick();
        StartEditAllLayoutActivity all = (StartEditAllLayoutActivity) Home.follow(StartEditAllLayoutActivity.class);
        // The tab "2" shows the layouts for two photos.
        RecyclerView tabs = all.findViewById(R.id.rtl_layout_tabs);
        assertTrue("no tabs", MakerPhotos.waitFor(() -> tabs.findViewHolderForAdapterPosition(2) != null));
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        ViewPager pager = all.findViewById(R.id.vp_layout_content);
        // A one-element array lets the lambda record the list it found, since a lambda can capture
        // only effectively final locals.
        RecyclerView[] page = new RecyclerView[1];
        assertTrue("no layouts listed", MakerPhotos.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_layout_content);
                // The pager keeps several pages as children; the one whose adapter's listener has
                // position 2 is taken as the page for the tab just clicked.
                if (((LayoutClickListener) ((CollageLayoutAdapter) list.getAdapter()).listener).position == 2) {
                    page[0] = list;
                }
            }
            return page[0] != null && page[0].findViewHolderForAdapterPosition(2) != null;
        }));
        // Read before the click, which leaves this screen.
        LayoutLayout picked = ((CollageLayoutAdapter) page[0].getAdapter()).layouts.get(2);
        page[0].findViewHolderForAdapterPosition(2).itemView.performClick();

        // As many photos are written as the layout has areas, so the maker gets exactly the number
        // that layout asks for.
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(picked.getAreaCount()), MakerLayoutActivity.class);
        MakerPhotos.waitFor(() -> maker.selectedLayout != null && picked.getId().equals(maker.selectedLayout.getId()));
        assertEquals(picked.getId(), maker.selectedLayout.getId());
        assertEquals(picked.getId(), maker.layoutView.layoutLayout.getId());
    }
    /**
     * Home -> Layout -> two photos, the sticker panel's first emoji and a cyan text added; back ->
     * Save draft; home's Drafts -> the draft -> Edit: the layout maker shows both as they were.
     */
    @Test
    public void draftReopensWithEmojiAndText() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        assertTrue("no collage", MakerPhotos.waitFor(() -> maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2));
        // The layout bar that opens first is closed each time, so the canvas has the whole area.
        maker.findViewById(R.id.iv_layout_confirm).performClick();
        // Captured before leaving, as the picture the reopened draft is compared against.
        Bitmap before = emojiAndText(maker);
        EditToolBarActivity reopened = keptAndReopened(maker, home, MakerLayoutActivity.class);
        // A reopened draft opens the layout bar twice: two ticks close it.
        reopened.findViewById(R.id.iv_layout_confirm).performClick();
        reopened.findViewById(R.id.iv_layout_confirm).performClick();
        EditorMirrorTest.settle();
        sameEmojiAndText(before, reopened);
    }

    /** The sticker panel's first emoji (a blue disc) and a text in the colour list's cyan, moved to a tenth across and down, are added; the stickers' layer as drawn. */
    static Bitmap emojiAndText(EditToolBarActivity maker) throws Exception {
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.STICKER)));
        StickerModelItem stickers = (StickerModelItem) maker.findToolBarItem(EditToolBarType.STICKER).view;
        RecyclerView emojis = stickers.findViewById(R.id.recyclerview_sticker_emoji_all);
        // The grid's adapter may still be null right after the panel opens, so both the adapter
        // and its count are waited for.
        assertTrue("no emoji listed", MakerPhotos.waitFor(() -> emojis.getAdapter() != null && emojis.getAdapter().getItemCount() > 0));
        EditorMirrorTest.clickItem(emojis, 0);
        assertTrue("no sticker added", MakerPhotos.waitFor(() -> !maker.editRootView.bitmapStickers.isEmpty()));
        // The panel is closed before the text tool opens, so only one panel is open at a time.
        stickers.findViewById(R.id.view_sticker_close).performClick();
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.TEXT)));
        maker.selectedText.inputEditText.setText("Hello");
        maker.selectedText.textInputFinish.performClick();
        // Position 34 in the colour list is the cyan that CYAN holds; the draft checks count
        // pixels near that colour.
        EditorMirrorTest.clickItem(maker.selectedText.textColorRecycler, 34);
        maker.selectedText.findViewById(R.id.view_text_edit_finish).performClick();
        EditorMirrorTest.settle();
        TextSticker text = maker.editRootView.textStickers.get(0);
        // Moves the point at mappedPoints[0] and [1] to a tenth of the root view's width and
        // height, e.g. to 108,192 on a 1080 by 1920 view.
        text.moveBy(0.1f * maker.editRootView.getWidth() - text.mappedPoints[0], 0.1f * maker.editRootView.getHeight() - text.mappedPoints[1]);
        // Only editRootView is rendered, so the picture holds the stickers' layer to compare after
        // reopening.
        return EditorTextToolTest.render(maker.editRootView);
    }

    /** Left by the back arrow and kept (Save draft), then reopened from home's Drafts: the maker that opens, its photos loaded. */
    static EditToolBarActivity keptAndReopened(EditToolBarActivity maker, MainActivity home, Class<? extends EditToolBarActivity> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The back arrow opens the exit dialog; idling the looper lets its fragment be added
        // before it is looked up by tag.
        maker.findViewById(R.id.iv_left_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) maker.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialogFragment");
        // The dialog's tv_cancel is the Save draft choice; the wait then takes a finishing maker
        // and a null draftId as the sign that the draft was written.
        exit.getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue("no draft written", MakerPhotos.waitFor(() -> maker.isFinishing() && draft.storage.DraftExecutor.getInstance().draftId == null));
        home.findViewById(R.id.bottom_draft_container).performClick();
        // EditorDraftTest.started supplies the intent for that class as the previous click started
        // it, and the activity is built from that intent.
        DraftListActivity list = Robolectric.buildActivity(DraftListActivity.class, EditorDraftTest.started(app, DraftListActivity.class)).setup().get();
        // Exactly one draft must be listed before its row is tapped.
        assertTrue("draft not listed", StoreServer.await(() -> list.draftItems.size() == 1));
        list.draftRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditDraftActivity preview = Robolectric.buildActivity(EditDraftActivity.class, EditorDraftTest.started(app, EditDraftActivity.class)).setup().visible().get();
        assertTrue("draft not loaded", StoreServer.await(() -> preview.draftItem != null));
        preview.editButton.performClick();
        // The maker class comes from the caller, so the same flow reopens drafts of other
        // EditToolBarActivity subclasses.
        EditToolBarActivity reopened = Robolectric.buildActivity(type, EditorDraftTest.started(app, type)).setup().get();
        // Both sticker lists must be filled again before the caller compares pictures.
        MakerPhotos.waitFor(() -> !reopened.editRootView.textStickers.isEmpty() && !reopened.editRootView.bitmapStickers.isEmpty());
        EditorMirrorTest.settle();
        return reopened;
    }

    /** The reopened maker draws the disc in the box it had, and the text in its box with as many pixels of its cyan; its saved picture holds both there. */
    static void sameEmojiAndText(Bitmap before, EditToolBarActivity reopened) throws Exception {
        Bitmap after = EditorTextToolTest.render(reopened.editRootView);
        float[] whole = {0, 0, before.getWidth(), 0, 0, 0, 0, before.getHeight()};
        float[] disc = EditorDraftTest.boxNear(before, DISC, whole), discAfter = EditorDraftTest.boxNear(after, DISC, whole);
        // The disc's box is in fractions of the picture; a width of 5 percent or less counts as no
        // disc drawn.
        assertTrue("no disc drawn", disc[2] - disc[0] > 0.05f);
        for (int i = 0; i < 4; i++) {
            // Each of the box's first four values may move by at most 0.01 of the picture.
            assertEquals("the disc moved: " + java.util.Arrays.toString(discAfter), disc[i], discAfter[i], 0.01f);
        }
        int[] text = textBox(before);
        assertTrue("no text drawn", text[2] - text[0] > 10 && EditorDraftTest.pixelsNear(before, CYAN) > 0);
        // Compared as strings, so all four edges must match to the pixel, and both boxes appear in
        // the message.
        assertEquals("the text moved or changed size", java.util.Arrays.toString(text), java.util.Arrays.toString(textBox(after)));
        // The exact count of pixels near cyan must match, so neither the colour nor the size of
        // the text changed.
        assertEquals("the text changed colour", EditorDraftTest.pixelsNear(before, CYAN), EditorDraftTest.pixelsNear(after, CYAN));
        reopened.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> reopened.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(reopened.savedResultPath);
        // The saved file has another size than the rendered layer, so disc and text are compared
        // as fractions through assertSamePart.
        assertSamePart("the disc saved", part(before, DISC), saved, DISC);
        assertSamePart("the text saved", part(before, CYAN), saved, CYAN);
    }

    /** The left, top, right and bottom of the text's pixels: green well above red, as the cyan's (and its edges' over white), not the blue disc's. */
    private static int[] textBox(Bitmap picture) {
        // Starts inverted, so the first match sets all four edges; with no match right stays -1
        // and text[2] - text[0] comes out negative.
        int[] box = {picture.getWidth(), picture.getHeight(), -1, -1};
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int c = picture.getPixel(x, y);
                // Cyan (0,188,212) gives green minus red 188 and passes, while the disc's
                // (102,146,255) gives 44 and is left out.
                if (Color.green(c) - Color.red(c) > 80) {
                    box = new int[]{Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                }
            }
        }
        return box;
    }
}
