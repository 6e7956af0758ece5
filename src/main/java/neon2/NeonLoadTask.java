/*
 * Loads an unpacked neon folder into named bitmaps on a background thread and applies them to the
 * neon edit screen. doInBackground decodes every image found by NeonAdapter.findImageFiles,
 * skipping files that fail to decode, and makes sure both "fg.png" and "bg.png" layers exist.
 * onSuccess either reverts the adapter selection when nothing loaded, or stores the selection in
 * the fragment, syncs the category tab, sets the neon layers and the pro overlay, re-enables taps
 * and handles the explore flow. It depends on the adapter's listener being a ContentItemCallback.
 */
package neon2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.smaato.sdk.richmedia.widget.j_2;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.assets.PathHelper;
import app.billing.SwitchRunnable;
import app.purchase.ProStatusChecker;

import tracking.EventTracker;

import explore.ExploreFunctionManager;

import photo.saveresult.CallbackHost;

import app.effects.callbacks.ContentItemCallback;

public final class NeonLoadTask
        extends ThreadUtils.SimpleTask {

    public final NeonAdapter adapter;
    public final NeonInfo neonInfo;

    public NeonLoadTask(NeonAdapter neonAdapter, NeonInfo neonInfo) {
        this.adapter = neonAdapter;
        this.neonInfo = neonInfo;
    }

    @Override
    public Object doInBackground() throws Throwable {
        File neonFile = new File(PathHelper.getDataDir(AssetsDirDataType.NEON), neonInfo.guid);
        ArrayList<File> imageFiles = adapter.findImageFiles(neonFile);
        List<Pair<String, Bitmap>> result = new ArrayList<>();
        // Holds the width and height of the last decoded image, used to size any blank layer; it
        // stays 0 when nothing decodes.
        int[] imageSize = new int[2];
        for (File file : imageFiles) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                continue;
            }
            String name = file.getName();
            imageSize[0] = bitmap.getWidth();
            imageSize[1] = bitmap.getHeight();
            result.add(new Pair<>(name, bitmap));
        }

        // Both checks look only at the file name, not at the folder the file came from.
        boolean hasFgItem = result.stream().anyMatch(new ItemPredicate(0));
        boolean hasBgItem = result.stream().anyMatch(new ValidItemPredicate(0));

        // A missing layer is replaced by a blank bitmap of the same size
        if (!hasFgItem && imageSize[0] != 0 && imageSize[1] != 0) {
            Bitmap tempBitmap = Bitmap.createBitmap(imageSize[0], imageSize[1], Bitmap.Config.ARGB_8888);
            result.add(new Pair<>("fg.png", tempBitmap));
        }

        if (!hasBgItem && imageSize[0] != 0 && imageSize[1] != 0) {
            Bitmap tempBitmap = Bitmap.createBitmap(imageSize[0], imageSize[1], Bitmap.Config.ARGB_8888);
            result.add(new Pair<>("bg.png", tempBitmap));
        }

        return result;
    }

    @Override
    public void onSuccess(Object result) {
        List<Pair<String, Bitmap>> resultList = (List<Pair<String, Bitmap>>) result;
        // An empty result or a missing listener counts as failure: the adapter goes back to the
        // previous row and redraws all rows.
        if (resultList == null || resultList.isEmpty() || adapter.listener == null) {
            NeonAdapter.LOG.debug("parseNeonFile Failed = ");
            adapter.selectedPosition = adapter.previousPosition;
            if (adapter.listener != null) {
                ((ContentItemCallback) adapter.listener).onDownloadFailed();
            }
            adapter.notifyDataSetChanged();
            return;
        }

        NeonAdapter.LOG.debug("parseNeonFile = " + resultList.size());
        int previousPosition = adapter.previousPosition;
        int selectedPosition = adapter.selectedPosition;
        ContentItemCallback contentItemCallback = (ContentItemCallback) adapter.listener;
        NeonEditFragment.LOG.debug("onNeonItemClick ");
        NeonEditFragment neonEditFragment = contentItemCallback.fragment;
        if (neonEditFragment.categoryInfos == null || neonEditFragment.categoryInfos.isEmpty() || neonEditFragment.neonCategoryMap == null) {
            return;
        }

        EventTracker.getInstance().trackEvent("CLK_UseNeon", null);

        neonEditFragment.binding.ivCompared.setVisibility(View.VISIBLE);
        NeonInfo neonInfo2 = neonInfo;
        // A pro neon without active pro status shows the extra overlay and schedules a one-second
        // delayed action with the activity, but returns early if the activity is finishing or
        // destroyed.
        if (neonInfo2.isPro && !ProStatusChecker.getInstance(neonEditFragment.getContext()).isProActive()) {
            Activity activity = neonEditFragment.getActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            new Handler().postDelayed(new j_2(activity, 7), 1000L);
            neonEditFragment.binding.viewExtra.getRoot().setVisibility(View.VISIBLE);
        } else {
            neonEditFragment.binding.viewExtra.getRoot().setVisibility(View.GONE);
        }
        // The fragment keeps the same row numbers as the adapter, including the original row 0.
        neonEditFragment.selectedNeonInfo = neonInfo2;
        neonEditFragment.selectedIndex = selectedPosition;
        neonEditFragment.lastSelectedIndex = previousPosition;

        NeonCategoryInfo neonCategoryInfo = neonEditFragment.neonCategoryMap.get(neonInfo2.categoryGuid);
        // If the neon's category is not in the list, indexOf gives -1, which selectCategory
        // handles as it describes.
        int categoryIndex = neonEditFragment.categoryInfos.indexOf(neonCategoryInfo);
        neonEditFragment.binding.rvNeonCategoryView.scrollToPosition(categoryIndex);
        neonEditFragment.categoryAdapter.selectCategory(categoryIndex);


        // Only the "fg.png" and "bg.png" entries are applied; other images in the folder are
        // ignored.
        for (Pair<String, Bitmap> data : resultList) {
            if (data.first.equals("fg.png")) {
                neonEditFragment.binding.neonView.setForegroundNeonBitmap(data.second);
            } else if (data.first.equals("bg.png")) {
                neonEditFragment.binding.neonView.setBackgroundNeonBitmap(data.second);
            }
        }

        // The user's cut-out photo and its rectangle are given to the neon view only when both
        // exist.
        if (neonEditFragment.finishResultBitmap != null) {
            RectF realBitmapRectF = neonEditFragment.finishResultRect;
            if (realBitmapRectF != null) {
                neonEditFragment.binding.neonView.setRealBitmapRectF(realBitmapRectF);
                neonEditFragment.binding.neonView.setForegroundOriginalBitmap(neonEditFragment.finishResultBitmap);
            }
        }

        // Ends the busy state begun in NeonAdapter.selectItem so the list accepts taps again.
        neonEditFragment.binding.neonProgressBar.setVisibility(View.GONE);
        neonEditFragment.neonAdapter.canSelect = true;

        // While an explore flow is running, the CallbackHost dialog, found by its class name tag,
        // is closed and the fragment's own dialog is shown.
        if (ExploreFunctionManager.getInstance().isRunning() && neonEditFragment.getActivity() != null) {
            DialogFragment fragment = (CallbackHost) neonEditFragment.getActivity().getSupportFragmentManager()
                    .findFragmentByTag(CallbackHost.class.getSimpleName());
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            if (neonEditFragment.getDialog() != null) {
                neonEditFragment.getDialog().show();
            }
        }
        // When reached from explore and not the last step, the flag is cleared so this runs once,
        // a SwitchRunnable is posted 3 seconds later and the explore manager is left as is;
        // otherwise the manager is cleared.
        if (neonEditFragment.isFormExploreFunction && !neonEditFragment.isLastExploreFunction) {
            neonEditFragment.isFormExploreFunction = false;
            new Handler().postDelayed(new SwitchRunnable(contentItemCallback, 5), 3000L);
            return;
        }
        ExploreFunctionManager.getInstance().clear();
    }
}
