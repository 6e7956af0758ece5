/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the constructor
 * stores a target object and an integer clickType, and onClick switches on clickType, casts the
 * target to the type that branch expects and runs that branch's work. The branches range from
 * dismissing dialogs and opening upgrade pages to unlocking layouts, applying text alignment or
 * watermarks, launching the camera and requesting permissions. Apart from its two final fields the
 * listener keeps no state; each branch reads and writes only its target, the Android framework and
 * app-wide singletons. The caller fixes the pairing of clickType and target type, and a mismatched
 * pair fails with ClassCastException at the cast.
 */
package app.dialog3;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.v0_2;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.velvotra.core.BackToFrontAdController;
import com.applovin.impl.WatermarkApplyAction;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.ToolBarCallback;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity.MakerLayoutAddPhotoCallback;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data.ChangeBackgroundFunItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup.LayoutGroupView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerEmojiAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextAlignType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;
import com.welvelix.photoeditor.photopicker.ui.PhotoPreviewActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.poster.TextPosterItem;
import com.welvelix.photoeditor.poster.model.TextArrangeType;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import app.ads.admob.AdapterCallback;
import app.api.ApiClient;
import app.api.TextWatermarkDownloadListener;
import app.api.MaterialDownloader;
import app.api.WatermarkDownloadCallback;
import app.api.TextWatermarkDownloadCallback;
import app.assets.FileUriUtils;
import app.assets.PathHelper;
import app.assets.UiUtils;
import app.background.EditCanvasFragment;
import app.filter.listener.FilterAdjustFragment;
import app.listener2.ForwardingListener;
import androidx.core.app.ActivityCompat;
import app.main.util.TagUtils;
import app.permission.PermissionGuide;
import app.permission.PermissionManager;
import app.photo.PhotoSelection;
import app.photoeditor.sticker.TextSticker;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import app.toolbar.add.AddPhotoToolBarItem;
import ads.max.TaggedDispatcher;
import app.global.AppComponents;
import app.global.AppInfo;
import app.global.BackgroundPrefs;
import app.global.DefaultThemeConfig;
import app.global.NotificationPermissionCheck;
import app.global.NotificationTimeoutRunnable;
import changebackground.ui.ChangeBackgroundFunAdapter;
import app.log2.AppContextHolder;
import app.log2.Logger;
import download.DownloadCallback;
import editor.picker.AlbumPhotoAdapter;
import editor.picker.PhotoSelectorAdapter;
import editor.text.panel.ColorPickListener;
import editor.text.panel.GradientBgAdapter;
import editor.text.panel.PanelToggleListener;
import editor.text.panel.SolidColorAdapter;
import editor.text.panel.TextAlignAdapter;
import editor.text.panel.EditorPanel;
import editor.text.panel.WatermarkAdapter;
import org.greenrobot.eventbus.EventBus;
import app.dialog2.ExitConfirmDialog;
import ads.CallbackWrapper;
import permissiondialog.PermissionDialog;
import permission.SpecialPermissionRequest;
import storage.PermissionHelper;
import photo.saveresult.PhotoSaveResultFragment;
import util.CollectionUtils2;
import ui.subscribe.dialog.PurchaseDialog;
import dispatch.DelayedAction;
import tracking.EventTracker;
import unlock.UnlockManager;
import app.vote.VoteCancelDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Shared click listener; {@code clickType} selects which handler runs against {@code target}.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the branch of onClick; values 0 through 23 have their own case, and every other
     * value, negatives included, takes the default branch, which expects a HyBidEndCardView
     * target.
     */
    public final int clickType;
    /**
     * The object the chosen branch works on; its runtime type must match what that branch casts
     * to, because every branch casts without an instanceof check.
     */
    public final Object target;

    /**
     * Arguments come target first, then type, the reverse of the field order; for example new
     * ClickDispatcher2(dialog, 0) makes a click dismiss that dialog.
     */
    public ClickDispatcher2(Object obj, int i) {
        this.clickType = i;
        this.target = obj;
    }

    /**
     * Copies both fields into locals and dispatches once per click; each case returns right after
     * its work, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        Object obj = this.target;

        switch (clickType) {

            // Cases 0 and 1 do the same thing for any DialogFragment: dismissAllowingStateLoss
            // lets the dismissal go through even after the host has saved its instance state,
            // where a plain dismiss would throw.
            case 0: {
                androidx.fragment.app.DialogFragment remoteConfigResult = (androidx.fragment.app.DialogFragment) obj;

                remoteConfigResult.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                androidx.fragment.app.DialogFragment makerEDA = (androidx.fragment.app.DialogFragment) obj;

                makerEDA.dismissAllowingStateLoss();
                return;
            }

            // Save result page: opens the upgrade flow with the save_page_progress source, then
            // marks the fragment paused.
            case 2: {
                PhotoSaveResultFragment psrf = (PhotoSaveResultFragment) obj;
                Logger logger = PhotoSaveResultFragment.logger;

                Context context = psrf.getContext();

                // getContext returns null once the fragment is detached, so a late click neither
                // opens the upgrade flow nor sets paused.
                if (context != null)
                {
                    CollectionUtils2.openWithContext(context, "save_page_progress");
                    psrf.paused = true;
                }
                return;
            }

            // Delegates to the static click handler on ProgressButton, passing the button that
            // owns this listener.
            case 3: {
                ProgressButton pb = (ProgressButton) obj;
                ProgressButton.handleClick(pb);
                return;
            }

            // Add-photo toolbar button: with a listener attached it tracks CLK_AddOnPhoto with
            // scene layout, opens the single photo selector for add_on_photo from the listener's
            // activity, and one second later runs DelayedAction type 13 on the same callback;
            // without a listener the click does nothing.
            case 4: {
                AddPhotoToolBarItem ATBI = (AddPhotoToolBarItem) obj;
                AddPhotoToolBarItem.OnAddPhotoListener tbListener = ATBI.listener;

                if (tbListener != null) {
                    // The listener is expected to be a MakerLayoutAddPhotoCallback; any other
                    // implementation fails this cast.
                    MakerLayoutAddPhotoCallback addPhotoCallback = (MakerLayoutAddPhotoCallback) tbListener;
                    HashMap params = androidx.activity.b_2.j("scene", "layout");
                    EventTracker.getInstance().trackEvent("CLK_AddOnPhoto", params);
                    PhotosSingleSelectorActivity.start(addPhotoCallback.activity, "add_on_photo", true, true, false, 8);
                    // new Handler() binds to the calling thread's looper, which for a click is the
                    // main thread, so the delayed action also runs there, 1000 ms after the
                    // selector has been started.
                    new Handler().postDelayed(new DelayedAction(addPhotoCallback, 13), 1000L);
                }
                return;
            }

            // Background item: only a click on a locked selected group has an effect, and only
            // when an item listener is set.
            case 5: {
                final BackgroundModelItem bmi = (BackgroundModelItem) obj;
                BackgroundModelItem.OnBackgroundItemListener BmiListener = bmi.backgroundItemListener;

                if (BmiListener != null) {
                    BackgroundItemGroup bg = bmi.selectedGroup;
                    int selectedGroupIdx = bmi.lastSelectedGroupIndex;
                    DownloadCallback downloadLstnr = bmi.downloadListener;

                    ToolBarCallback tbCallback = (ToolBarCallback) BmiListener;

                    // The group, its index, the download listener and the reward type are all
                    // written to the activity before showRewardVideoAd, so they are already in
                    // place when the ad is requested; a null or unlocked group leaves everything
                    // unchanged.
                    if (bg != null && bg.isLocked()) {
                        EditToolBarActivity activity = tbCallback.activity;
                        activity.backgroundData.backgroundGroup = bg;
                        activity.backgroundDownloadIndex = selectedGroupIdx;
                        activity.downloadCallback = downloadLstnr;
                        activity.rewardedResourceType = RewardedResourceType.BACKGROUND_REWARD_VIDEO_DOWNLOAD;
                        activity.showRewardVideoAd("unlock_tool_background", bg.getGuid());
                    }
                }
                return;
            }

            // Change-background function tabs: a click on the tab already selected is ignored;
            // otherwise the selection moves, and the Border item shows the border container while
            // hiding the background pager, categories and tip area, with every other item doing
            // the reverse.
            case 6: {
                final ChangeBackgroundFunAdapter.FunViewHolder fvh = (ChangeBackgroundFunAdapter.FunViewHolder) obj;

                ChangeBackgroundFunAdapter cbfa = (ChangeBackgroundFunAdapter) fvh.getBindingAdapter();

                // getBindingAdapterPosition is -1 (NO_POSITION) while the holder is unbound or
                // being removed, so the >= 0 check stops a stale click from indexing items.
                if (cbfa.listener != null && fvh.getBindingAdapterPosition() >= 0) {
                    if (cbfa.selectedPosition != fvh.getBindingAdapterPosition()) {
                        // previousPosition must be saved before selectedPosition is overwritten,
                        // because both rows are redrawn at the end; e.g. moving from 0 to 2 sets
                        // previousPosition 0, selectedPosition 2 and refreshes rows 0 and 2.
                        cbfa.previousPosition = cbfa.selectedPosition;
                        cbfa.selectedPosition = fvh.getBindingAdapterPosition();

                        final int selectedFunIndex = fvh.getBindingAdapterPosition();
                        final ChangeBackgroundFunItem funItem = cbfa.items.get(selectedFunIndex);

                        // The adapter's listener is a ForwardingListener whose target is the
                        // ChangeBackgroundActivity, and all visibility changes below go through
                        // that activity's binding.
                        ChangeBackgroundActivity cba = (ChangeBackgroundActivity) ((ForwardingListener) cbfa.listener).target;

                        Logger logger = ChangeBackgroundActivity.LOG;
                        logger.debug("funItem = " + funItem);

                        if (funItem == ChangeBackgroundFunItem.Border)
                        {
                            final EventTracker eventTracker = EventTracker.getInstance();
                            eventTracker.trackEvent("CLK_ChangeToBorder", null);
                            cba.binding.rlBorderContainer.setVisibility(View.VISIBLE);
                            cba.binding.vpBackgroundItem.setVisibility(View.GONE);
                            cba.binding.rlCategoryContainer.setVisibility(View.GONE);
                            cba.binding.flTipArea.setVisibility(View.GONE);
                        }

                        else {
                            cba.binding.rlBorderContainer.setVisibility(View.GONE);
                            cba.binding.vpBackgroundItem.setVisibility(View.VISIBLE);
                            cba.binding.rlCategoryContainer.setVisibility(View.VISIBLE);
                            cba.binding.flTipArea.setVisibility(View.VISIBLE);
                        }

                        // Only the two affected rows are rebound rather than the whole list.
                        cbfa.notifyItemChanged(cbfa.previousPosition);
                        cbfa.notifyItemChanged(cbfa.selectedPosition);
                    }
                }
                return;
            }

            // Filter adjust panel: opens the upgrade flow with source filter while the fragment
            // has a context, and does nothing once it is detached.
            case 7: {
                FilterAdjustFragment faf = (FilterAdjustFragment) obj;
                Logger logger = FilterAdjustFragment.logger;
                Context context = faf.getContext();

                if (context != null) {
                    CollectionUtils2.openWithContext(context, "filter");
                }
                return;
            }

            // Asks the canvas fragment to collapse its expandable helper view.
            case 8: {
                EditCanvasFragment ecf = (EditCanvasFragment) obj;
                Logger logger = EditCanvasFragment.LOG;
                ecf.collapseExpandViewHelper();
                return;
            }

            // Layout group item click: most paths simply leave the edit toolbar, and
            // CLK_ApplyAdjustLayout is tracked after the listener branch, even when no listener is
            // set.
            case 9: {
                LayoutGroupView lgv = (LayoutGroupView) obj;

                LayoutGroupView.OnLayoutModelItemListener LgvModelClickListener = lgv.listener;

                if (LgvModelClickListener != null) {
                    EditToolBarActivity etba = (EditToolBarActivity) ((CallbackWrapper) LgvModelClickListener).target;
                    Logger logger = EditToolBarActivity.logger;

                    LayoutLayout layoutLayout = etba.layoutData.layout;

                    logger.debug("==> click group layout model item");
                    if (layoutLayout != null) {
                        Context context = etba.getContext();
                        // The unlock check runs only when the user is not pro, the layout is
                        // locked and l1_2.u() returns false; if any of these fails, the layout is
                        // kept as is and the toolbar closes.
                        if (!ProStatusChecker.getInstance(context).isProActive() && layoutLayout.isLocked() && !l1_2.u()) {
                            UnlockManager unlockManager = UnlockManager.getInstance();
                            Context context1 = etba.getContext();
                            String unlockKey = layoutLayout.getId();
                            // A layout recorded as unlocked under the layouts key with its id is
                            // treated like a free one.
                            boolean isUnlocked = unlockManager.isUnlocked(context1, "layouts", unlockKey);
                            if (isUnlocked) {
                                etba.exitEditToolBar();
                                logger.debug("==> has call exitEditAndClearStatus");
                            }
                            else {
                                // The dialog is shown only while the activity is alive, the user
                                // is still not pro and no fragment with the same tag exists, which
                                // keeps repeated clicks from stacking copies; when any of these
                                // fails, the toolbar just closes.
                                if (!etba.isFinishing() && !etba.isDestroyed() && !ProStatusChecker.getInstance(etba).isProActive() && etba.getSupportFragmentManager().findFragmentByTag("UnlockLayoutVipResDialogFragment") == null) {
                                    logger.debug("==> show UnlockLayoutVipResDialogFragment");
                                    UnlockLayoutVipDialog unlockLayoutDialog = new UnlockLayoutVipDialog();
                                    if (!unlockLayoutDialog.isAdded()) {
                                        // TaggedDispatcher type 10 is given the activity and the
                                        // locked layout, so the dialog's listener still holds both
                                        // after the toolbar is closed below.
                                        unlockLayoutDialog.listener = new TaggedDispatcher(10, etba, layoutLayout);
                                        // Showing under the same tag that the check above looks up
                                        // is what lets that duplicate check find the dialog on the
                                        // next click.
                                        unlockLayoutDialog.show(etba.getSupportFragmentManager(), "UnlockLayoutVipResDialogFragment");
                                        etba.exitEditToolBar();
                                    }
                                }
                                else {
                                    etba.exitEditToolBar();
                                }
                            }
                        }
                        else {
                            etba.exitEditToolBar();
                            logger.debug("==> has call exitEditAndClearStatus");
                        }
                    }
                    else {
                        etba.exitEditToolBar();
                        logger.debug("==> has call exitEditAndClearStatus");
                    }
                }
                EventTracker.getInstance().trackEvent("CLK_ApplyAdjustLayout", null);
                return;
            }

            // Emoji cell: hands the adapter's listener this holder's position together with the
            // adapter's full emoji id list, leaving the lookup of the chosen id to the listener.
            case 10: {
                StickerEmojiAdapter.EmojiViewHolder evh = (StickerEmojiAdapter.EmojiViewHolder) obj;

                StickerEmojiAdapter sea = evh.adapter;
                StickerEmojiAdapter.OnEmojiSelectedListener itemClickListener = sea.itemClickListener;
                if (itemClickListener != null) {
                    List<Integer> emojiResIds = sea.emojiIds;
                    itemClickListener.onSelected(evh.getAdapterPosition(), emojiResIds);
                }
                return;
            }

            // Text alignment cell: updates the adapter's selection, then applies the chosen type
            // to the text being edited and tracks CLK_AdjustTextSpacing.
            case 11: {
                TextAlignAdapter.TextAlignViewHolder tavh = (TextAlignAdapter.TextAlignViewHolder) obj;

                TextAlignAdapter taa = tavh.adapter;
                if (taa.listener != null) {
                    int selectedIdx = tavh.getBindingAdapterPosition();
                    if (selectedIdx >= 0) {
                        TextAlignType alignType;

                        alignType = taa.alignTypes.get(selectedIdx);

                        // HORIZONTAL and VERTICAL replace the entry in verticalTypes, while LEFT,
                        // CENTER and RIGHT replace the one in horizontalTypes, so each click
                        // leaves exactly one value in the list it touches; e.g. picking CENTER
                        // after LEFT leaves horizontalTypes as [CENTER] and verticalTypes
                        // untouched.
                        switch (alignType) {

                            case HORIZONTAL: {
                                taa.verticalTypes.clear();
                                taa.verticalTypes.add(alignType);
                                break;
                            }
                            case VERTICAL: {
                                taa.verticalTypes.clear();
                                taa.verticalTypes.add(alignType);
                                break;
                            }

                            case LEFT: {
                                taa.horizontalTypes.clear();
                                taa.horizontalTypes.add(alignType);
                                break;
                            }
                            case CENTER: {
                                taa.horizontalTypes.clear();
                                taa.horizontalTypes.add(alignType);
                                break;
                            }
                            case RIGHT: {
                                taa.horizontalTypes.clear();
                                taa.horizontalTypes.add(alignType);
                                break;
                            }
                            default:
                                break;
                        }

                        // The whole list is redrawn because both the old and the new choice within
                        // a group change state.
                        taa.notifyDataSetChanged();

                        TextAlignAdapter.TextAlignListener textAlignListener = taa.listener;
                        // Reads alignTypes again at the same index, which yields the same value as
                        // alignType above.
                        TextAlignType type = taa.alignTypes.get(selectedIdx);

                        // The listener is a PanelToggleListener whose host is the text panel; the
                        // panel's itemListener, when set, is the TextToolCallback that reaches the
                        // activity.
                        EditorPanel textToolView = ((PanelToggleListener) textAlignListener).host;
                        if (textToolView.itemListener != null) {
                            EditorPanel.TextItemListener textItemListenerCallback = textToolView.itemListener;

                            EditToolBarActivity host;
                            switch (type) {

                                case HORIZONTAL:

                                    host = ((TextToolCallback) textItemListenerCallback).activity;
                                    // In poster mode with a poster being edited, the arrangement
                                    // goes to the current poster text item; otherwise it goes to
                                    // the current text sticker. Either may be null, and then
                                    // nothing changes.
                                    if (host.getMainItemType() == MainItemType.POSTER && host.isPosterEditing) {
                                        TextPosterItem textPosterItem = host.posterView.getCurrentTextItemView();
                                        if (textPosterItem != null) {
                                            textPosterItem.textArrangeType = TextArrangeType.HORIZONTAL;
                                            textPosterItem.updateLayouts();
                                        }
                                    }
                                    else {
                                        TextSticker textSticker = host.editRootView.getCurrTextSticker();
                                        if (textSticker != null) {
                                            textSticker.textArrangeType = TextArrangeType.HORIZONTAL;
                                            textSticker.updateAll();
                                        }

                                    }
                                    break;

                                case VERTICAL:

                                    host = ((TextToolCallback) textItemListenerCallback).activity;
                                    // Same routing as HORIZONTAL, with the vertical arrangement.
                                    if (host.getMainItemType() == MainItemType.POSTER && host.isPosterEditing) {
                                        TextPosterItem textPosterItem = host.posterView.getCurrentTextItemView();
                                        if (textPosterItem != null) {
                                            textPosterItem.textArrangeType = TextArrangeType.VERTICAL;
                                            textPosterItem.updateLayouts();
                                        }
                                    }
                                    else {
                                        TextSticker textSticker = host.editRootView.getCurrTextSticker();
                                        if (textSticker != null) {
                                            textSticker.textArrangeType = TextArrangeType.VERTICAL;
                                            textSticker.updateAll();
                                        }
                                    }
                                    break;

                                case LEFT:

                                    // LEFT, CENTER and RIGHT map to ALIGN_NORMAL, ALIGN_CENTER and
                                    // ALIGN_OPPOSITE, which mean start, center and end and so
                                    // follow the text direction: in right-to-left text, LEFT
                                    // aligns to the right edge.
                                    TextToolCallback textToolCallback = (TextToolCallback) textItemListenerCallback;
                                    Layout.Alignment alignLeft = Layout.Alignment.ALIGN_NORMAL;
                                    textToolCallback.applyAlignment(alignLeft);
                                    break;

                                case CENTER:

                                   TextToolCallback textToolCallback1 = (TextToolCallback) textItemListenerCallback;
                                    Layout.Alignment alignCenter = Layout.Alignment.ALIGN_CENTER;
                                    textToolCallback1.applyAlignment(alignCenter);
                                    break;

                                case RIGHT:

                                    TextToolCallback textToolCallback2 = (TextToolCallback) textItemListenerCallback;
                                    Layout.Alignment alignRight = Layout.Alignment.ALIGN_OPPOSITE;
                                    textToolCallback2.applyAlignment(alignRight);
                                    break;

                                default:
                                    break;
                            }

                            // Tracked whenever the panel has an item listener, whatever the
                            // alignment type.
                            EventTracker.getInstance().trackEvent("CLK_AdjustTextSpacing", null);
                        }
                    }
                }
                return;
            }

            // Watermark cell: when the panel has a solid or gradient background selected, only a
            // tip toast is shown; otherwise the selection is recorded and the watermark is applied
            // if it is already downloaded, or downloaded if not.
            case 12: {
                WatermarkAdapter.WatermarkViewHolder wvh = (WatermarkAdapter.WatermarkViewHolder) obj;

                WatermarkAdapter wa = (WatermarkAdapter) wvh.getBindingAdapter();
                if (wa.listener != null) {
                    int watermarkIdx = wvh.getAdapterPosition();
                    if (watermarkIdx >= 0) {
                        // selectedPosition is set before the background check, so the adapter's
                        // selection moves even when the tip toast blocks the change.
                        wa.selectedPosition = watermarkIdx;

                        WatermarkAdapter.WatermarkListener watermarkListener = wa.listener;
                        TextWatermarkData dataAtPos = wa.items.get(watermarkIdx);
                        int selectedIndex = wa.selectedPosition;
                        EditorPanel textToolView = ((ColorPickListener) watermarkListener).host;

                        boolean bgSelectStatus;
                        SolidColorAdapter solidColorAdapter = textToolView.solidBgAdapter;
                        // A position below zero means nothing is selected, and a missing adapter
                        // counts the same way.
                        if (solidColorAdapter != null && solidColorAdapter.selectedPosition >= 0) {
                            bgSelectStatus = true;
                        } else {
                            bgSelectStatus = false;
                        }

                        boolean bgSelectStatus1;
                        GradientBgAdapter gradientBgAdapter = textToolView.gradientBgAdapter;
                        if (gradientBgAdapter != null && gradientBgAdapter.selectedPosition >= 0) {
                            bgSelectStatus1 = true;
                        } else {
                            bgSelectStatus1 = false;
                        }

                        if (bgSelectStatus == true || bgSelectStatus1 == true) {
                            Context context = textToolView.getContext();
                            if (context != null) {
                                UiUtils.showToast(context, context.getString(R.string.text_change_normal_bg_tips_info));
                            }
                        }

                        // bgSelectStatus equals false && bgSelectStatus1 equals false
                        else {
                            // The chosen index and the panel's last title index become the current
                            // selection, and a fresh WatermarkSelection records the panel's
                            // current watermark type.
                            textToolView.selectedContentIndex = selectedIndex;
                            textToolView.selectedTitleIndex = textToolView.lastTitleIndex;

                            WatermarkType watermarkType = textToolView.watermarkType;
                            EditorPanel.WatermarkSelection watermarkSelection = new EditorPanel.WatermarkSelection();
                            watermarkSelection.watermark = watermarkType;
                            textToolView.watermarkSelection = watermarkSelection;

                            // Only DOWNLOADED and UN_DOWNLOAD act; any other state, such as
                            // DOWNLOADING, keeps the selection written above and only tracks the
                            // event.
                            switch (dataAtPos.getDownloadState()) {

                                case DOWNLOADED: {
                                    WatermarkAdapter watermarkAdapter = textToolView.watermarkContentAdapter;
                                    watermarkAdapter.selectedPosition = selectedIndex;
                                    watermarkAdapter.notifyDataSetChanged();
                                    // With a non-zero radian, the WatermarkApplyAction carrying
                                    // dataAtPos is handed to resetRadian as its follow-up; at zero
                                    // the watermark is applied straight away.
                                    if (textToolView.radianSeekBar.getProgress() != 0) {
                                        WatermarkApplyAction applyAction = new WatermarkApplyAction(9, textToolView, dataAtPos);
                                        textToolView.resetRadian(applyAction);
                                    } else {
                                        textToolView.applyWatermark(dataAtPos);
                                    }

                                    v0_2.f(EventBus.getDefault());
                                    break;
                                }

                                case UN_DOWNLOAD: {
                                    // Without an item listener the download is skipped and the
                                    // item stays in UN_DOWNLOAD.
                                    if (textToolView.itemListener != null) {
                                        DownloadCallback downloadCallback = textToolView.itemCallback;
                                        TextToolCallback textItemCallback = (TextToolCallback) textToolView.itemListener;
                                        EventTracker eventTracker;
                                        eventTracker = EventTracker.getInstance();
                                        eventTracker.trackEvent("click_tool_watermark_download", EventTracker.ParamsBuilder.of(dataAtPos.getGuid()));
                                        EditToolBarActivity host = textItemCallback.activity;

                                        // With resource free trial enabled, a locked watermark
                                        // also opens the pro dialog, and the download below still
                                        // starts.
                                        if (AppInfo.isResourceFreeTrialEnabled() && dataAtPos.isLocked())
                                            host.showProDialog();

                                        MaterialDownloader materialDownloader = MaterialDownloader.getInstance();
                                        Context context = host.getContext();
                                        // The state moves to DOWNLOADING before the request, so
                                        // another click on the same item falls into the default
                                        // branch instead of starting a second download.
                                        dataAtPos.setDownloadState(DownloadState.DOWNLOADING);

                                        if (downloadCallback != null) {
                                            downloadCallback.onDownloadStart(dataAtPos.getGuid());
                                        }

                                        TextWatermarkDownloadListener downloadCallback2 = new TextWatermarkDownloadListener(downloadCallback, dataAtPos, context);
                                        WatermarkDownloadCallback watermarkDlCallback = new WatermarkDownloadCallback(dataAtPos, downloadCallback);
                                        ApiClient apiClient = ApiClient.getInstance();

                                        String baseUrl = dataAtPos.getBaseUrl();
                                        String guid = dataAtPos.getGuid();
                                        String categorySubPath = dataAtPos.getPath();

                                        // The outer TextWatermarkDownloadCallback wraps the
                                        // listener, the item, its index and the
                                        // WatermarkDownloadCallback; the listener and the
                                        // WatermarkDownloadCallback both hold the panel's
                                        // DownloadCallback, which may be null.
                                        TextWatermarkDownloadCallback watermarkDownloadCallback2 = new TextWatermarkDownloadCallback(downloadCallback2, dataAtPos, selectedIndex, watermarkDlCallback);

                                        String realDownloadUrl = ApiClient.buildUrl(baseUrl, categorySubPath);
                                        // The target file sits in PathHelper's temp directory, and
                                        // its absolute path is passed to enqueueDownload along
                                        // with the URL built from the item's base URL and path.
                                        File downloadPath = new File(PathHelper.getTempDir(), androidx.activity.i_2.j(guid, ".zip"));
                                        String downloadFilePath2 = downloadPath.getAbsolutePath();

                                        ApiClient.enqueueDownload(watermarkDownloadCallback2, realDownloadUrl, downloadFilePath2);
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            // Tracked for every watermark click that passes the background check,
                            // whatever the download state.
                            EventTracker.getInstance().trackEvent("CLK_UseOrnamentalText", null);
                        }
                    }
                }
                return;
            }

            // Vote cancel dialog: tracks click_continue_vote, then closes the dialog without
            // regard to saved state.
            case 13: {
                VoteCancelDialogFragment vd = (VoteCancelDialogFragment) obj;

                EventTracker eventTracker;
                eventTracker = EventTracker.getInstance();
                eventTracker.trackEvent("click_continue_vote", null);

                vd.dismissAllowingStateLoss();
                return;
            }

            // Opens the upgrade flow from the preview screen with source preview_photos.
            case 14: {
                PhotoPreviewActivity ppa = (PhotoPreviewActivity) obj;

                CollectionUtils2.openWithActivity(ppa, "preview_photos");
                return;
            }

            // Opens the upgrade flow from the single photo selector with source select_banner_pro.
            case 15: {
                PhotosSingleSelectorActivity pssa = (PhotosSingleSelectorActivity) obj;
                Logger logger = PhotosSingleSelectorActivity.LOG;

                CollectionUtils2.openWithActivity(pssa, "select_banner_pro");
                return;
            }

            // Camera tile in the photo selector: marks the selection as camera-sourced, then
            // starts the IMAGE_CAPTURE intent with request code 11, writing into a MediaStore
            // entry on API 29 and above or into a temporary JPEG file on older releases.
            case 16: {
                PhotoSelectorAdapter.CameraViewHolder cvh = (PhotoSelectorAdapter.CameraViewHolder) obj;
                PhotoSelectorAdapter psa = cvh.adapter;

                PhotoSelectorAdapter.PhotoSelectorListener photoSelectorListener = psa.listener;
                if (photoSelectorListener != null) {
                    PhotosSelectorActivity psa1 = (PhotosSelectorActivity) photoSelectorListener;
                    // Set before the camera opens, so that the selection done on return is
                    // reported as coming from the camera.
                    psa1.fromCamera = true;

                    // A null currentPath is filled from DefaultThemeConfig before the app hands
                    // off to the camera.
                    if (PhotoSelection.currentPath == null) {
                        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
                    }

                    AdsManager adsManager = AdsManager.getInstance();
                    BackToFrontAdController appOpenController = BackToFrontAdController.getInstance();
                    // Stamped with the monotonic clock at the moment the app hands off to the
                    // camera, the same stamp the permission dialog branch sets before its system
                    // prompt.
                    appOpenController.lastBackgroundTime = SystemClock.elapsedRealtime();

                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                    // resolveActivity returns null when no app can handle the intent; that leads
                    // to the msg_no_camera toast instead of an ActivityNotFoundException from
                    // startActivityForResult.
                    if (intent.resolveActivity(psa1.getPackageManager()) != null) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            Uri uri;
                            // Uses the external images collection when external storage is mounted
                            // and the internal one otherwise; inserting empty ContentValues
                            // creates the entry whose Uri the camera is told to write to.
                            if (Environment.getExternalStorageState().equals("mounted")) {
                                uri = psa1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                            }
                            else {
                                uri = psa1.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
                            }

                            psa1.cameraUri = uri;
                            // output is the MediaStore.EXTRA_OUTPUT key, and cameraUri stays on
                            // the activity after this call returns, alongside the write grant
                            // added next.
                            intent.putExtra("output", psa1.cameraUri);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            psa1.startActivityForResult(intent, 11);
                        }

                        else {

                            // Fall back through public pictures, app external files, app files and finally a cache path
                            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            if (storageDir == null) {
                                storageDir = new File(Environment.getExternalStorageDirectory(),
                                        File.separator + "DCIM" + File.separator
                                                + "Camera" + File.separator);
                            }
                            // An existing directory, or one that mkdirs manages to create, ends
                            // the search; mkdirs returns false for a path that already exists,
                            // which is why the existence check comes first.
                            if (!storageDir.exists() || !storageDir.isDirectory()) {
                                if (!storageDir.mkdirs()) {
                                    storageDir = psa1.getExternalFilesDir(null);
                                    if (storageDir == null || !storageDir.exists()) {
                                        storageDir = psa1.getFilesDir();
                                        if (storageDir == null || !storageDir.exists()) {
                                            String cacheDirPath = File.separator + "data"
                                                    + File.separator + "data"
                                                    + File.separator + psa1.getPackageName()
                                                    + File.separator + "cache" + File.separator;
                                            storageDir = new File(cacheDirPath);
                                            if (!storageDir.exists()) {
                                                storageDir.mkdirs();
                                            }
                                        }
                                    }
                                }
                            }

                            try {
                                // createTempFile adds a generated part between IMG and .jpg, so
                                // each shot gets its own file in the chosen directory.
                                psa1.cameraFile = File.createTempFile("IMG", ".jpg", storageDir);
                            } catch (IOException e) {
                                e.printStackTrace();
                                psa1.cameraFile = null;
                            }

                            // Both a failed creation and a file that does not exist end in the
                            // camera_temp_file_error toast without launching the camera.
                            if (psa1.cameraFile == null || !psa1.cameraFile.exists()) {
                                Toast.makeText(psa1, R.string.camera_temp_file_error, Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // The file is turned into a Uri by FileUriUtils and the intent is
                                // granted read access only; this path is taken just on API 28 and
                                // lower.
                                Uri uri = FileUriUtils.getFileUri(psa1, psa1.cameraFile);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra("output", uri);
                                psa1.startActivityForResult(intent, 11);
                            }
                        }
                    }
                    else {
                        Toast.makeText(psa1, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                    }
                    // Tracked for every click with a listener, whether or not the camera started.
                    EventTracker.getInstance().trackEvent("CLK_UseCamera", null);
                }
                return;
            }

            // Album photo cell: the adapter position minus the number of header rows gives the
            // photo's index in the album; e.g. with one header, position 3 becomes index 2, while
            // a header row gives a negative index and is ignored.
            case 17: {
                AlbumPhotoAdapter.AlbumPhotoViewHolder apvh = (AlbumPhotoAdapter.AlbumPhotoViewHolder) obj;

                AlbumPhotoAdapter apa = apvh.adapter;
                if (apa.selectorCallback != null) {
                    int itemIndex = apvh.getAdapterPosition() - apa.headerTypes.size();
                    if (itemIndex >= 0) {
                        PhotosSingleSelectorActivity pssa = (PhotosSingleSelectorActivity) apa.selectorCallback;
                        int groupIndex = pssa.mAlbumIndex;

                        // Extras carry the current album index, the photo index and
                        // single-selection mode to PhotoPreviewActivity, which is started for
                        // result with request code 13.
                        Intent intent = new Intent(pssa, PhotoPreviewActivity.class);
                        intent.putExtra("keyOfPreviewAlbumItemIndex", groupIndex);
                        intent.putExtra("keyOfPreviewPhotoIndex", itemIndex);
                        intent.putExtra("keyOfPreviewIsSingle", true);
                        pssa.startActivityForResult(intent, 13);
                    }
                }
                return;
            }

            // Permission dialog: asks the host activity for PermissionHelper's storage permissions
            // with request code 12, then dismisses itself whether or not there was an activity.
            case 18: {
                PermissionDialog permissionDialog = (PermissionDialog) obj;

                FragmentActivity activity = permissionDialog.getActivity();
                if (activity != null) {
                    AdsManager adsManager = AdsManager.getInstance();
                    BackToFrontAdController adController = BackToFrontAdController.getInstance();
                    // Stamped before the system permission prompt appears, as in the camera
                    // branch.
                    adController.lastBackgroundTime = SystemClock.elapsedRealtime();

                    String[] storagePremmision = PermissionHelper.getPermissions();
                    BaseBundle arguments = permissionDialog.getArguments();
                    if (arguments != null && arguments.getInt("request_permissions_scene") == 2) {
                        storagePremmision = PermissionHelper.getPermissions();
                    }

                    int permissionScene = 12;
                    ActivityCompat.requestPermissions(activity, storagePremmision, permissionScene);
                }
                permissionDialog.dismiss();
                return;
            }

            // Purchase dialog: with a SKU selected it tracks IAP_Begin with the old_user_renew
            // scene, install day count and launch count, then starts buying that SKU with source
            // pro_upgrade and the dialog's payment callback; with no SKU the click does nothing.
            case 19: {
                PurchaseDialog purchaseDialog = (PurchaseDialog) obj;

                if (purchaseDialog.selectedSku != null) {
                    EventTracker eventTracker = EventTracker.getInstance();
                    HashMap params = androidx.activity.b_2.j("purchase_scene", "old_user_renew");
                    params.put("install_days_count", TagUtils.getInstallDays(purchaseDialog.getContext()));
                    params.put("launch_times", BackgroundPrefs.getLaunchTimes(purchaseDialog.getContext()));
                    eventTracker.trackEvent("IAP_Begin", params);
                    // The dialog's context is cast to FragmentActivity to start the purchase; any
                    // other host type fails the cast.
                    PurchaseLicenseController.getInstance(purchaseDialog.context)
                            .startPurchase((FragmentActivity) purchaseDialog.context, purchaseDialog.selectedSku, "pro_upgrade", purchaseDialog.paymentCallback);
                }
                return;
            }

            // Notification binding dialog: tracks the click, requests the special permission
            // through a shared request, schedules a check one minute later, flags the activity to
            // check the binding and closes the dialog.
            case 20: {
                ToolbarSettingActivity.PermissionGrantDialog bFrag = (ToolbarSettingActivity.PermissionGrantDialog) obj;
                EventTracker.getInstance().trackEvent("click_bind_notification", null);
                FragmentActivity fa = bFrag.getActivity();

                // The request is built once and kept in AppComponents.primaryInstance, so later
                // clicks reuse it and its AdapterCallback instead of building another.
                if (AppComponents.primaryInstance == null) {
                    PermissionGuide caller = PermissionManager.createHelper();
                    int perm = 5;
                    SpecialPermissionRequest request = new SpecialPermissionRequest(caller, perm);
                    request.callback = new AdapterCallback(15, caller, request);
                    AppComponents.primaryInstance = request;
                }
                AppComponents.primaryInstance.request(fa);

                NotificationPermissionCheck task = new NotificationPermissionCheck();
                NotificationTimeoutRunnable runnable = new NotificationTimeoutRunnable(task, "Notification");
                // AppContextHolder.handler runs the NotificationTimeoutRunnable 60000 ms, one
                // minute, after the request was made.
                AppContextHolder.handler.postDelayed(runnable, 60000L);

                ((ToolbarSettingActivity) bFrag.getActivity()).shouldCheckBind = true;
                // dismissAllowingStateLoss is called only while the dialog is still attached to an
                // activity.
                if (bFrag.getActivity() != null) {
                    bFrag.dismissAllowingStateLoss();
                }
                return;
            }

            // Exit confirm dialog: with finishOnClose set, the host is finished only when it is a
            // PhotosSelectorActivity; without the flag, the dialog is dismissed.
            case 21: {

                ExitConfirmDialog ecDialog = (ExitConfirmDialog) obj;

                if (ecDialog.finishOnClose) {
                    if (ecDialog.getActivity() instanceof PhotosSelectorActivity) {
                        ecDialog.getActivity().finish();
                    }
                }
                else {
                    ecDialog.dismiss();
                }
                return;
            }
            // Cases 22, 23 and default each pass the target and the clicked view to a static
            // method of the target's own class.
            case 22: {
                ContentInfoIconAction action = (ContentInfoIconAction) obj;
                Ad.a(action, view);
                return;
            }
            case 23: {
                PNAPIContentInfoView pnApiCView = (PNAPIContentInfoView) obj;
                PNAPIContentInfoView.b(pnApiCView, view);
                return;
            }
            // Any clickType not matched above lands here, so it must carry a HyBidEndCardView
            // target or the cast fails.
            default: {
                HyBidEndCardView endCardView = (HyBidEndCardView) obj;
                HyBidEndCardView.b(endCardView, view);
            }
        }
    }
}
