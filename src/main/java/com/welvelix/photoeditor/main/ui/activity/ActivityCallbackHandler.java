/*
 * Forwards callbacks from many unrelated listener interfaces to a single stored target object, and
 * each callback casts that target to its own expected type. It covers recent-sticker bookkeeping,
 * toolbar closing, search launching, background use after an ad, single photo selection,
 * interstitial closing, topic results and file-saved notification. The only shared state is the
 * target. The creator must pass a target of the type matching the callback that will fire, or the
 * cast throws ClassCastException.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerEmojiAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.dialog.SubmitDialogFragment;
import ads.helper.AdManager;
import tracking.EventTracker;
import callback.SuccessCallback;
import common.ActionHelper;
import photo.saveresult.PhotoSaveResultFragment;
import app.image.BitmapUtils2;
import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity;
import net.pubnative.lite.sdk.provider.TopicProvider;
import net.pubnative.lite.sdk.views.CloseableContainer;
import picker.PhotoGridAdapter;
import app.task.TaskRunnable;

public final class ActivityCallbackHandler implements PhotoGridAdapter.OnPhotoSelectedListener, SuccessCallback,
        SubmitDialogFragment.ResourceSearchListener, ActionHelper.Callback, AdManager.AdCloseCallback,
        StickerEmojiAdapter.OnEmojiSelectedListener,
        TopicProvider.Callback, CloseableContainer.OnCloseListener {
    /**
     * The object every callback casts to its own type. A handler is built for one target, so only
     * the callbacks matching that target's type can be used.
     */
    public final Object target;

    public ActivityCallbackHandler(final Object target) {
        this.target = target;
    }

    @Override
    public final void onSelected(final int position, final List list) {
        // Recent stickers are stored as one space-separated string of positions, newest first. The
        // "main" preferences are read here and reopened before each write.
        final StickerModelItem stickerModelItem = (StickerModelItem)this.target;
        final SharedPreferences sharedPreferences = stickerModelItem.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        String string;
        if (sharedPreferences != null) {
            string = sharedPreferences.getString("sticker_recent_list", "");
        }
        else {
            string = "";
        }
        // A missing preferences object and an empty stored value are handled the same way: the
        // list starts over with just this position.
        final boolean empty = TextUtils.isEmpty(string);
        SharedPreferences.Editor editor = null;
        if (empty) {
            final Context context = stickerModelItem.getContext();
            final String value = String.valueOf(position);
            final SharedPreferences sharedPreferences2 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences2 != null) {
                editor = sharedPreferences2.edit();
            }
            if (editor != null) {
                editor.putString("sticker_recent_list", value);
                editor.apply();
            }
        }
        else {
            // Move the clicked sticker to the front and keep at most 8 recent entries
            final ArrayList list2 = new ArrayList(Arrays.asList(string.split(" ")));
            // Removing the position first keeps it unique in the list. For example, stored "3 5 7"
            // and a click on 5 gives [3, 7], then [5, 3, 7], which is saved as "5 3 7".
            list2.remove(String.valueOf(position));
            list2.add(0, String.valueOf(position));
            final StringBuilder sb = new StringBuilder();
            // Joins at most eight entries with single spaces and no trailing space. With eight
            // entries stored, a new position pushes the oldest one out.
            for (int min = Math.min(list2.size(), 8), i = 0; i < min; ++i) {
                if (i != min - 1) {
                    sb.append((String)list2.get(i));
                    sb.append(" ");
                }
                else {
                    sb.append((String)list2.get(i));
                }
            }
            final Context context2 = stickerModelItem.getContext();
            final String string2 = sb.toString();
            final SharedPreferences sharedPreferences3 = context2.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences3 != null) {
                editor = sharedPreferences3.edit();
            }
            if (editor != null) {
                editor.putString("sticker_recent_list", string2);
                editor.apply();
            }
        }
        // Runs after apply(), which updates the in-memory preferences at once, so the reload
        // already sees the new order.
        stickerModelItem.loadRecentEmojis();
        // The sticker id is read from the list at the clicked position before the listener check,
        // so a position outside the list throws even when no listener is set.
        final int intValue = (Integer)list.get(position);
        if (stickerModelItem.stickerItemListener != null) {
            final EventTracker eventTracker = EventTracker.getInstance();
            final HashMap map = androidx.activity.b_2.j("guid", "NA");
            map.put("position", position);
            eventTracker.trackEvent("CLK_UseSticker", map);
            ((EditToolBarActivity.StickerToolBarListener)stickerModelItem.stickerItemListener).applySticker(intValue);
        }
    }

    @Override
    public final void onCancel() {
        // The target must be a MakerPosterActivity. Cancelling closes its top toolbar.
        final EditToolBarActivity host = (MakerPosterActivity)this.target;
        host.closeTopToolBar();
    }

    @Override
    public final void onSearchClick() {
        ResourceSearchActivity.launchSearch(((EditToolBarActivity.ToolBarCallback)this.target).activity, 0, 2, true);
    }

    @Override
    public final void onResult(final boolean result) {
        // The boolean result is ignored. The background currently shown in the preview is always
        // applied by its guid.
        final UseBackgroundAdCallback listener = (UseBackgroundAdCallback)this.target;
        final StoreUseType background = StoreUseType.BACKGROUND;
        final StoreCenterPreviewActivity activity = listener.activity;
        activity.onUseResource(background, activity.mBackgroundItem.getGuid());
    }

    @Override
    public final void onPhotoSelected(final int index, final Photo photo) {
        final PhotosSingleSelectorActivity photosSingleSelectorActivity = (PhotosSingleSelectorActivity)this.target;
        // A null photo leaves the current selection unchanged.
        if (photo == null) {
            return;
        }
        final ArrayList<Photo> selectedPhotos = photosSingleSelectorActivity.mSelectedPhotos;
        // Clearing first keeps the selection at exactly one photo.
        selectedPhotos.clear();
        selectedPhotos.add(photo);
        try {
            // Image dimensions are loaded only when either side is still zero. If loading fails,
            // the trace is printed and the task is still posted with the photo as it is.
            if (photo.width == 0 || photo.height == 0) {
                BitmapUtils2.loadImageSize(photosSingleSelectorActivity, photo);
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        // Posted with runOnUiThread so the follow-up task runs on the main thread, whichever
        // thread delivered the selection.
        photosSingleSelectorActivity.runOnUiThread(new TaskRunnable(22, photosSingleSelectorActivity, photo));
    }

    @Override
    public final void onClose() {
        ((HyBidInterstitialActivity)this.target).closeButtonClicked();
    }

    @Override
    public final void onResult(final List list) {
        TopicManager.a((TopicManager)this.target, list);
    }

    @Override
    public final void onSuccess() {
        final PhotoSaveResultFragment photoSaveResultFragment = (PhotoSaveResultFragment)this.target;
        // Only notifies the fragment. The saved file itself is not passed along.
        photoSaveResultFragment.onFileSaved();
    }
}
