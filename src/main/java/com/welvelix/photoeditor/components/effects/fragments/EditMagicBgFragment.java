/*
 * Lets the user put a new background behind the subject of a photo and hands the merged picture
 * back. onCreateView wires the two horizontal lists and starts two jobs: the subject cutout (after
 * a model download if needed) and the background resource load. MagicBgProcessCallback stores the
 * cutout in foregroundBitmap, and onBackgroundLoaded stores the chosen background in
 * backgroundBitmap. applyMagicBg composes both at the original photo's size and only produces a
 * result once both exist. The content list has an extra row 0 for the original photo, so list rows
 * and itemList indices are always off by one.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.welmero.photoeditor.databinding.FragmentEditTalsaRiaBinding;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.assets.AppUtils;
import app.assets.PathHelper;
import app.cutout.CutoutListener;
import app.cutout.ImageMasker;
import app.dispatch2.ClickDispatcher;
import app.effects.callbacks.AiModelCallback;
import app.effects.callbacks.EffectsFragmentCallback;
import app.effects.callbacks.MagicBgLoadListener;
import app.effects.callbacks.MagicBgScrollListener;
import app.log2.Logger;
import app.progress.AiModelDownloadingDialog;
import app.purchase.ProStatusChecker;
import app.magicbg.CategoryAdapter;
import app.magicbg.MagicBgAdapter;
import app.remove.ViewTouchListener;
import app.magicbg.MagicBgLoadTask;
import util.CollectionUtils2;

/**
 * Magic background: the photo's subject is cut out, and the chosen background (from a resource
 * list in category tabs) is drawn behind it; applying hands the merged photo to the editor.
 */
public class EditMagicBgFragment extends BaseEditFragment {
    public static final Logger LOG = Logger.create(EditMagicBgFragment.class);

    public FragmentEditTalsaRiaBinding binding;
    /**
     * Must be set before onCreateView runs, since the cutout is only started there when it is
     * non-null; it also fixes the output size in applyMagicBg.
     */
    public Bitmap originalBitmap;
    /** The cut-out subject of originalBitmap, null until the cutout has run. */
    public Bitmap foregroundBitmap;
    /** The chosen background, null while the original photo is shown. */
    public Bitmap backgroundBitmap;
    public MagicBgItemInfo selectedItem;
    /**
     * When null, applyMagicBg still builds the merged bitmap but nothing receives it before the
     * tool closes.
     */
    public OnMagicResultListener resultListener;

    public MagicBgAdapter magicBgAdapter;
    public CategoryAdapter categoryAdapter;
    public List<MagicBgCategoryInfo> categoryList = new ArrayList<>();
    /**
     * Flat list of all background items across categories, in list order; a content row r shows
     * itemList.get(r - 1).
     */
    public List<MagicBgItemInfo> itemList = new ArrayList<>();
    /** Categories by guid, set when the resource list has loaded. */
    public Map<String, MagicBgCategoryInfo> categoryGroups;
    /**
     * Read by syncCategorySelection: a negative value makes it pick the partly visible first row
     * instead of the first fully visible one.
     */
    public int scrollDx;
    public boolean isFormExploreFunction = false;

    /** Hands the processed bitmap back to the editor. */
    public interface OnMagicResultListener {
        void onResult(Bitmap resultBitmap, boolean checkState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEditTalsaRiaBinding.inflate(inflater, container, false);
        // The empty listener makes the loading overlay consume taps, so the controls beneath it
        // cannot be used while the cutout runs.
        binding.flLoadingView.setOnClickListener(v -> {
        });
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Both the next button and the save container apply with false, so they never close the
        // explore host dialog.
        binding.ivNext.setOnClickListener(v -> applyMagicBg(false));
        binding.llSaveContainer.setOnClickListener(v -> applyMagicBg(false));
        binding.ivCompared.setVisibility(View.GONE);
        binding.ivCompared.setOnTouchListener(new ViewTouchListener(this, 1));

        categoryAdapter = new CategoryAdapter(context);
        categoryAdapter.listener = (category, toStart) -> {
            // An empty category yields indexOf(null), which is -1 because itemList holds no nulls,
            // so tapping that tab scrolls nothing.
            int index = itemList.indexOf(category.itemInfoList.isEmpty() ? null : category.itemInfoList.get(0));
            if (index >= 0) {
                // Row 0 is the original photo, so item i is row i + 1.
                ((LinearLayoutManager) binding.rvContentView.getLayoutManager()).scrollToPositionWithOffset(index + 1, 0);
            }
        };
        magicBgAdapter = new MagicBgAdapter(context);
        magicBgAdapter.listener = new EffectsFragmentCallback(this, categoryAdapter);
        binding.rvCategoryView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategoryView.setAdapter(categoryAdapter);
        binding.rvContentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvContentView.setAdapter(magicBgAdapter);
        binding.rvContentView.addOnScrollListener(new MagicBgScrollListener(this, categoryAdapter));
        binding.ivCategoryOriginal.setOnClickListener(new ClickDispatcher(1, this, categoryAdapter));

        // The cutout runs at once when the background model is there and checks out; otherwise
        // the model is downloaded first (AiModelCallback starts it).
        if (originalBitmap != null) {
            binding.talsaRiaView.setOriginalBgBitmap(originalBitmap);
            // The cutout starts at once only if the model file exists and both AppUtils checks
            // pass; any failed check leads to the download path instead.
            if (PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND).exists() && AppUtils.verifyChecksum() && AppUtils.isBlurDataLarge()) {
                startRemoveBackground(originalBitmap);
            } else {
                AiModelDownloadingDialog manager = AiModelDownloadingDialog.newInstance();
                manager.showSafely(getActivity(), AiModelDownloadingDialog.class.getSimpleName());
                // The callback gets the fragment and the progress dialog, so it can close the
                // dialog and start the cutout once the model has arrived.
                ApiClient.downloadBlurBackgroundModel(AssetsDirDataType.BLUR_BACKGROUND, new AiModelCallback(this, manager));
            }
        }
        // The background list loads on the shared thread pool, in parallel with the cutout; its
        // listener receives the categories and items.
        MagicBgLoadTask task = new MagicBgLoadTask();
        task.listener = new MagicBgLoadListener(this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return binding.getRoot();
    }

    /** Cuts the subject out of bitmap; the result becomes the foreground over the chosen background. */
    public final void startRemoveBackground(Bitmap bitmap) {
        if (bitmap == null || context == null) {
            return;
        }
        // The overlay stays up until the cutout result hides it; on failure the retry dialog
        // appears instead.
        binding.flLoadingView.setVisibility(View.VISIBLE);
        // The source bitmap is kept in the callback so a retry can run the cutout again on the
        // same image.
        ImageMasker.processCutout(bitmap, new MagicBgProcessCallback(this, bitmap));
    }

    /** A chosen item's background has been decoded: it is shown behind the subject. */
    public final void onBackgroundLoaded(MagicBgItemInfo info, Bitmap background) {
        // Drops a late decode that arrives before the view exists or after binding has been
        // cleared.
        if (binding == null) {
            return;
        }
        selectedItem = info;
        backgroundBitmap = background;
        binding.talsaRiaView.setBackgroundMagicBitmap(background);
        // Switches the preview from the plain original to the subject-over-background rendering,
        // and shows the compare button for holding the original up.
        binding.talsaRiaView.setShowOriginalBitmap(false);
        binding.ivCompared.setVisibility(View.VISIBLE);
    }

    /** Back to the original photo: no background chosen. */
    public final void resetSelection() {
        selectedItem = null;
        backgroundBitmap = null;
        if (binding != null) {
            binding.ivCompared.setVisibility(View.GONE);
            binding.talsaRiaView.setShowOriginalBitmap(true);
        }
        // Row 0 is the original photo; the old row is saved in previousPosition before row 0 is
        // selected, and the whole list is redrawn.
        if (magicBgAdapter != null && magicBgAdapter.selectedPosition != 0) {
            magicBgAdapter.previousPosition = magicBgAdapter.selectedPosition;
            magicBgAdapter.selectedPosition = 0;
            magicBgAdapter.notifyDataSetChanged();
        }
    }

    /** Closes the explore flow's host dialog (CallbackHost), if this tool runs inside one. */
    public final void dismissFunctionDialog() {
        if (getActivity() == null) {
            return;
        }
        // The host is looked up by its simple class name used as fragment tag; when no such
        // fragment exists, nothing is dismissed.
        androidx.fragment.app.Fragment host = getActivity().getSupportFragmentManager()
                .findFragmentByTag(photo.saveresult.CallbackHost.class.getSimpleName());
        if (host instanceof photo.saveresult.CallbackHost) {
            ((photo.saveresult.CallbackHost) host).dismissAllowingStateLoss();
        }
    }

    /**
     * Applies the chosen background: a pro item without an active licence opens the pro page;
     * otherwise the merged photo goes to the result listener and the tool closes.
     */
    public final void applyMagicBg(boolean dismissExploreDialog) {
        // With nothing chosen, or the cutout not finished, the tool just closes without calling
        // the result listener.
        if (selectedItem == null || backgroundBitmap == null || foregroundBitmap == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The tool stays open with its selection when the pro page opens, so nothing is applied
        // for a locked item.
        if (selectedItem.isPro && !ProStatusChecker.getInstance(context).isProActive()) {
            CollectionUtils2.openProPage(context, "magic_bg");
            return;
        }
        // ARGB_8888 keeps an alpha channel, so the transparent parts of the cutout let the
        // background show through.
        Bitmap result = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The background is scaled to cover the photo, centred.
        float scale = Math.max(result.getWidth() * 1.0f / backgroundBitmap.getWidth(), result.getHeight() * 1.0f / backgroundBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((result.getWidth() - backgroundBitmap.getWidth() * scale) / 2, (result.getHeight() - backgroundBitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(backgroundBitmap, matrix, paint);
        Matrix fgMatrix = new Matrix();
        // The cutout is stretched on each axis on its own to the photo size; e.g. a 500x400 cutout
        // for a 1000x800 photo scales by 2 and 2.
        fgMatrix.postScale(result.getWidth() * 1.0f / foregroundBitmap.getWidth(), result.getHeight() * 1.0f / foregroundBitmap.getHeight());
        canvas.drawBitmap(foregroundBitmap, fgMatrix, paint);
        if (resultListener != null) {
            resultListener.onResult(result, false);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Highlights the category of the first visible content row (row 0, the original, counts as
     * the first category).
     */
    public static void syncCategorySelection(EditMagicBgFragment fragment, Map<String, MagicBgCategoryInfo> groups, CategoryAdapter adapter) {
        LinearLayoutManager manager = (LinearLayoutManager) fragment.binding.rvContentView.getLayoutManager();
        if (manager == null || groups == null) {
            return;
        }
        // Scrolling back uses the partly visible first row so the tab changes as soon as an
        // earlier category peeks in; otherwise the first fully visible row is used.
        int row = fragment.scrollDx < 0 ? manager.findFirstVisibleItemPosition() : manager.findFirstCompletelyVisibleItemPosition();
        // findFirstCompletelyVisibleItemPosition returns -1 when no row fits entirely, so the
        // partly visible one is used then.
        if (row < 0) {
            row = manager.findFirstVisibleItemPosition();
        }
        // Rows run from 0 to itemList.size() because of the extra original row; any other value,
        // including -1 for an empty list, is ignored.
        if (row < 0 || row > fragment.itemList.size()) {
            return;
        }
        MagicBgItemInfo item = fragment.itemList.get(Math.max(0, row - 1));
        // An item whose categoryGuid is not among the groups gives a null category, index -1, and
        // no tab change.
        MagicBgCategoryInfo category = groups.get(item.categoryGuid);
        int index = fragment.categoryList.indexOf(category);
        // Skipping the already selected tab avoids restarting the smooth scroll on every scroll
        // event.
        if (index >= 0 && index != adapter.selectedPosition) {
            adapter.setSelectedIndex(index);
            fragment.binding.rvCategoryView.smoothScrollToPosition(index);
        }
    }

    /** Result of the cutout: the subject becomes the foreground; a failure asks to retry or close. */
    public static final class MagicBgProcessCallback implements CutoutListener {
        public final EditMagicBgFragment fragment;
        public final Bitmap bitmap;

        public MagicBgProcessCallback(EditMagicBgFragment fragment, Bitmap bitmap) {
            this.fragment = fragment;
            this.bitmap = bitmap;
        }

        @Override
        public final void onResult(@NonNull Bitmap resultBitmap) {
            // The cutout result is moved to the UI thread before touching views; a result that
            // arrives after binding is cleared is dropped.
            ThreadUtils.runOnUiThread(() -> {
                if (fragment.binding == null) {
                    return;
                }
                fragment.foregroundBitmap = resultBitmap;
                fragment.binding.flLoadingView.setVisibility(View.GONE);
                // The same cutout serves as the subject both in original mode and in background
                // mode of the preview view.
                fragment.binding.talsaRiaView.setForegroundOriginalBitmap(resultBitmap);
                fragment.binding.talsaRiaView.setForegroundMagicBitmap(resultBitmap);
                // Set only after a foreground exists, so the adapter can tell that the cutout has
                // finished.
                fragment.magicBgAdapter.hasOriginal = true;
            });
        }

        @Override
        public final void onFailed() {
            // Failure handling is posted to the UI thread, the same as a successful result.
            ThreadUtils.runOnUiThread(new com.smaato.sdk.richmedia.widget.j_2(this, 6));
        }

        /** Answers the cutout error dialog: retry runs the cutout again, close leaves the tool. */
        public static final class ProcessDialogCallback {
            public final MagicBgProcessCallback processCallback;
            public final DialogFragment dialog;

            public ProcessDialogCallback(MagicBgProcessCallback processCallback, DialogFragment dialog) {
                this.processCallback = processCallback;
                this.dialog = dialog;
            }

            /**
             * Closes the error dialog and then the whole tool, leaving the editor without a
             * result.
             */
            public final void onClose() {
                dialog.dismissAllowingStateLoss();
                processCallback.fragment.dismissAllowingStateLoss();
            }

            /**
             * Closes the error dialog first, then reruns the cutout on the bitmap the failed
             * attempt used, which shows the loading overlay again.
             */
            public final void onRetry() {
                dialog.dismissAllowingStateLoss();
                processCallback.fragment.startRemoveBackground(processCallback.bitmap);
            }
        }
    }
}
