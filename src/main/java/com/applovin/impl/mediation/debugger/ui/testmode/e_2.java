/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: each instance holds
 * a target object and an integer that picks which branch of onClick runs. The constructor stores
 * both, and each branch casts the target to the type it expects, so the pair must match or the
 * cast throws ClassCastException. Some branches forward to a static handler on the target. Others
 * act inline: they dismiss dialogs, finish activities, open the upgrade screen with a source tag,
 * log tracker events, or update adapter selection and fragment state. Any index above 28 falls to
 * the default branch.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.elvalia.croppylib.ui.ImageCropFragment;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.minebex.editor.main.ui.SettingsActivity;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.ai.remove.RemoveListTutorialActivity;
import com.welvelix.photoeditor.ai.remove.data.RemoveFunctionType;
import com.welvelix.photoeditor.components.cutout.view.CutoutDrawView;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxItemListener;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.components.mosaic.data.MosaicData;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;

import app.graffiti.ColorPickerAdapter;
import app.graffiti.ColorPickerHost;
import app.graffiti.ColorPickerState;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import app.graffiti.ConsumerDispatcher;
import app.graffiti.GraffitiEditFragment;
import app.graffiti.PixelColorConsumer;

import app.assets.NavigationStack;
import app.assets.PathHelper;

import app.log2.Logger;

import app.ads.admob.CallbackBridge;
import androidx.fragment.app.FragmentManager;

import app.task.UpdateController;
import app.task.UpdateDialogFragment;

import app.base.page.FinishActivityPage;

import app.assets.FileUriUtils;


import mosaic.MosaicAdapter;

import app.mosaic.ui.MosaicFragment;

import app.ui.dialog.ConfirmDialog;

import app.purchase.PurchaseLicenseController;


import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.progress.ShareDialogFragment;

import app.effects.callbacks.ContentItemCallback;

import app.remove.RemoveFragment;
import app.remove.RemoveGuideFragment;
import app.remove.RemoveLimitDialog;
import app.remove.TaskCallback;

import app.cutout.guide.CutoutGuideFragment;

import ads.helper.ProTrialHost;

import app.lightfx.ui.LightFxAdapter;

import neon2.NeonAdapter;

import tracking.EventTracker;

public final class e_2 implements View.OnClickListener {
   /**
    * Branch selector read on every click. Values 0 to 28 have their own case, and every other
    * value, negatives included, runs the default case.
    */
   public final int b;
   /**
    * Click target whose runtime type must match the case chosen by b, since each case casts it
    * without checking.
    */
   public final Object c;

   /**
    * Arguments come target first, then index; both are stored as given and never change.
    */
   public e_2(Object target, int type) {
      this.b = type;
      this.c = target;
   }

   // Dispatches the click to the handler selected by the index b.
   @Override
   public final void onClick(View view) {
      switch(this.b) {
      case 0:
         // Cases 0, 1, 5 and 6 hand the click to a static method on the target, passing the
         // clicked view along.
         a_2.d((a_2)this.c, view);
         break;
      case 1:
         ImageCropFragment.c((ImageCropFragment)this.c, view);
         break;
      case 2: {
         FinishActivityPage dialog = (FinishActivityPage)this.c;
         dialog.dismiss();
         // The hosting activity is read after dismiss and finished only when one is returned, so a
         // dialog with no activity just closes.
         Activity activity = dialog.getActivity();
         if (activity != null) {
            activity.finish();
         }
         break;
      }
      case 3: {
         ProLicenseUpgradeActivity host = (ProLicenseUpgradeActivity)this.c;
         // Without a selected SKU the click does nothing, and the purchase source falls back to
         // "Common" when fromSource is null.
         if (host.selectedSku != null) {
            PurchaseLicenseController.getInstance(host).startUpgrade(host, host.selectedSku, host.fromSource == null ? "Common" : host.fromSource, host.purchaseCallback);
         }
         break;
      }
      case 4: {
         // Closes the settings screen with no other action.
         Activity activity = (SettingsActivity)this.c;
         activity.finish();
         break;
      }
      case 5:
         WatermarkImageButton.a((WatermarkImageButton)this.c, view);
         break;
      case 6:
         ClosableView.a((ClosableView)this.c, view);
         break;
      case 7: {
         UpdateDialogFragment dialog = (UpdateDialogFragment)this.c;
         UpdateController controller = UpdateController.getInstance();
         Logger log = UpdateController.logger;
         log.info("User clicked skip button");
         // The skipped version code is stored only when a newer version exists, the dialog still
         // has an activity and the controller allows skipping. The dialog is dismissed on every
         // path.
         if (controller.isNewVersionAvailable()) {
            if (dialog.getActivity() == null) {
               log.error("dialogFragment or activity is null", null);
            } else {
               Context applicationContext = dialog.getActivity().getApplicationContext();
               if (controller.isVersionSkippable()) {
                  log.info("Version is skippable, reset update info and delete downloaded file");
                  // The latest version code is saved under "SkippedLatestVersionCode" using the
                  // application context rather than the dialog's activity.
                  long versionCode = controller.latestVersionInfo.versionCode;
                  controller.logTag.setLong(applicationContext, "SkippedLatestVersionCode", versionCode);
               } else {
                  log.info("Version is not skippable, do nothing");
               }
            }
         }
         dialog.dismiss();
         break;
      }
      case 8: {
         // Case 8 runs the target itself as a Runnable, on the thread that delivered the click.
         Runnable runnable = (Runnable)this.c;
         runnable.run();
         break;
      }
      case 9: {
         AdvancedFeedbackActivity activity = (AdvancedFeedbackActivity)this.c;
         // The feedback source is sent as a single-entry map before the activity is finished.
         EventTracker.getInstance().trackEvent("ACT_CancelMailFeedback", Collections.singletonMap("source", activity.source));
         activity.finish();
         break;
      }
      case 10: {
         ProTrialHost.RewardDialogBase<?> dialog = (ProTrialHost.RewardDialogBase<?>)this.c;
         // Starts the watch-video flow first, then logs the click event.
         dialog.onWatchVideoClicked();
         EventTracker.getInstance().trackEvent("click_video_2_unlock_4_save", null);
         break;
      }
      case 11: {
         AIBaseTutorialFragment fragment = (AIBaseTutorialFragment)this.c;
         // The shared navigation stack is cleared and closed is set before dismissal, so the close
         // listener sees the tutorial as already closed.
         NavigationStack.Holder.instance.entries.clear();
         fragment.closed = true;
         fragment.dismissAllowingStateLoss();
         AIBaseTutorialFragment.CloseListener closeListener = fragment.closeListener;
         if (closeListener != null) {
            closeListener.onClose();
         }
         EventTracker.getInstance().trackEvent("CLK_CloseEnhanceGuide", null);
         EventTracker tracker = EventTracker.getInstance();
         HashMap<String, Object> params = new HashMap<>();
         // The exit event carries the tutorial's function name under the key "function"; HashMap
         // also accepts a null name as the value.
         params.put("function", fragment.functionName);
         tracker.trackEvent("CLK_ExitGuide", params);
         break;
      }
      case 12: {
         Fragment fragment = (ShareDialogFragment)this.c;
         // A new confirmation dialog is built on each click. Its listener is a bridge back to the
         // share fragment, and it is shown with its class's simple name as the tag.
         ConfirmDialog dialog = new ConfirmDialog();
         dialog.listener = new CallbackBridge(fragment, 13);
         dialog.showSafely(fragment.getActivity(), ConfirmDialog.class.getSimpleName());
         break;
      }
      case 13: {
         RemoveFragment fragment = (RemoveFragment)this.c;
         // getView is checked first because the fragment may have no view; only then is the
         // tutorial icon looked up by id.
         View tutorialEntryView = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.iv_tutorial);
         if (tutorialEntryView != null) {
            // The tutorial entry is hidden once it has been used.
            tutorialEntryView.setVisibility(View.GONE);
         }
         Activity activity = fragment.getActivity();
         Intent intent = new Intent(activity, RemoveListTutorialActivity.class);
         // If the fragment is detached, getActivity is null
         // and this click throws.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         activity.startActivity(intent);
         break;
      }
      case 14: {
         RemoveGuideFragment fragment = (RemoveGuideFragment)this.c;
         // All closing logic lives in the guide fragment's handleClose.
         fragment.handleClose();
         break;
      }
      case 15: {
         RemoveLimitDialog dialog = (RemoveLimitDialog)this.c;
         EventTracker.getInstance().trackEvent("CLK_TrialRemoveLimit", null);
         // The dialog is dismissed before its listener runs, allowing state loss so the dismissal
         // still goes through after the activity has saved its state.
         dialog.dismissAllowingStateLoss();
         RemoveLimitDialog.DismissCallback listener = dialog.listener;
         if (listener != null) {
            // The listener is cast to TaskCallback, and REMOVE is set as the fragment's pending
            // type before startRemove is called, so the restarted task can read it.
            TaskCallback callback = (TaskCallback)listener;
            RemoveFunctionType type = RemoveFunctionType.REMOVE;
            RemoveFragment removeFragment = callback.fragment;
            removeFragment.pendingType = type;
            removeFragment.startRemove();
         }
         break;
      }
      case 16: {
         Fragment fragment = (CutoutGuideFragment)this.c;
         Context context = fragment.getContext();
         // Opens the upgrade screen tagged "cutout", the same tag case 27 uses from the cutout
         // activity.
         ProLicenseUpgradeActivity.start(context, "cutout");
         break;
      }
      case 17: {
         Fragment fragment = (DoubleExposeFragment)this.c;
         // The upgrade screen opens only while the fragment has a context.
         if (fragment.getContext() != null) {
            FragmentActivity activity = fragment.getActivity();
            ProLicenseUpgradeActivity.start(activity, "double_expose");
         }
         break;
      }
      case 18: {
         Fragment fragment = (LightFxFragment)this.c;
         Activity activity = fragment.getActivity();
         // Stricter than case 17: the activity must also not be finishing or destroyed before the
         // upgrade screen starts.
         if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            ProLicenseUpgradeActivity.start(fragmentActivity, "light_fx");
         }
         break;
      }
      case 19: {
         Fragment fragment = (EditMagicBgFragment)this.c;
         FragmentActivity activity = fragment.getActivity();
         // This magic background screen reports "effect_neon" as its upgrade source.
         ProLicenseUpgradeActivity.start(activity, "effect_neon");
         break;
      }
      case 20: {
         DialogFragment dialog = (NeonEditFragment)this.c;
         // The exit event is logged before the neon editor is dismissed with state loss allowed.
         EventTracker.getInstance().trackEvent("CLK_ExitNeon", null);
         dialog.dismissAllowingStateLoss();
         break;
      }
      case 21: {
         // The listener is reached through the holder's adapter. When it is set, it is treated as
         // a LightFxItemListener, and a short toast is shown on its host's context.
         LightFxAdapter.ItemSelectionListener listener = ((LightFxAdapter.LightFxViewHolder)this.c).adapter.itemSelectionListener;
         if (listener != null) {
            Toast.makeText(((LightFxItemListener)listener).host.context, "Control", Toast.LENGTH_SHORT).show();
         }
         break;
      }
      case 22: {
         NeonAdapter.OriginalViewHolder holder = (NeonAdapter.OriginalViewHolder)this.c;
         NeonAdapter adapter = holder.adapter;
         // A tap selects only a different row, and only while the adapter allows selection; the
         // old index is kept in previousPosition before selectedPosition moves. Example: with row
         // 2 selected, tapping row 5 with canSelect true gives previousPosition 2 and
         // selectedPosition 5, and tapping row 5 again changes nothing.
         if (adapter.selectedPosition != holder.getBindingAdapterPosition() && adapter.canSelect) {
            adapter.previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = holder.getBindingAdapterPosition();
            if (adapter.listener != null) {
               if (holder.getBindingAdapterPosition() < 0) {
                  return;
               }
               NeonEditFragment fragment = ((ContentItemCallback)adapter.listener).fragment;
               // The comparison view, the extra panel and both neon bitmaps are
               // cleared so no output from the previous neon stays on screen.
               fragment.binding.ivCompared.setVisibility(View.GONE);
               fragment.binding.viewExtra.getRoot().setVisibility(View.GONE);
               fragment.selectedNeonInfo = null;
               fragment.binding.neonView.setForegroundNeonBitmap(null);
               fragment.binding.neonView.setBackgroundNeonBitmap(null);
            }
            // Rebinds every row so the old and new selections both redraw.
            adapter.notifyDataSetChanged();
         }
         break;
      }
      case 23: {
         ColorPickerAdapter.ColorPickerViewHolder holder = (ColorPickerAdapter.ColorPickerViewHolder)this.c;
         ColorPickerAdapter adapter = (ColorPickerAdapter) holder.getBindingAdapter();
         // The old index is saved so that the old row and the new row can both be redrawn at the
         // end.
         int previousPosition = adapter.selectedPosition;
         adapter.selectedPosition = holder.getBindingAdapterPosition();
         ColorPickerHost host = adapter.owner;
         // Marks the host as having a chosen colour before the picker opens.
         host.colorSelected = true;
         ColorPickerState backgroundListener = (ColorPickerState) host.colorChangeListener;
         GraffitiEditFragment.LOGGER.debug("==> onBackgroundPickerClicked");
         // Each click makes a fresh LiveData and drawable. The pixel consumer feeds picked colours
         // into them, and the solid header row observes the LiveData.
         MutableLiveData pickedColor = new MutableLiveData<>();
         ColorDrawable drawable = new ColorDrawable();
         GraffitiEditFragment fragment = ((GraffitiEditFragment.GraffitiPickListener) backgroundListener.editor.lineAdapter).fragment;
         fragment.binding.pvPickView.setVisibility(View.VISIBLE);
         int width = fragment.originalWidth;
         // Picking needs the image's original size. If either side is 0 or less, the pick view is
         // still shown but gets no listeners.
         if (width > 0) {
            int height = fragment.originalHeight;
            if (height > 0) {
               // The ARGB_4444 bitmap and its canvas are created only when absent and are then
               // kept on the fragment and reused by later clicks. Example: an original size of
               // 1080 by 1920 gives a bitmap of that size on the first pick.
               if (fragment.pickColorBitmap == null) {
                  fragment.pickColorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
               }
               Bitmap pickBitmap = fragment.pickColorBitmap;
               if (fragment.canvas == null) {
                  fragment.canvas = new Canvas(pickBitmap);
               }
               // One consumer object serves as both the start listener and the update listener.
               PixelColorConsumer colorConsumer = new PixelColorConsumer(fragment, pickBitmap, drawable, pickedColor);
               fragment.binding.pvPickView.setPickStartListener(colorConsumer);
               fragment.binding.pvPickView.setPickUpdateListener(colorConsumer);
               // Ending or cancelling the pick hides the picker and applies the picked colour.
               Runnable cancelListener = () -> { fragment.binding.pvPickView.setVisibility(View.INVISIBLE); backgroundListener.onColorSelected("colorPicker", drawable); };
               fragment.binding.pvPickView.setPickCancelListener(cancelListener);
               // The end listener wraps the same runnable as the cancel listener, so both ways of
               // leaving the pick run the same hide-and-apply step.
               fragment.binding.pvPickView.setPickEndListener(new ConsumerDispatcher(cancelListener, 0));
               View pvPickView = fragment.binding.pvPickView;
               // Visibility is set again in a posted runnable, so it runs after the current
               // message on the view's queue.
               pvPickView.post(() -> pvPickView.setVisibility(View.VISIBLE));
            }
         }
         ColorPickerAdapter.ColorItemHolder colorViewHolder = adapter.solidHeaderHolder;
         // The header holder exists only once its row has been bound. When present, its colour
         // card and selected flag are shown, and it observes the picked colour with no lifecycle
         // owner.
         if (colorViewHolder != null) {
            colorViewHolder.binding.colorCardView.setVisibility(View.VISIBLE);
            adapter.solidHeaderHolder.binding.tvSelectFlag.setVisibility(View.VISIBLE);
            pickedColor.observeForever(adapter.solidHeaderHolder);
         }
         // Notifying both indices redraws the old and new rows; when they are equal, the same row
         // is notified twice.
         adapter.notifyItemChanged(previousPosition);
         adapter.notifyItemChanged(adapter.selectedPosition);
         ColorPickerAdapter.LOGGER.debug(" current" + pickedColor);
         break;
      }
      case 24: {
         GraffitiEditFragment fragment = (GraffitiEditFragment)this.c;
         EventTracker.getInstance().trackEvent("CLK_CloseGraffiti", null);
         // Drawing resources are released before the dialog is dismissed.
         fragment.drawView.releaseResources();
         fragment.dismissAllowingStateLoss();
         break;
      }
      case 25: {
         MosaicAdapter.MosaicViewHolder holder = (MosaicAdapter.MosaicViewHolder)this.c;
         // The position is written to selectedPosition even when it is -1
         // (RecyclerView.NO_POSITION); the listener branch runs only for positions above -1.
         int bindingAdapterPosition = holder.getBindingAdapterPosition();
         MosaicAdapter adapter = (MosaicAdapter) holder.getBindingAdapter();
         adapter.selectedPosition = bindingAdapterPosition;
         if (adapter.onMosaicClickListener != null && holder.getBindingAdapterPosition() > -1) {
            MosaicAdapter.OnMosaicClickListener listener = adapter.onMosaicClickListener;
            MosaicData data = adapter.mMosaicList.get(holder.getBindingAdapterPosition());
            int position = holder.getBindingAdapterPosition();
            // The mosaic fragment is found from the item view, not from the listener. Its index,
            // its type adapter's selection and the mosaic view's type are all set from the tapped
            // row.
            MosaicFragment fragment = FragmentManager.findFragment(holder.itemView);
            fragment.selectedMosaicIndex = position;
            fragment.mosaicTypeAdapter.selectedPosition = position;
            fragment.mosaicView.setMosaicType(data.getMosaicType());
         }
         // Rebinds every row so the selection highlight moves.
         adapter.notifyDataSetChanged();
         break;
      }
      case 26: {
         EditDraftActivity activity = (EditDraftActivity)this.c;
         activity.trackDraftEvent("CLK_ShareProjectPreview");
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         intent.setType("image/*");
         // The shared file path is the draft data directory, then the draft id, then
         // draft_thumb.png. Example: with directory /data/drafts and id 7 it is
         // /data/drafts/7/draft_thumb.png.
         File file = PathHelper.getDataDir(AssetsDirDataType.DRAFT);
         StringBuilder builder = new StringBuilder().append(file.getAbsolutePath());
         String separator = File.separator;
         String path = builder.append(separator).append(activity.draftId).append(separator).append("draft_thumb.png").toString();
         // The file goes out as a URI built by FileUriUtils, and a chooser titled with the share
         // string lets the user pick the receiving app.
         intent.putExtra("android.intent.extra.STREAM", FileUriUtils.getFileUri(activity, new File(path)));
         activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_picture_to)));
         break;
      }
      case 27: {
         CutoutActivity activity = (CutoutActivity)this.c;
         ProLicenseUpgradeActivity.start(activity, "cutout");
         break;
      }
      case 28: {
         CutoutDrawView drawView = ((FunctionCutoutActivity)this.c).drawView;
         // Locks on the draw view so the stack changes and button states update together, apart
         // from any other code that synchronizes on it.
         synchronized (drawView) {
            Log.d("DrawView", "redo");
            // Redo moves the newest undone path, paint and bitmap entry back onto the undo stack;
            // an empty redo stack leaves everything unchanged.
            if (!drawView.redoStack.isEmpty()) {
               Pair<Pair<Path, Paint>, Bitmap> pair = drawView.redoStack.pop();
               drawView.undoStack.push(pair);
               // Button states follow the new stack sizes, and reset tracks the undo stack.
               // Example: an empty undo stack and one redo entry give undo and reset enabled and
               // redo disabled after this click.
               drawView.undoButton.setEnabled(!drawView.undoStack.isEmpty());
               drawView.redoButton.setEnabled(!drawView.redoStack.isEmpty());
               drawView.resetButton.setEnabled(!drawView.undoStack.isEmpty());
               // Redraws the view and schedules a mask update for the restored stroke.
               drawView.invalidate();
               drawView.scheduleMaskUpdate();
            }
         }
         break;
      }
      default: {
         // Every unlisted index lands here and treats the target as the poster center activity.
         PosterCenterActivity activity = (PosterCenterActivity)this.c;
         ProLicenseUpgradeActivity.start(activity, "edit_banner_pro");
         break;
      }
      }

   }
}
