package com.welvelix.photoeditor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.EditorOpensFromPickerTest;
import com.welvelix.photoeditor.main.ui.activity.EditorTextToolTest;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutStyleTest;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import aiservice.LocalAiServer;
import app.assets.PathHelper;
import app.config2.RemoteConfigHelper;
import app.config2.RemoteConfigManager2;
import app.imagesave.EditAiFilterFragment;
import app.purchase.PhotoPickerLauncher;
import app.request.AiServer;
import app.remove.OverlayListener;
import app.remove.RemoveFragment;
import app.aitools.AIEyesFragment;
import app.aitools.BaseAiFragment;
import app.itemmodel.IntTripleLabel;
import app.removeobject.ListTutorialAdapter;
import com.welvelix.photoeditor.ai.remove.RemoveListTutorialActivity;
import com.welvelix.photoeditor.main.ui.view.FaceDetectionView;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The AI tools (AI filters, eyes, sky, hair colour, lipstick, age, remove): a style (or, for the
 * eyes, a face) picked in the tool's list sends the photo to the AI service (the local stand-in),
 * and the image that comes back is shown; with the service gone the tool tells the user and keeps
 * the photo. Remove opens from the home screen's entry; eyes, sky, hair colour, lipstick and age
 * from the editor's beautify and AI tools bars (home -> Edit -> picker -> editor). Nothing in the
 * program sets the AI filters' picker start type, so that test starts at the picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiToolEntriesTest {

    @Before
    public void startServer() throws Exception {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(AiServer.KEY, LocalAiServer.start(0));
    }

    @After
    public void stopServer() {
        LocalAiServer.stop();
        System.clearProperty(AiServer.KEY);
    }

    @Test
    public void aiFilterComesBackFromTheService() throws Exception {
        // A face (a skin-coloured oval) with no long hair beside it, on a light ground.
        Bitmap portrait = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.rgb(200, 220, 240));
        android.graphics.Paint skin = new android.graphics.Paint();
        skin.setColor(Color.rgb(225, 180, 150));
        new android.graphics.Canvas(portrait).drawOval(40, 20, 80, 70, skin);
        EditAiFilterFragment filters = openAiFilters(portrait);
        // The analysis of the photo keeps the gender that it reads.
        android.content.SharedPreferences main = filters.requireContext().getSharedPreferences("main", 0);
        waitUntil(() -> main.contains("analyze_user_gender"));
        assertEquals("Man", main.getString("analyze_user_gender", null));
        pick(filters, R.id.rv_style, 0);
        waitUntil(() -> filters.resultBitmap != null);
        assertEquals("oil_paint", filters.selectedStyleId);
        assertTrue("the result is the photo unchanged", differs(filters.sourceBitmap, filters.resultBitmap));
        android.graphics.drawable.Drawable shown = filters.imageView.getDrawable();
        assertEquals(filters.resultBitmap, ((android.graphics.drawable.BitmapDrawable) shown).getBitmap());
    }

    @Test
    public void failedAiFilterTellsTheUserAndFreesTheStyles() throws Exception {
        EditAiFilterFragment filters = openAiFilters(null);
        LocalAiServer.stop();
        pick(filters, R.id.rv_style, 0);
        // While the request runs the style list takes no taps.
        assertTrue(!filters.styleRecyclerView.isEnabled());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(filters.getString(R.string.msg_network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(filters.styleRecyclerView.isEnabled());
        assertNull(filters.resultBitmap);
    }

    /** The AI filter list as the resource download leaves it; the photo is analysed, then the filters open. */
    private static EditAiFilterFragment openAiFilters(Bitmap picture) throws Exception {
        File tree = PathHelper.getTreeFile(AssetsDirDataType.AI_FILTER);
        tree.getParentFile().mkdirs();
        Files.write(tree.toPath(), "[{\"id\":\"art\",\"name\":\"Art\",\"styles\":[{\"id\":\"oil_paint\",\"name\":\"Oil\"}]}]"
                .getBytes(StandardCharsets.UTF_8));
        return (EditAiFilterFragment) open(StartType.AI_FILTERS, "EditMivoRaFragment", picture);
    }

    @Test
    @Config(shadows = PlatformFaceFinder.class)
    public void openEyesComesBackFromTheService() throws Exception {
        // A face (a skin-coloured oval) on a blue ground.
        Bitmap portrait = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.rgb(40, 70, 160));
        android.graphics.Paint skin = new android.graphics.Paint();
        skin.setColor(Color.rgb(225, 180, 150));
        new android.graphics.Canvas(portrait).drawOval(75, 20, 125, 85, skin);
        AIEyesFragment eyes = (AIEyesFragment) inEditor(SubMenuEditToolBarType.AI_EYES, "EditAIEyesFragment", portrait);
        FaceDetectionView faces = eyes.faceView;
        waitUntil(() -> !faces.detecting && !faces.faceRects.isEmpty() && faces.getWidth() > 0);
        // The user taps the face that was found.
        RectF face = faces.faceRects.get(0);
        float scale = Math.min(faces.getWidth() / (float) eyes.currentBitmap.getWidth(), faces.getHeight() / (float) eyes.currentBitmap.getHeight());
        float x = (faces.getWidth() - eyes.currentBitmap.getWidth() * scale) / 2f + face.centerX() * scale;
        float y = (faces.getHeight() - eyes.currentBitmap.getHeight() * scale) / 2f + face.centerY() * scale;
        faces.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> eyes.resultInfo != null && eyes.outputBitmap != eyes.currentBitmap);
        assertEquals(eyes.resultInfo.resultBitmap, eyes.outputBitmap);
        assertTrue("the face is unchanged", differs(eyes.currentBitmap, faces.getResultBitmap()));
    }

    @Test
    public void skyComesBackFromTheService() throws Exception {
        showSky();
        BaseAiFragment sky = inEditor(SubMenuEditToolBarType.AI_SKY, "EditAISkyFragment", null);
        pickAndWaitForResult(sky, R.id.rv_style, 1);
    }

    /** Sky's flag given by ranges of the user's number (0 here) that leave it out: the AI tools bar keeps the default, no sky. */
    @Test
    public void skyFlagWhoseRangesMissTheUserKeepsItsDefault() throws Exception {
        RemoteConfigHelper.firebaseRemoteConfig.valueReader.activeCache.put(new com.google.firebase.remoteconfig.internal.b_2(
                new org.json.JSONObject().put("app_ShowAISkyFeature", "true[50,99]|false[1,49]")));
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        RecyclerView row = editor.findToolBarItem(EditToolBarType.AI_TOOLS).view.findViewById(R.id.rv_effect_fun);
        assertEquals(-1, ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(SubMenuEditToolBarType.AI_SKY));
        assertTrue(((SubMenuEditToolBarAdapter) row.getAdapter()).types.contains(SubMenuEditToolBarType.AI_EYES));
    }

    @Test
    public void hairColourComesBackFromTheService() throws Exception {
        // A portrait photo: the service's answer comes back at the screen's size, not the photo's.
        Bitmap portrait = Bitmap.createBitmap(150, 300, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.rgb(120, 140, 100));
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(portrait);
        // A text on the lower middle of the photo.
        editor.fontPanel.inputEditText.setText("Hello");
        editor.fontPanel.textInputFinish.performClick();
        app.photoeditor.sticker.TextSticker text = editor.editRootView.textStickers.get(0);
        float[] at = editor.editItemView.dstPoints;
        text.moveBy(at[8] - text.mappedPoints[8], at[1] + 0.8f * (at[7] - at[1]) - text.mappedPoints[9]);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tv_right_save).performClick();
        waitUntil(() -> editor.savedResultPath != null);
        String first = editor.savedResultPath;
        float[] written = writtenCentre(first);
        BaseAiFragment hair = inEditor(editor, SubMenuEditToolBarType.HAIR_DYEING, "EditHairStyleFragment");
        pickAndWaitForResult(hair, R.id.rv_style_list, 1);
        Rect photo = MakerLayoutStyleTest.bounds(EditorTextToolTest.render(editor.frameContainer), portrait.getPixel(0, 0));
        // Apply keeps the result: the editor shows it as the photo's edit, while the tool bar is
        // still open, centred where the photo was and fitted in the room above the bar, at its own shape.
        hair.getView().findViewById(R.id.iv_next).performClick();
        waitUntil(() -> editor.getCurrentBitmap() == hair.resultBitmap);
        Bitmap result = hair.resultBitmap;
        assertEquals(result, editor.editItemView.bitmap);
        assertTrue(editor.adjustContainer.isShown());
        assertTrue("the answer is the photo's size", result.getWidth() != editor.imageEditView.bitmaps.get(0).getWidth());
        Bitmap screen = EditorTextToolTest.render(editor.frameContainer);
        Rect shown = MakerLayoutStyleTest.bounds(screen, result.getPixel(result.getWidth() / 2, 2));
        shown.union(MakerLayoutStyleTest.bounds(screen, result.getPixel(result.getWidth() / 2, result.getHeight() - 3)));
        assertTrue("shown at " + shown + ", the photo was at " + photo, Math.abs(shown.centerX() - photo.centerX()) <= 2
                && Math.abs(shown.height() - photo.height()) <= 2
                && Math.abs(shown.width() / (float) shown.height() - result.getWidth() / (float) result.getHeight()) < 0.02f);
        // Saved again, the picture is the answer, its text on the same part of it as before.
        editor.findViewById(R.id.tv_right_save).performClick();
        waitUntil(() -> editor.savedResultPath != null && !editor.savedResultPath.equals(first));
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(editor.savedResultPath);
        assertEquals(result.getHeight() / (float) result.getWidth(), saved.getHeight() / (float) saved.getWidth(), 0.01f);
        assertTrue("the saved picture is not the answer", !differs(Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight() / 2),
                Bitmap.createBitmap(saved, 0, 0, saved.getWidth(), saved.getHeight() / 2)));
        float[] writtenAgain = writtenCentre(editor.savedResultPath);
        assertEquals(written[0], writtenAgain[0], 0.02f);
        assertEquals(written[1], writtenAgain[1], 0.02f);
    }

    /** The centre of the text on the lower half of the saved picture, as parts of its width and height. */
    private static float[] writtenCentre(String path) {
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(path);
        Rect written = new Rect();
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = saved.getHeight() / 2; y < saved.getHeight(); y++) {
                if (!MakerLayoutStyleTest.near(saved.getPixel(x, y), saved.getPixel(2, saved.getHeight() - 3))) {
                    written.union(x, y, x + 1, y + 1);
                }
            }
        }
        return new float[]{written.exactCenterX() / saved.getWidth(), written.exactCenterY() / saved.getHeight()};
    }

    @Test
    public void lipstickComesBackFromTheService() throws Exception {
        BaseAiFragment lipstick = inEditor(SubMenuEditToolBarType.MAKE_UP, "editLipstickFragment", null);
        pickAndWaitForResult(lipstick, R.id.rv_style_list, 1);
    }

    @Test
    public void ageComesBackFromTheService() throws Exception {
        // Over the editor the age tool's tag is "editHairStyleFragment" (FeatureLauncher). Item 2 (teen) is free.
        BaseAiFragment age = inEditor(SubMenuEditToolBarType.AGING, "editHairStyleFragment", null);
        pickAndWaitForResult(age, R.id.rv_style, 2);
    }

    @Test
    public void removeFromTheHomeScreenChangesThePaintedStroke() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_remove_container).performClick();
        PhotosSelectorActivity picker = (PhotosSelectorActivity) Home.follow(PhotosSelectorActivity.class);
        // Thin stripes, which the service's removal (a blur) visibly changes.
        Bitmap stripes = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                stripes.setPixel(x, y, x % 4 < 2 ? Color.BLACK : Color.WHITE);
            }
        }
        picker.selectedPhotos.add(photo(stripes));
        picker.launchNextScene();
        RemoveFragment remove = (RemoveFragment) follow("EditRemoveFragment");
        View overlay = remove.getOverlayView();
        waitUntil(() -> overlay.getWidth() > 0 && remove.bitmapPath != null);
        // The screen is drawn (as each frame on a device), the user paints a stroke across the
        // middle of the photo (a finger's, slightly bent), then taps remove.
        overlay.draw(new android.graphics.Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888)));
        float y = overlay.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            overlay.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, actions[i], overlay.getWidth() * (0.3f + 0.15f * Math.min(i, 2)), y + (i == 1 ? 8 : 0), 0));
        }
        // The strokes reach the mask: the remove button shows.
        assertEquals(View.VISIBLE, remove.getView().findViewById(R.id.rl_remove_container).getVisibility());
        Bitmap photo = remove.currentBitmap;
        remove.getView().findViewById(R.id.rl_remove_container).performClick();
        waitUntil(() -> remove.currentBitmap != photo);
        // The stripes are blurred where the stroke went (the middle row), and rows far from it
        // are as they were.
        assertTrue("the painted band is unchanged", changedInRow(photo, remove.currentBitmap, photo.getHeight() / 2) > 10);
        assertEquals("the rest changed", 0, changedInRow(photo, remove.currentBitmap, photo.getHeight() / 8)
                + changedInRow(photo, remove.currentBitmap, photo.getHeight() * 7 / 8));
    }

    /**
     * The remove screen's tutorial list (RemoveListTutorialActivity, from its tutorial button)
     * fills only from registered guides, which this host has none of, so its adapter is fed here:
     * a new list shows each of its items, the last one too.
     */
    @Test
    public void tutorialListShowsEachItemOfANewList() throws Exception {
        RemoveListTutorialActivity screen = Robolectric.buildActivity(RemoveListTutorialActivity.class).setup().get();
        ListTutorialAdapter adapter = new ListTutorialAdapter();
        screen.recyclerView.setAdapter(adapter);
        adapter.setItems(java.util.List.of(guide(R.string.remove), guide(R.string.cutout)));
        shadowOf(Looper.getMainLooper()).idle();
        adapter.setItems(java.util.List.of(guide(R.string.remove), guide(R.string.text_blur)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.text_blur), ((ListTutorialAdapter.TutorialViewHolder)
                screen.recyclerView.findViewHolderForAdapterPosition(1)).titleView.getText().toString());
    }

    private static IntTripleLabel guide(int title) {
        return new IntTripleLabel(title, title, R.drawable.ic_vector_image_place_holder, null);
    }

    @Test
    public void tapOffTheMaskHidesTheRemoveLoadingView() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_remove_container).performClick();
        PhotosSelectorActivity picker = (PhotosSelectorActivity) Home.follow(PhotosSelectorActivity.class);
        picker.selectedPhotos.add(photo(null));
        picker.launchNextScene();
        RemoveFragment remove = (RemoveFragment) follow("EditRemoveFragment");
        View overlay = remove.getOverlayView();
        waitUntil(() -> overlay.getWidth() > 0 && remove.bitmapPath != null);
        overlay.draw(new android.graphics.Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888)));
        // The overlay hands a tap to its listener only after a moved stroke in the object mode,
        // which no gesture here reaches, so the tap (nothing painted under it) is handed over as
        // the overlay does.
        ((OverlayListener) remove.overlayView.getListener()).onOverlayTapped(overlay.getWidth() / 2f, overlay.getHeight() / 2f);
        assertNotNull("no mask was built", remove.cachedBitmap);
        assertEquals("the loading view stays over the screen", View.GONE, remove.fullProgressContainer.getVisibility());
    }

    /**
     * The remove screen's magnifier given its picture before its first layout shows the picture,
     * clipped to its rounded square, when drawn at its laid-out size.
     */
    @Test
    public void magnifierGivenItsPictureBeforeLayoutShowsIt() {
        com.welvelix.photoeditor.ai.remove.view.RoundRectImageView magnifier =
                new com.welvelix.photoeditor.ai.remove.view.RoundRectImageView(RuntimeEnvironment.getApplication(), null);
        Bitmap green = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        magnifier.setRoundImage(green, new android.graphics.Matrix());
        int exactly = View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY);
        magnifier.measure(exactly, exactly);
        magnifier.layout(0, 0, 120, 120);
        assertEquals(Color.GREEN, EditorTextToolTest.render(magnifier).getPixel(60, 60));
    }

    @Test
    public void unreadablePhotoClosesTheRemoveScreen() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_remove_container).performClick();
        PhotosSelectorActivity picker = (PhotosSelectorActivity) Home.follow(PhotosSelectorActivity.class);
        // A damaged photo: its file holds no picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "damaged.jpg");
        Files.write(file.toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
        picker.selectedPhotos.add(new Photo("damaged.jpg", Uri.fromFile(file), file.getPath(), file.lastModified(), 120, 90, file.length(), "image/jpeg"));
        picker.launchNextScene();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AIFeatureActivity screen = Robolectric.buildActivity(AIFeatureActivity.class, next).setup().get();
        // The screen closes instead of loading forever.
        waitUntil(screen::isFinishing);
        assertEquals(View.GONE, screen.progressView.getVisibility());
    }

    @Test
    public void failedRequestTellsTheUserAndKeepsThePhoto() throws Exception {
        showSky();
        BaseAiFragment sky = inEditor(SubMenuEditToolBarType.AI_SKY, "EditAISkyFragment", null);
        LocalAiServer.stop();
        pick(sky, R.id.rv_style, 1);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(sky.getString(R.string.ai_request_failed), ShadowToast.getTextOfLatestToast());
        assertNull(sky.resultInfo);
        assertTrue(sky.progressFragment == null || !sky.progressFragment.isAdded());
    }

    private static void pickAndWaitForResult(BaseAiFragment fragment, int listId, int index) throws Exception {
        Bitmap photo = fragment.currentBitmap;
        pick(fragment, listId, index);
        waitUntil(() -> fragment.resultInfo != null && fragment.resultBitmap != photo);
        assertNotNull(fragment.resultInfo.resultBitmap);
        assertEquals(fragment.resultInfo.resultBitmap, fragment.resultBitmap);
        assertTrue("the result is the photo unchanged", differs(photo, fragment.resultBitmap));
    }

    private static void pick(Fragment fragment, int listId, int index) throws Exception {
        RecyclerView list = fragment.getView().findViewById(listId);
        waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Whether some pixel of b (scaled to a) differs clearly from a's. */
    private static boolean differs(Bitmap a, Bitmap b) {
        for (int y = 0; y < a.getHeight(); y += 3) {
            for (int x = 0; x < a.getWidth(); x += 3) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x * b.getWidth() / a.getWidth(), y * b.getHeight() / a.getHeight());
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q)) > 30) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many pixels of a's row differ clearly in b (scaled to a, read at each pixel's centre). */
    private static int changedInRow(Bitmap a, Bitmap b, int row) {
        int changed = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            int q = b.getPixel((int) ((x + 0.5f) * b.getWidth() / a.getWidth()), (int) ((row + 0.5f) * b.getHeight() / a.getHeight()));
            changed += Math.abs(Color.red(a.getPixel(x, row)) - Color.red(q)) > 60 ? 1 : 0;
        }
        return changed;
    }

    private static Photo photo(Bitmap picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = picture;
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(120, 140, 100));
        }
        File file = new File(app.getCacheDir(), "chosen.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Photo("chosen.jpg", Uri.fromFile(file), file.getPath(), file.lastModified(), 120, 90, file.length(), "image/jpeg");
    }

    /**
     * The photo (200 x 100; a plain one when null) opened in the editor as the program opens it, then
     * the tool tapped in the editor's beautify or AI tools bar.
     */
    private static BaseAiFragment inEditor(SubMenuEditToolBarType tool, String tag, Bitmap picture) throws Exception {
        if (picture == null) {
            picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(120, 140, 100));
        }
        return inEditor(EditorOpensFromPickerTest.openEditor(picture), tool, tag);
    }

    /** The tool tapped in the open editor's beautify or AI tools bar. */
    private static BaseAiFragment inEditor(MakerEditActivity editor, SubMenuEditToolBarType tool, String tag) throws Exception {
        for (EditToolBarType bar : new EditToolBarType[]{EditToolBarType.BEAUTIFY, EditToolBarType.AI_TOOLS}) {
            EditToolBarItem<?> item = editor.findToolBarItem(bar);
            RecyclerView row = item.view.findViewById(R.id.rv_effect_fun);
            int index = ((SubMenuEditToolBarAdapter) row.getAdapter()).types.indexOf(tool);
            if (index >= 0) {
                editor.openToolBarItem(item);
                row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
                row.layout(0, 0, 1080, 200);
                row.findViewHolderForAdapterPosition(index).itemView.performClick();
            }
        }
        waitUntil(() -> editor.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (BaseAiFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The remote config's flag (app_ShowAISkyFeature, off unless set) that puts sky in the AI tools bar. */
    private static void showSky() throws Exception {
        RemoteConfigHelper.firebaseRemoteConfig.valueReader.activeCache.put(
                new com.google.firebase.remoteconfig.internal.b_2(new org.json.JSONObject().put("app_ShowAISkyFeature", "true")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RemoteConfigManager2.getInstance().getBoolean("app_ShowAISkyFeature", false));
    }

    /** The picker, with one photo chosen for the start type, opens the AI feature screen on it. */
    private static Fragment open(StartType type, String tag, Bitmap picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhotoPickerLauncher.getInstance().startType = type;
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class,
                new Intent(app, PhotosSelectorActivity.class)).setup().get();
        picker.selectedPhotos.add(photo(picture));
        picker.launchNextScene();
        return follow(tag);
    }

    private static Fragment follow(String tag) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIFeatureActivity.class.getName(), next.getComponent().getClassName());
        AIFeatureActivity activity = Robolectric.buildActivity(AIFeatureActivity.class, next).setup().get();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The platform face detector's native part, which the JVM host lacks: it finds the box of the
     * skin-coloured pixels and reports it as one face (mid point and eye distance, as the native
     * detector fills android.media.FaceDetector.Face).
     */
    @Implements(android.media.FaceDetector.class)
    public static class PlatformFaceFinder {
        private int[] box;

        @Implementation
        protected int fft_detect(Bitmap bitmap) {
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    int p = bitmap.getPixel(x, y);
                    if (Color.red(p) > 150 && Color.red(p) > Color.green(p) && Color.green(p) > Color.blue(p)) {
                        left = Math.min(left, x);
                        top = Math.min(top, y);
                        right = Math.max(right, x);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            box = right < 0 ? null : new int[]{left, top, right, bottom};
            return box == null ? 0 : 1;
        }

        @Implementation
        protected void fft_get_face(android.media.FaceDetector.Face face, int index) throws Exception {
            set(face, "mConfidence", 0.9f);
            set(face, "mMidPointX", (box[0] + box[2]) / 2f);
            set(face, "mMidPointY", (box[1] + box[3]) / 2f - (box[3] - box[1]) / 10f);
            set(face, "mEyesDist", (box[2] - box[0]) / 2f);
        }

        private static void set(Object face, String name, float value) throws Exception {
            java.lang.reflect.Field field = face.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.setFloat(face, value);
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The screens wait on the main thread's clock (the eyes screen shows the faces 2 s after detection).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
