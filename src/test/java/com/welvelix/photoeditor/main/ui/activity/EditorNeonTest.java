package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.assets.PathHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Effects -> Neon on the red-left/blue-right photo, with one neon (a green ring) as the resource
 * download leaves it: the subject's cut-out waits on the blur model that the program downloads
 * (not to be had here), so the tool says so; the neon picked in its list is merged over the photo
 * where the tool places it without a subject (its top-left corner), and Apply puts it in the editor.
 * A pro neon shows the pro tip bar, which opens the pro screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorNeonTest {

    @Test
    public void pickedNeonIsMergedIntoThePhoto() throws Exception {
        File tree = PathHelper.getTreeFile(AssetsDirDataType.NEON);
        Files.write(tree.toPath(), ("{\"code\":0,\"data\":{\"base_url\":\"http://127.0.0.1:9/\",\"items\":[{\"category_guid\":\"glow\","
                + "\"category_name\":\"Glow\",\"single_items\":[{\"guid\":\"green\",\"name\":\"Green\",\"file\":\"green.zip\"},"
                + "{\"guid\":\"pro\",\"name\":\"Pro\",\"file\":\"pro.zip\",\"is_pro\":true}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
        Bitmap glow = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        Paint ring = new Paint();
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(60);
        ring.setColor(Color.GREEN);
        new Canvas(glow).drawCircle(500, 500, 400, ring);
        for (String guid : new String[]{"green", "pro"}) {
            File neon = new File(PathHelper.getDataDir(AssetsDirDataType.NEON), guid);
            neon.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(neon, "fg.png"))) {
                glow.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        NeonEditFragment fragment = (NeonEditFragment) EditorMirrorTest.openEffect(editor, SubMenuEditToolBarType.NEON, "EditNeonFragment");
        String tip = fragment.getString(R.string.ai_model_error_tip);
        assertTrue("tip", MakerPhotos.waitFor(() -> tip.equals(ShadowToast.getTextOfLatestToast())));

        // Item 0 is the photo without neon; item 1 the green neon, item 2 a pro one: its tip bar
        // opens the pro screen.
        RecyclerView neons = fragment.binding.rvNeonContentView;
        assertTrue("list", MakerPhotos.waitFor(() -> neons.getAdapter().getItemCount() == 3));
        View proTip = fragment.binding.viewExtra.getRoot();
        EditorMirrorTest.clickItem(neons, 2);
        assertTrue("no pro tip", MakerPhotos.waitFor(() -> proTip.getVisibility() == View.VISIBLE));
        proTip.performClick();
        Intent pro = EditorOpensFromPickerTest.nextStarted(editor.getApplication(), ProLicenseUpgradeActivity.class);
        assertEquals("effect_neon", pro.getStringExtra(ProLicenseUpgradeActivity.KEY_FROM_SOURCE));

        EditorMirrorTest.clickItem(neons, 1);
        assertTrue("selected", MakerPhotos.waitFor(() -> fragment.selectedNeonInfo != null && !fragment.selectedNeonInfo.isPro));
        Bitmap original = fragment.originalBitmap;
        fragment.binding.ivNext.performClick();
        assertTrue("still open", MakerPhotos.waitFor(() -> !fragment.isAdded()));
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shown = editor.getCurrentBitmap();
        assertEquals(shown, editor.editItemView.bitmap);
        // The wide photo, fitted into the taller neon view, comes back at its own size (to a pixel).
        assertEquals(original.getWidth(), shown.getWidth(), 1);
        assertEquals(original.getHeight(), shown.getHeight(), 1);
        // The whole photo (red left, blue right), with the neon's green ring merged over part of it.
        int samples = 0, photo = 0, neonPixels = 0;
        for (int y = 1; y < shown.getHeight(); y += 4) {
            for (int x = 1; x < shown.getWidth(); x += 4) {
                if (Math.abs(x - shown.getWidth() / 2) < 4) {
                    continue;
                }
                int p = shown.getPixel(x, y);
                samples++;
                photo += p == (x < shown.getWidth() / 2 ? Color.RED : Color.BLUE) ? 1 : 0;
                neonPixels += Color.green(p) > 100 ? 1 : 0;
            }
        }
        assertTrue("no neon", neonPixels > samples / 20);
        assertTrue("not the photo", photo + neonPixels > samples * 0.97);
    }

    /** While Apply merges the neon at the photo's size, the neon view still shown keeps its picture. */
    @Test
    public void applyLeavesTheShownNeonAsItWas() throws Exception {
        Files.write(PathHelper.getTreeFile(AssetsDirDataType.NEON).toPath(), ("{\"code\":0,\"data\":{\"base_url\":\"http://127.0.0.1:9/\","
                + "\"items\":[{\"category_guid\":\"glow\",\"category_name\":\"Glow\",\"single_items\":[{\"guid\":\"green\","
                + "\"name\":\"Green\",\"file\":\"green.zip\"}]}]}}").getBytes(StandardCharsets.UTF_8));
        File neon = new File(PathHelper.getDataDir(AssetsDirDataType.NEON), "green");
        neon.mkdirs();
        Bitmap glow = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        glow.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(neon, "fg.png"))) {
            glow.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        NeonEditFragment fragment = (NeonEditFragment) EditorMirrorTest.openEffect(editor, SubMenuEditToolBarType.NEON, "EditNeonFragment");
        RecyclerView neons = fragment.binding.rvNeonContentView;
        assertTrue("list", MakerPhotos.waitFor(() -> neons.getAdapter().getItemCount() == 2));
        EditorMirrorTest.clickItem(neons, 1);
        assertTrue("selected", MakerPhotos.waitFor(() -> fragment.selectedNeonInfo != null));
        View shown = fragment.binding.neonView;
        Bitmap before = EditorTextToolTest.render(shown);
        Bitmap[] during = new Bitmap[1];
        NeonEditFragment.ResultListener toEditor = fragment.resultListener;
        fragment.resultListener = (result, back) -> {
            during[0] = EditorTextToolTest.render(shown);
            toEditor.onResult(result, back);
        };
        fragment.binding.ivNext.performClick();
        assertTrue("still open", MakerPhotos.waitFor(() -> !fragment.isAdded()));
        assertTrue("the shown neon changed", before.sameAs(during[0]));
    }
}
