/*
 * Consumer that dispatches on a type code; target and payload are fixed at construction and the
 * accepted value supplies the rest. Code 0 applies a chosen mirror type to the mirror fragment for
 * an explore flow. Code 1 saves a draft's images into a directory and logs the time taken. Code 2
 * maps a font's tag ids to tag groups and hands each group, with the font item, to a
 * CallbackConsumer. Any other code applies an explore function's blur settings to the blur
 * fragment. The mirror and blur branches both reshow their own dialog once the explore manager is
 * empty, and both schedule a follow-up after 3000 ms when they are not on the last explore
 * function.
 */
package app.effects.callbacks;

import android.view.View;

import androidx.appcompat.widget.h1_2;
import androidx.fragment.app.DialogFragment;

import app.blur.BlurEditFragment;
import app.blur2.BlurAdapter;
import app.draft2.DraftSaveTask;
import app.log2.Logger;
import app.mirror.MirrorAdapter;
import app.ui.CallbackConsumer;
import dispatch.DelayedAction;
import explore.ExploreFunctionManager;
import photo.saveresult.CallbackHost;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.mirror.bean.MirrorType;
import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.blur.data.BgBlurModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PhotoSaveConsumer implements Consumer {

    /**
     * Selects the branch in accept; the classes of target, payload and the argument must match it,
     * or the casts throw.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public PhotoSaveConsumer(int idx, Object t, Object p) {
        this.type = idx;
        this.target = t;
        this.payload = p;
    }

    @Override
    public void accept(Object x) {
        int idx = type;
        Object via = payload;
        Object to = target;
        switch (idx) {
            case 0:
                EditMirrorFragment frag = (EditMirrorFragment) to;
                List list = (List) via;
                MirrorType mirror = (MirrorType) x;
                // A fragment already in explore mode skips the setup and only restores its parent
                // dialog, so a repeated call never reapplies the mirror.
                if (frag.isFormExploreFunction) {
                    frag.restoreParentDialog();
                    break;
                }

                EditMirrorFragment.LOG.debug("startMirrorExploreFunction");
                frag.isFormExploreFunction = true;
                frag.mirrorType = mirror;
                // The position is the list index plus one: index 2 gives 3, and a mirror missing
                // from the list gives 0.
                int pos = list.indexOf(mirror) + 1;
                frag.toolsRecyclerView.scrollToPosition(pos);
                MirrorAdapter adapter = frag.toolsAdapter;
                int prev = adapter.selectedPosition;
                // The previous selection is kept in lastSelectedPosition so that both the new and
                // the old rows are refreshed.
                adapter.lastSelectedPosition = prev;
                adapter.selectedPosition = pos;
                adapter.notifyItemChanged(pos);
                adapter.notifyItemChanged(adapter.lastSelectedPosition);
                adapter.notifyDataSetChanged();
                frag.srcImageView.setVisibility(View.GONE);
                frag.mirrorView.setVisibility(View.VISIBLE);
                frag.mirrorView.showMirror(frag.mirrorType.numModel, frag.mirrorType.scaleModel);
                frag.numModel = frag.mirrorType.numModel;
                frag.useBitmapType = EditMirrorFragment.USE_BITMAP_TYPE.RESULT;
                frag.viewModel.setEdited(true);
                ExploreFunctionManager manager = ExploreFunctionManager.getInstance();
                manager.getClass();
                boolean empty = manager.isEmpty();
                // Only when no explore functions remain and the fragment still has an activity is
                // the CallbackHost dialog closed and this fragment's dialog shown again.
                if (empty && frag.getActivity() != null) {
                    DialogFragment hostDialog;
                    hostDialog = (CallbackHost) frag.getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
                    if (hostDialog != null) {
                        hostDialog.dismissAllowingStateLoss();
                    }
                    if (frag.getDialog() != null) {
                        frag.getDialog().show();
                    }
                }

                boolean isExploreNext = !frag.isLastExploreFunction && frag.isFormExploreFunction;
                if (isExploreNext) {
                    // Clearing the flag before posting means the next call to this branch runs a
                    // fresh explore setup instead of just restoring the parent dialog.
                    frag.isFormExploreFunction = false;
                    new android.os.Handler().postDelayed(new h1_2(frag, 26), 3000);
                    break;
                }
                // Reached on the last explore function, where the parent dialog is restored at
                // once instead of after a delay.
                frag.restoreParentDialog();
                break;
            case 1:
                DraftSaveTask task = (DraftSaveTask) to;
                File dir = (File) via;
                DraftPhoto photo = (DraftPhoto) x;
                Logger log = DraftSaveTask.logger;
                task.getClass();

                Object[] args = new Object[2];
                // Elapsed time is measured around savePhotoImages alone and logged with the
                // current thread's name; a save that takes 40 ms logs 40.
                long start = System.currentTimeMillis();
                DraftSaveTask.savePhotoImages(dir, photo);
                Locale locale = Locale.getDefault();
                args[0] = Thread.currentThread().getName();
                args[1] = System.currentTimeMillis() - start;
                String finalStr = String.format(locale, "thread_name:%s,start_time:%d", args);
                DraftSaveTask.logger.info(finalStr, null);
                break;
            case 2:
                HashMap map = (HashMap) to;
                FontDataItem item = (FontDataItem) via;
                List list2 = (List) x;
                java.util.stream.Stream stream = list2.stream();
                // Fails fast with NullPointerException when the tag-group map is null.
                Objects.requireNonNull(map);
                // Each tag id of the font is looked up in the tag groups; ids without a group are dropped.
                stream = stream.map(map::get);
                stream = stream.filter(Objects::nonNull);
                // Each group that remains is passed to CallbackConsumer with the font item, using
                // code 4.
                stream.forEach(new CallbackConsumer(item, 4));
                break;
            default:
                BlurEditFragment blurAfterExplore = (BlurEditFragment) to;
                ExploreFunctionInfo blurInfo = (ExploreFunctionInfo) via;
                BgBlurModel blurModel = (BgBlurModel) x;
                // The fragment is marked as explore-driven before the settings are applied, and
                // the follow-up check below depends on this.
                blurAfterExplore.isFormExploreFunction = true;
                blurAfterExplore.currentBlurModel = blurModel;
                if (blurModel.isNeedShowSeekbar()) {
                    blurAfterExplore.seekBarContainer.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE, unlike GONE, keeps the seek bar's space in the layout.
                    blurAfterExplore.seekBarContainer.setVisibility(View.INVISIBLE);
                }
                String log2 = "mCurrentBlurModel = " + blurAfterExplore.currentBlurModel;
                Logger blurLog = BlurEditFragment.LOG;
                blurLog.debug(log2);
                // Actions are ordered by the int key from CategoryOrderComparator with code 2.
                // Every size action overwrites the blur settings, so with several of them the last
                // one in this order wins.
                List<ExploreActionInfo> sorted = (List<ExploreActionInfo>) blurInfo.actions.stream()
                    .sorted(Comparator.comparingInt(new CategoryOrderComparator(2)))
                    .collect(Collectors.toList());
                for (ExploreActionInfo action : sorted) {
                    if (action.actionType.equals("size")) {
                        Optional opt2 = Optional.ofNullable(action.actionContent.get("blur_size"));
                        Optional opt3 = opt2.map(new CategoryKeyMapper(7));
                        // A missing blur_size entry, or one that maps to null, yields 0, so the
                        // blur is then regenerated with size 0.
                        int blurSize = (Integer) opt3.orElse(0);
                        androidx.compose.material.ripple.h_2.q("motionSize = ", blurSize, blurLog);
                        blurAfterExplore.blurSize = blurSize;
                        blurAfterExplore.seekBar.setProgress(blurSize);
                        blurAfterExplore.blurSizeText.setText(
                            String.format(blurAfterExplore.getResources().getString(R.string.vote_activity_sel_index), Integer.valueOf(blurSize))
                        );
                        // Regenerates the blurred bitmap from the current model and the new size,
                        // then marks the edit as changed.
                        blurAfterExplore.generateBlurBitmap(blurAfterExplore.currentBlurModel, blurAfterExplore.blurSize);
                        blurAfterExplore.viewModel.setEdited(true);
                        List blurList = BlurEditFragment.getBlurModelList();
                        // As in the mirror branch, the adapter position is the list index plus
                        // one, and a model missing from the list gives 0.
                        int blurPos = blurList.indexOf(blurModel) + 1;
                        androidx.compose.material.ripple.h_2.q("indexOf = ", blurPos, blurLog);
                        BlurAdapter adapter2 = blurAfterExplore.blurModelAdapter;
                        int prevSel = adapter2.selectedPosition;
                        adapter2.selectedPosition = blurPos;
                        // Both the old and the new selected rows are refreshed so that the
                        // highlight moves.
                        adapter2.notifyItemChanged(prevSel);
                        adapter2.notifyItemChanged(adapter2.selectedPosition);
                    }
                }
                // isFormExploreFunction was set to true above, so this reduces to whether this is
                // the last explore function.
                boolean blurNext = !blurAfterExplore.isLastExploreFunction && blurAfterExplore.isFormExploreFunction;
                if (blurNext) {
                    blurAfterExplore.isFormExploreFunction = false;
                    new android.os.Handler().postDelayed(new DelayedAction(blurAfterExplore, 15), 3000);
                }
                ExploreFunctionManager blurManager = ExploreFunctionManager.getInstance();
                blurManager.getClass();
                boolean blurEmpty = blurManager.isEmpty();
                // Same close-and-reshow step as the mirror branch, but here it runs after the
                // follow-up has been scheduled.
                if (blurEmpty && blurAfterExplore.getActivity() != null) {
                    DialogFragment blurDialog;
                    blurDialog = (CallbackHost) blurAfterExplore.getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
                    if (blurDialog != null) {
                        blurDialog.dismissAllowingStateLoss();
                    }
                    if (blurAfterExplore.getDialog() != null) {
                        blurAfterExplore.getDialog().show();
                    }
                }
                break;
        }
    }
}
