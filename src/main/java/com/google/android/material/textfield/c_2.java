package com.google.android.material.textfield;

import android.view.View;

import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.components.frame.FrameInfoStore;
import com.welvelix.photoeditor.components.frame.FrameModelItem;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;

import ads.CallbackWrapper;
import app.adapter.PosterGroupTagAdapter;
import app.cutout.guide.CutoutGuideFragment;
import app.dialog3.PosterTagsDialog;
import app.image.BitmapUtils2;
import app.melsalio.MelsaLioAdapter;
import app.selnetro.RemoveGuideFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ui.savelimit.SaveLimitDialog;
import util.CollectionUtils2;

/**
 * The program's own click listener that the shrinker merged out of several screens and moved into
 * Material's package; kind tells which caller made it and what target is.
 *
 * <p>Kind 11 is a Melsa-Lio row: the row is selected (downloaded first), as the add cell's tap is
 * ignored while a download runs. Kind 12 is motion's save button, the other value of ivNext's
 * applyMotion. Kind 13 is the neon pro tip bar: the neon pro page, as motion's tip bar.
 *
 * <p>Kinds 7, 8, 15, 17, 26, 28 and 29 are made by their callers
 * (remove-mode, graffiti type and recommended-function rows; removal redo;
 * add draft; web promotion link; add-picture tip confirm) but nothing in the tree shows what they do (their
 * adapters' listener interfaces have no methods), so they do nothing.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ((SaveLimitDialog) target).dismissAllowingStateLoss();
                break;
            case 9:
                // The restore video's close button closes the guide, as the other video's does.
                ((RemoveGuideFragment) target).handleClose();
                break;
            case 10:
                // The restore video's close button moves the guide on, as the other video's does.
                ((CutoutGuideFragment) target).showGuideStep();
                break;
            case 27: {
                // A tag shows its group's page in the poster center: the tags list the groups that
                // the tabs show, in their order.
                PosterGroupTagAdapter.GroupTagViewHolder holder = (PosterGroupTagAdapter.GroupTagViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                PosterTagsDialog dialog = (PosterTagsDialog) ((CallbackWrapper) ((PosterGroupTagAdapter) holder.getBindingAdapter()).listener).target;
                if (position >= 0 && dialog.getActivity() instanceof PosterCenterActivity) {
                    ((PosterCenterActivity) dialog.getActivity()).viewPager.setCurrentItem(position);
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 24:
                ((PosterCenterActivity) target).onBackPressed();
                break;
            case 25:
                ((StoreCenterActivity) target).onBackPressed();
                break;
            case 19:
                ((ChangeBackgroundActivity) target).applyChanges();
                break;
            case 21: {
                // The manual button: the current cut-out is saved, then the brush screen opens on it.
                CutoutActivity activity = (CutoutActivity) target;
                activity.saveCurrentCutout(path -> activity.launchFunctionEditor(false));
                break;
            }
            case 11: {
                MelsaLioAdapter.ItemViewHolder holder = (MelsaLioAdapter.ItemViewHolder) target;
                MelsaLioAdapter adapter = (MelsaLioAdapter) holder.getBindingAdapter();
                if (!adapter.downloading) {
                    adapter.selectItem(holder.getBindingAdapterPosition());
                }
                break;
            }
            case 12:
                ((EditMotionFragment) target).applyMotion(true);
                break;
            case 13:
                CollectionUtils2.openProPage(((NeonEditFragment) target).getActivity(), "effect_neon");
                break;
            case 14: {
                // The frame clear button, the reverse of updateApplyFrame: the chosen frame comes
                // off the photo.
                FrameModelItem item = (FrameModelItem) target;
                EditToolBarActivity activity = (EditToolBarActivity) item.getContext();
                activity.frameState = null;
                activity.frameItemInfo = null;
                if (activity.frameView != null) {
                    activity.frameView.recycleBitmaps();
                    activity.frameView.invalidate();
                }
                FrameInfoStore store = FrameInfoStore.getInstance();
                store.currentItem = null;
                for (FrameInfoStore.FrameStateListener listener : store.lifecycleListeners.values()) {
                    listener.onFailed();
                }
                item.seekBar.setVisibility(View.GONE);
                BitmapUtils2.setImageResourceSafe(item.clearView, R.drawable.ic_vector_clear_text_bg_unselected);
                break;
            }
            case 7:
            case 8:
            case 15:
            case 17:
            case 26:
            case 28:
            case 29:
                break;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
