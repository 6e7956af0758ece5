/*
 * Applies the 2D-3 mirror layout to a photo with distinct colour regions and reads the result's
 * quarters to check the copied part and its mirror. Its static helpers are shared with the other
 * editor tests: they open an effect from the effects tool bar, lay views out at a given size
 * without a window, tap list items after binding them, and run the main looper long enough for
 * posted image loads to finish.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ui.effecttoolbar.EffectToolBarView;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Effects -> Mirror: the two-copy layout 2D-3 shows the photo's middle part beside its mirror, at the photo's shape. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorMirrorTest {

    /** Picks the effect from the editor's effects tool bar, as a tap on its sub menu row does. */
    static DialogFragment openEffect(MakerEditActivity editor, SubMenuEditToolBarType type, String tag) {
        // Tool bar item 6 holds the effects bar; the position for type comes from the adapter's
        // types list, so a type that is not listed gives -1 and clickItem fails with no item.
        EffectToolBarView effects = (EffectToolBarView) editor.toolBarItems.get(6).view;
        RecyclerView row = effects.findViewById(R.id.rv_effect_fun);
        clickItem(row, ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(type));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", fragment);
        return fragment;
    }

    /** The layout pass of a screen's window: view gets width x height. */
    static void layOut(View view, int width, int height) {
        // EXACTLY specs force the given size, and layout places the view at 0,0, which lets a
        // RecyclerView create and bind its holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Lays the list out and taps its item at position. */
    static void clickItem(RecyclerView list, int position) {
        layOut(list, 1080, 200);
        // Scrolling and then laying out again binds the holder at position, which the first pass
        // may not have reached.
        list.scrollToPosition(position);
        layOut(list, 1080, 200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        holder.itemView.performClick();
    }

    /** Gives Glide's loads into the preview a moment, running the main looper. */
    static void settle() throws InterruptedException {
        // Ten rounds of 300 ms of looper time and 100 ms of real sleep, about 3 s simulated and 1
        // s real, so background loads can post back and their posts run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            Thread.sleep(100);
        }
    }

    @Test
    public void mirrorShowsMiddlePartAndItsMirror() throws Exception {
        // The photo's left half: red over blue, then green; its right half yellow.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.YELLOW);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // x 50 to 99 is green; below x 50 it is red above y 50 and blue below it; x 100 to
                // 199 stays yellow from eraseColor.
                photo.setPixel(x, y, x >= 50 ? Color.GREEN : y < 50 ? Color.RED : Color.BLUE);
            }
        }
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(photo);
        DialogFragment mirror = openEffect(editor, SubMenuEditToolBarType.MIRROR, "EditMirrorFragment");

        layOut(mirror.requireView(), 600, 300);
        // Item 0 is the original photo; item 1 the first mirror layout (2D-1), shown with its picture;
        // item 3 (2D-3) the middle part beside its mirror.
        RecyclerView tools = mirror.requireView().findViewById(R.id.rv_tools);
        View first = tools.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2D-1", ((android.widget.TextView) first.findViewById(R.id.tv_mirror_name)).getText().toString());
        assertNotNull(((android.widget.ImageView) first.findViewById(R.id.iv_mirror_icon)).getDrawable());
        clickItem(tools, 3);
        layOut(mirror.requireView(), 600, 300);
        settle();
        layOut(mirror.requireView(), 600, 300);
        mirror.requireView().findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The result keeps the photo's shape and reads green, yellow | yellow, green across it.
        Bitmap shown = editor.getCurrentBitmap();
        int w = shown.getWidth();
        // The result is twice as wide as it is tall, the photo's 2:1 shape, within 2 pixels.
        assertEquals(w / 2f, shown.getHeight(), 2);
        int[] expected = {Color.GREEN, Color.YELLOW, Color.YELLOW, Color.GREEN};
        for (int i = 0; i < 4; i++) {
            // Samples each quarter's middle column at a quarter of the height; w = 800 gives x
            // 100, 300, 500 and 700.
            assertEquals("quarter " + i, expected[i], shown.getPixel(w * (2 * i + 1) / 8, shown.getHeight() / 4));
        }
        // The lower right also reads green, so the red and blue left part of the photo is not in
        // the result.
        assertEquals(Color.GREEN, shown.getPixel(w - w / 8, shown.getHeight() * 3 / 4));
        // The preview view holds a bitmap equal to the editor's current one.
        assertEquals(shown, editor.editItemView.bitmap);
    }
}
