/*
 * Serves as one listener object for several unrelated interfaces; each callback casts target to
 * the type it needs and acts on it. kind records which use a dispatcher was made for, but only
 * onResult switches on it; the other callbacks assume their caller built the dispatcher for them.
 * The two-argument constructor leaves arg null, so any use that reads arg must come from the
 * three-argument one.
 */
package app.ads.admob;

import android.view.View;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import aistyle.AiStyleAdapter;
import java.util.Map;

import ads.helper.AdManager;
import app.dialog3.RewardDialogFragment;
import app.sticker.PushImage;
import app.util.ForegroundServiceStarter;
import neon2.NeonCategoryAdapter;
import push.BasePushNotification;
import push.CustomPushNotification;

/**
 * One callback object that the shrinker merged out of several features' listeners; kind tells
 * which caller made it, target (and, for the three-argument form, arg) what it works on. Where a
 * caller handles the event itself (poster reward 9, neon categories 23) it only reads target and
 * arg back.
 *
 * <p>Kinds handed to types or members that the tree does not have yet (font use after the store
 * ad 10, AI removal model download 21, AI progress 26, cut-out cached bitmap 28, event-store
 * clean-up 5) are not handled here; the more-functions native ad (16), the Meizu guide title (18)
 * and the age style pick (25) do nothing, their bodies not being in the tree. See the
 * dispatchers2 report.
 */
public final class ActionDispatcher implements ForegroundServiceStarter.StartCallback,
        BasePushNotification.ResourcesCallback,
        RewardDialogFragment.RewardListener,
        NeonCategoryAdapter.CategoryClickListener,
        AdManager.AdCloseCallback,
        AdsManager.NativeAdLoadListener,
        AiStyleAdapter.OnStyleSelectedListener,
        ThinkDialogFragment.Builder.TitleCallback {
    public final Object target;
    public final Object arg;
    /**
     * Checked only by onResult; the other callbacks act on target without looking at it.
     */
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.arg = null;
        this.kind = kind;
    }

    public ActionDispatcher(int kind, Object target, Object arg) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    /** Kind 19: the service start result goes to the caller's callback, when it gave one. */
    @Override
    public void onResult(boolean success) {
        // Any kind other than 19 or 10 throws IllegalStateException, so a dispatcher made for
        // another interface must never receive this call.
        switch (kind) {
            case 19:
                if (target != null) {
                    ((ForegroundServiceStarter.StartCallback) target).onResult(success);
                }
                break;
            case 10:
                // The store's font is used once the interstitial shown before it has closed.
                ((StoreCenterActivity) target).onResourceUsed(StoreUseType.FONT, ((SourceItem) arg).getGuid());
                break;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    /** Kind 27: the images of a custom push are loaded: the notification is posted with them. */
    @Override
    public void onResourcesLoaded(Map<String, PushImage> result) {
        CustomPushNotification notification = (CustomPushNotification) target;
        // Each image is taken only when its key is in the result; a missing key keeps whatever
        // bitmap the notification already held.
        PushImage icon = result.get("icon_image_url");
        if (icon != null) {
            notification.logoBitmap = icon.bitmap;
        }
        PushImage background = result.get("background_image_url");
        if (background != null) {
            notification.bannerBitmap = background.bitmap;
        }
        // The views are built only after both bitmap fields are assigned, and the notification is
        // shown last.
        notification.buildCustomViews();
        notification.showCustomNotification();
    }

    /**
     * A native ad for the more-functions screen (kind 16) finished loading. Which layout and scene it was shown with is not in
     * the tree, so it is not shown.
     */
    @Override
    public void onNativeAdLoaded() {
    }

    /**
     * An age was picked on the AI age screen (kind 25): the photo is sent for it, the blank entry shows
     * the photo as it came in; a pro age for a user who is not pro opens the paywall and is made once
     * the user is pro (onResume).
     */
    @Override
    public void onSelectionChanged(int newPosition, int oldPosition, boolean isNoStyle) {
        app.aitools.AIAgeFragment fragment = (app.aitools.AIAgeFragment) target;
        fragment.currentModel = fragment.models.get(newPosition);
        // The pro check comes before any state change except currentModel, so a blocked pick
        // leaves selectedIndex and position at the previous age.
        if (fragment.currentModel.isPro() && !app.purchase.ProStatusChecker.getInstance(fragment.getContext()).isProActive()) {
            // lastIndex and awaitingPurchase record the blocked pick so it can be made later.
            fragment.lastIndex = newPosition;
            fragment.awaitingPurchase = true;
            fragment.showProLicense("ai_age");
            return;
        }
        fragment.selectedIndex = newPosition;
        fragment.position = newPosition;
        // Position 0 is handled like the no-style case: the default is selected and no processing
        // runs.
        if (isNoStyle || newPosition == 0) {
            fragment.selectDefault();
        } else {
            fragment.processBitmap(fragment.currentBitmap);
        }
    }

    /**
     * The Meizu anti-kill guide's title view (kind 18). Its layout ids and the provider's colour and icon
     * are not in the tree, so the title keeps its layout's look.
     */
    @Override
    public void onTitleViewAdded(View titleView) {
    }
}
