package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Home -> Layout -> two photos: the layout bar and "more layouts" change the layout, and save writes the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerLayoutSaveTest {
    @Test
    public void layoutChangedFromBarAndMoreLayoutsThenSaved() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        RecyclerView bar = maker.layoutItem.recyclerView;
        assertTrue("no layout bar", MakerPhotos.waitFor(() -> bar.findViewHolderForAdapterPosition(1) != null
                && maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2));

        // The space drawn first (8 px, the slider at 13); the slider is moved a step off it.
        int space = space(maker);
        stepsOn(maker);

        // The layout bar: the second layout is applied, then the third at once; each time the
        // sliders and the drawn space are back at the first ones.
        bar.findViewHolderForAdapterPosition(1).itemView.performClick();
        MakerPhotos.waitFor(() -> maker.selectedLayout != null);
        assertEquals(maker.layoutItem.adapter.layouts.get(1).getId(), maker.selectedLayout.getId());
        backAtFirst(maker, space);
        assertTrue("no third layout", MakerPhotos.waitFor(() -> bar.findViewHolderForAdapterPosition(2) != null));
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        backAtFirst(maker, space);
        stepsOn(maker);

        // More layouts: the fourth one is picked there and comes back to the maker.
        maker.layoutItem.findViewById(R.id.ll_show_more_layouts).performClick();
        Intent toMore = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ShowMoreLayoutsActivity more = (ShowMoreLayoutsActivity) Home.follow(ShowMoreLayoutsActivity.class);
        assertTrue("no layouts listed", MakerPhotos.waitFor(() -> more.layoutsRecyclerView.findViewHolderForAdapterPosition(3) != null));
        LayoutLayout picked = more.adapter.layouts.get(3);
        more.layoutsRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(more.isFinishing());
        shadowOf(maker).receiveResult(toMore, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        MakerPhotos.waitFor(() -> picked.getId().equals(maker.selectedLayout.getId()));
        assertEquals(picked.getId(), maker.selectedLayout.getId());
        assertEquals(picked.getId(), maker.layoutView.layoutLayout.getId());
        backAtFirst(maker, space);
        stepsOn(maker);

        MakerPhotos.waitFor(() -> maker.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null));
        maker.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> maker.savedResultPath != null);
        assertNotNull("no collage saved", maker.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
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
        ArrayList<Photo> photos = MakerPhotos.write(4);
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(new ArrayList<>(photos.subList(0, 3)), MakerLayoutActivity.class);
        assertTrue("no collage", MakerPhotos.waitFor(() -> maker.layoutView != null && maker.layoutView.layoutPieces.size() == 3));

        // The layout tool's ratio tab: 4:5; its border tab shows space 13 (0.6 px a step: the
        // drawn 8) and corner 16, and a step moves on from there.
        RecyclerView tabs = maker.findViewById(R.id.recycler_view_layout_group);
        EditorMirrorTest.clickItem(tabs, 1);
        EditorMirrorTest.clickItem(maker.findViewById(R.id.recyclerview_ratio), maker.ratioItem.ratioList.indexOf(RatioType.RATIO_INS_4_5));
        EditorMirrorTest.clickItem(tabs, 2);
        assertEquals(13, maker.borderController.innerSeekBar.getProgress());
        assertEquals(16, maker.borderController.roundSeekBar.getProgress());
        stepsOn(maker);
        // Space 25, corner 80.
        maker.borderController.innerSeekBar.setProgress(25);
        maker.borderController.roundSeekBar.setProgress(80);

        // The tool bar's Add: its two entries show with a size and a word.
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.ADD)));
        MakerPhotos.waitFor(() -> maker.findViewById(R.id.tv_add_photo_float).getWidth() > 0);
        for (int id : new int[] {R.id.tv_add_photo, R.id.tv_add_photo_float}) {
            TextView entry = maker.findViewById(id);
            Rect rect = new Rect();
            assertTrue(entry + " does not show", entry.isShown() && entry.getGlobalVisibleRect(rect) && rect.width() > 40 && rect.height() > 40);
            assertTrue(entry.getText().length() > 0 && entry.getCompoundDrawables()[1] != null);
        }
        maker.findViewById(R.id.tv_add_photo).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(maker).getNextStartedActivityForResult();
        PhotosSingleSelectorActivity picker = Robolectric.buildActivity(PhotosSingleSelectorActivity.class, toPicker.intent).setup().get();
        picker.mSelectedPhotos.add(photos.get(3));
        picker.onDonePressed(false);
        shadowOf(maker).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue("the photo did not join", MakerPhotos.waitFor(() -> maker.layoutView.layoutPieces.size() == 4
                && maker.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null)));
        // The sliders still show 25 and 80, and a step moves on from there.
        assertEquals(25, maker.borderController.innerSeekBar.getProgress());
        assertEquals(80, maker.borderController.roundSeekBar.getProgress());
        stepsOn(maker);

        maker.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> maker.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        for (int colour : new int[] {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW}) {
            assertTrue("saved picture lacks " + Integer.toHexString(colour), shows(saved, colour));
        }
        Rect red = MakerLayoutStyleTest.bounds(saved, Color.RED), blue = MakerLayoutStyleTest.bounds(saved, Color.BLUE);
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
        afterStart().findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        assertTrue("no collage", MakerPhotos.waitFor(() -> maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2
                && maker.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null)));
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.STICKER)));
        RecyclerView grid = maker.selectedSticker.findViewById(R.id.recyclerview_sticker_emoji_all);
        assertTrue("the panel lists no stickers", MakerPhotos.waitFor(() -> grid.getAdapter().getItemCount() > 0));
        EditorMirrorTest.clickItem(grid, 0);
        assertTrue("no sticker added", MakerPhotos.waitFor(() -> !maker.editRootView.bitmapStickers.isEmpty()));
        float[] emoji = dragOnto(maker, maker.editRootView.bitmapStickers.get(0), Color.RED);
        assertTrue("the emoji is not seen over the red photo", shownOver(maker, emoji, Color.RED));
        Bitmap shown = maker.containerView.getCanvasBitmap(0, 0);
        int emojiColour = shown.getPixel((int) (emoji[0] * shown.getWidth()), (int) (emoji[1] * shown.getHeight()));
        RectF emojiPart = part(shown, emojiColour);
        // The panel's close gives the canvas its room back: the emoji covers the same part of it.
        maker.selectedSticker.findViewById(R.id.view_sticker_close).performClick();
        EditorMirrorTest.settle();
        assertTrue("the sticker panel stays open", !maker.selectedSticker.isShown());
        assertSamePart("the emoji shown", emojiPart, maker.containerView.getCanvasBitmap(0, 0), emojiColour);

        // The text tool: a typed text, dragged onto the blue photo, shows over it.
        EditorMirrorTest.clickItem(maker.mainToolBarView, maker.toolBarAdapter.items.indexOf(maker.findToolBarItem(EditToolBarType.TEXT)));
        maker.selectedText.inputEditText.setText("Hello");
        maker.selectedText.textInputFinish.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        float[] hello = dragOnto(maker, maker.editRootView.textStickers.get(0), Color.BLUE);
        assertTrue("the text is not seen over the blue photo", shownOver(maker, hello, Color.BLUE));

        maker.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> maker.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        assertSamePart("the emoji saved", emojiPart, saved, emojiColour);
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
        Bitmap area = EditorTextToolTest.render(maker.mainContainer);
        Rect red = MakerLayoutStyleTest.bounds(area, Color.RED), blue = MakerLayoutStyleTest.bounds(area, Color.BLUE);
        red.union(blue);
        assertEquals("the collage " + red + " in " + area.getWidth() + " px", red.left, area.getWidth() - red.right, 3);
        assertEquals("the collage " + red + " in " + area.getHeight() + " px", red.top, area.getHeight() - red.bottom, 3);
    }

    /**
     * Home, with the bundled stickers' list copied out as the program's start does in a new
     * process: the copier is made once a JVM, for the files of its first test, and copies nothing
     * for a later one.
     */
    static MainActivity afterStart() throws Exception {
        new app.assets.AssetsInitTask(new app.assets.AssetsCopier(), 0).run();
        return Home.open();
    }

    /**
     * The sticker dragged, as a finger would, onto the middle of the photo of that colour as the
     * canvas shows it; where it lies, as parts of the canvas's width and height.
     */
    static float[] dragOnto(EditToolBarActivity maker, app.photoeditor.sticker.StickerView sticker, int colour) {
        Bitmap shown = maker.containerView.getCanvasBitmap(0, 0);
        Rect photo = MakerLayoutStyleTest.bounds(shown, colour);
        sticker.moveBy(photo.exactCenterX() - sticker.mappedPoints[8], photo.exactCenterY() - sticker.mappedPoints[9]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return new float[] {photo.exactCenterX() / shown.getWidth(), photo.exactCenterY() / shown.getHeight()};
    }

    /** The canvas, as drawn on screen, shows something other than the photo's colour where the sticker lies. */
    static boolean shownOver(EditToolBarActivity maker, float[] at, int colour) {
        return otherPixelsAround(maker.containerView.getCanvasBitmap(0, 0), at, colour) > 10;
    }

    /** Where that colour lies in the picture (to a small tolerance, past the blends of photo and space), as parts of its width and height. */
    static RectF part(Bitmap picture, int colour) {
        RectF part = new RectF();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int c = picture.getPixel(x, y);
                if (Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour)) + Math.abs(Color.blue(c) - Color.blue(colour)) < 24) {
                    part.union(x / (float) picture.getWidth(), y / (float) picture.getHeight(), (x + 1f) / picture.getWidth(), (y + 1f) / picture.getHeight());
                }
            }
        }
        return part;
    }

    /** That colour lies over the same part of the picture as where it was dropped (the collage resized or saved at another size). */
    static void assertSamePart(String what, RectF dropped, Bitmap picture, int colour) {
        RectF part = part(picture, colour);
        assertTrue(what + " lies at " + part + ", dropped at " + dropped, Math.abs(part.left - dropped.left) + Math.abs(part.top - dropped.top)
                + Math.abs(part.right - dropped.right) + Math.abs(part.bottom - dropped.bottom) < 0.05f);
    }

    /** Pixels of another colour than the photo's in a box a tenth of the picture wide around at. */
    static int otherPixelsAround(Bitmap picture, float[] at, int colour) {
        int half = picture.getWidth() / 20, count = 0;
        int cx = (int) (at[0] * picture.getWidth()), cy = (int) (at[1] * picture.getHeight());
        for (int x = cx - half; x < cx + half; x++) {
            for (int y = cy - half; y < cy + half; y++) {
                count += MakerLayoutStyleTest.near(picture.getPixel(x, y), colour) ? 0 : 1;
            }
        }
        return count;
    }

    /** A step on the space slider widens the space drawn between the photos by a pixel or two. */
    private static void stepsOn(MakerLayoutActivity maker) {
        int space = space(maker);
        maker.borderController.innerSeekBar.setProgress(maker.borderController.innerSeekBar.getProgress() + 1);
        assertTrue("the space jumped from " + space + " to " + space(maker), space(maker) >= space && space(maker) <= space + 3);
    }

    /** The sliders read space 13 and corner 16, and the space drawn is the given one. */
    private static void backAtFirst(MakerLayoutActivity maker, int space) {
        assertEquals(13, maker.borderController.innerSeekBar.getProgress());
        assertEquals(16, maker.borderController.roundSeekBar.getProgress());
        assertEquals("the space drawn", space, space(maker), 1);
    }

    /**
     * The space between the red and the blue photo as the collage is drawn on screen, across
     * their common edge on the line through the middle of both (the edge may be slanted).
     */
    private static int space(MakerLayoutActivity maker) {
        Bitmap drawn = EditorTextToolTest.render(maker.layoutView);
        Rect red = MakerLayoutStyleTest.bounds(drawn, Color.RED), blue = MakerLayoutStyleTest.bounds(drawn, Color.BLUE);
        drawn = Math.abs(red.centerY() - blue.centerY()) > Math.abs(red.centerX() - blue.centerX())
                ? Bitmap.createBitmap(drawn, (red.centerX() + blue.centerX()) / 2, 0, 1, drawn.getHeight())
                : Bitmap.createBitmap(drawn, 0, (red.centerY() + blue.centerY()) / 2, drawn.getWidth(), 1);
        red = MakerLayoutStyleTest.bounds(drawn, Color.RED);
        blue = MakerLayoutStyleTest.bounds(drawn, Color.BLUE);
        return Math.max(Math.max(blue.top - red.bottom, red.top - blue.bottom), Math.max(blue.left - red.right, red.left - blue.right));
    }

    private static boolean shows(Bitmap bitmap, int colour) {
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
        home.findViewById(R.id.iv_more_func).performClick();
        Activity start = Home.follow(StartEditActivity.class);
        start.findViewById(R.id.iv_all_layout).performClick();
        StartEditAllLayoutActivity all = (StartEditAllLayoutActivity) Home.follow(StartEditAllLayoutActivity.class);
        // The tab "2" shows the layouts for two photos.
        RecyclerView tabs = all.findViewById(R.id.rtl_layout_tabs);
        assertTrue("no tabs", MakerPhotos.waitFor(() -> tabs.findViewHolderForAdapterPosition(2) != null));
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        ViewPager pager = all.findViewById(R.id.vp_layout_content);
        RecyclerView[] page = new RecyclerView[1];
        assertTrue("no layouts listed", MakerPhotos.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_layout_content);
                if (((LayoutClickListener) ((CollageLayoutAdapter) list.getAdapter()).listener).position == 2) {
                    page[0] = list;
                }
            }
            return page[0] != null && page[0].findViewHolderForAdapterPosition(2) != null;
        }));
        LayoutLayout picked = ((CollageLayoutAdapter) page[0].getAdapter()).layouts.get(2);
        page[0].findViewHolderForAdapterPosition(2).itemView.performClick();

        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(picked.getAreaCount()), MakerLayoutActivity.class);
        MakerPhotos.waitFor(() -> maker.selectedLayout != null && picked.getId().equals(maker.selectedLayout.getId()));
        assertEquals(picked.getId(), maker.selectedLayout.getId());
        assertEquals(picked.getId(), maker.layoutView.layoutLayout.getId());
    }
}
