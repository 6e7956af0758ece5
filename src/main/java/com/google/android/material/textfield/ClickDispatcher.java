/*
 * Turns a tap into one of many screen actions. Each instance holds a target object and an int
 * kind. onClick switches on kind, casts target to the type that kind's caller passed, and acts on
 * it. Callers choose the kind when they build the listener, so a mismatched pair fails with a
 * ClassCastException on the first tap, and an unlisted kind throws IllegalStateException. Several
 * cases go from a list row's holder to its adapter, and from the adapter's listener to the screen,
 * and they drop the tap when the holder has no adapter position.
 */
package com.google.android.material.textfield;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.components.frame.FrameInfoStore;
import com.welvelix.photoeditor.components.frame.FrameModelItem;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;

import ads.CallbackWrapper;
import app.adapter.PosterGroupTagAdapter;
import app.adapter.RecommendFunctionAdapter;
import app.cutout.guide.CutoutGuideFragment;
import app.dialog3.PosterTagsDialog;
import app.image.BitmapUtils2;
import app.doubleexpose.DoubleExposeAdapter;
import app.purchase.PhotoPickerLauncher;
import app.remove.RemoveGuideFragment;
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
 * <p>Kinds 7, 8, 15 and 29 are made by their callers
 * (remove-mode and graffiti type rows; removal redo;
 * add-picture tip confirm) but nothing in the tree shows what they do (their
 * adapters' listener interfaces have no methods), so they do nothing.
 *
 * <p>Kind 17 is the drafts list's "Add a new draft": a new edit starts from the picker, as home's
 * Edit does, and the guide beside the button is not shown again. Kind 26 is the web promotion
 * page's "visit on mobile" link: the page that share and copy-link give opens in the browser.
 * Kind 28 is a recommended row of the result page: it opens its tool.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Cast in onClick to the one type that matches kind, with no check before the cast.
     */
    public final Object target;
    public final int kind;

    /**
     * Both values are final, so one listener always performs the same action on the same object.
     */
    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // dismissAllowingStateLoss closes the save limit dialog even after the host's state is
            // saved, where a plain dismiss would throw.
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
                // getBindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is
                // being removed or is not yet laid out, and the check below rejects that value.
                int position = holder.getBindingAdapterPosition();
                // The adapter's listener is a CallbackWrapper whose target is the tags dialog, and
                // the dialog gives the activity that hosts it.
                PosterTagsDialog dialog = (PosterTagsDialog) ((CallbackWrapper) ((PosterGroupTagAdapter) holder.getBindingAdapter()).listener).target;
                // Both conditions must hold, or the tap does nothing and the dialog stays open;
                // for example, the third tag (position 2) selects the third page.
                if (position >= 0 && dialog.getActivity() instanceof PosterCenterActivity) {
                    ((PosterCenterActivity) dialog.getActivity()).viewPager.setCurrentItem(position);
                    // The dialog closes only after the page is switched, so a rejected tap never
                    // closes it.
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            // The back buttons of the poster center and the store center act as the system back
            // key.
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
                // The manual button: the current cut-out, placed where the subject is in the photo,
                // is saved, then the brush screen opens on it.
                CutoutActivity activity = (CutoutActivity) target;
                // The lambda ignores the saved path it receives; the editor is opened from that
                // callback, so it waits until loadPhotoFromBitmap reports back.
                activity.loadPhotoFromBitmap(activity.createPlacedCutout(), path -> activity.launchFunctionEditor(false));
                break;
            }
            case 11: {
                DoubleExposeAdapter.ItemViewHolder holder = (DoubleExposeAdapter.ItemViewHolder) target;
                DoubleExposeAdapter adapter = (DoubleExposeAdapter) holder.getBindingAdapter();
                // While the adapter's downloading flag is set, row taps are dropped, not queued.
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
            case 17: {
                DraftListActivity activity = (DraftListActivity) target;
                PhotoPickerLauncher.getInstance().launchEdit(activity, StoreUseType.NONE, PhotoSelectStartSource.NORMAL);
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // read of the same preferences right after already sees false.
                activity.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                        .putBoolean("shown_add_draft_guide", false).apply();
                // Refreshing right after the write lets the guide beside the button change at
                // once, not on the next start.
                activity.updateAddGuideVisibility();
                break;
            }
            case 26:
                ((Activity) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://editor-promo.example")));
                break;
            case 28: {
                RecommendFunctionAdapter.RecommendFunctionHolder holder = (RecommendFunctionAdapter.RecommendFunctionHolder) target;
                RecommendFunctionAdapter adapter = (RecommendFunctionAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                // The adapter is null and the position is -1 once the row is detached; either case
                // drops the tap instead of failing on the list lookup.
                if (adapter != null && position >= 0) {
                    ((ActivityCallbackHub) adapter.listener).onRecommendFunctionClick(adapter.items.get(position));
                }
                break;
            }
            case 14: {
                // The frame clear button, the reverse of updateApplyFrame: the chosen frame comes
                // off the photo.
                FrameModelItem item = (FrameModelItem) target;
                EditToolBarActivity activity = (EditToolBarActivity) item.getContext();
                // Both frame fields are cleared before the view is touched, so the activity no
                // longer refers to the removed frame.
                activity.frameState = null;
                activity.frameItemInfo = null;
                if (activity.frameView != null) {
                    // recycleBitmaps frees the frame's bitmaps, and invalidate asks for a redraw
                    // so the view stops drawing them.
                    activity.frameView.recycleBitmaps();
                    activity.frameView.invalidate();
                }
                FrameInfoStore store = FrameInfoStore.getInstance();
                // The shared FrameInfoStore singleton also forgets its current item, then every
                // listener in lifecycleListeners receives onFailed, in the map's iteration order.
                store.currentItem = null;
                for (FrameInfoStore.FrameStateListener listener : store.lifecycleListeners.values()) {
                    listener.onFailed();
                }
                // The seek bar is hidden and the clear icon is drawn unselected, since no frame is
                // left to adjust.
                item.seekBar.setVisibility(View.GONE);
                BitmapUtils2.setImageResourceSafe(item.clearView, R.drawable.ic_vector_clear_text_bg_unselected);
                break;
            }
            case 7:
            case 8:
            case 15:
            case 29:
                break;
            default:
                // An unknown kind throws instead of doing nothing, so a listener built with a
                // wrong kind shows up on its first tap.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
