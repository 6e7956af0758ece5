/*
 * Routes callbacks from many unrelated interfaces through one class. The constructor stores a
 * target object and an integer kind, and each callback casts target to the type its caller
 * expects, then forwards to that object's fields or methods. Only onResult branches on kind. The
 * other callbacks assume one fixed target type, so if one of them fires on a listener whose target
 * is another type, the cast throws ClassCastException. Both fields are final, so an instance
 * serves the same target for its whole life.
 */
package app.listener2;

import android.graphics.Bitmap;

import java.util.Map;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerChildAdapter;

import ads.helper.AdManager;
import app.ads.admob.CallbackBridge;
import app.background.EditCanvasFragment;
import app.blur.BlurEditFragment;
import app.lightfx.ui.LightFxTabAdapter;
import app.imagetask.EnhanceEditFragment;
import changebackground.ui.ChangeBackgroundFunAdapter;
import push.BasePushNotification;
import push.JsonPushNotification;
import save.SaveCallback;
import ui.thinklist.PushOperationItem;
import app.sticker.PushImage;
import app.toolbar.SubMenuToolBar;

/**
 * One listener object that the shrinker merged out of several features' listeners; kind tells
 * which caller made it and what target is. Adapters whose clicks are handled where they fire
 * (sticker child 29, change-background function 19, light-fx tabs) only read target back.
 *
 * <p>Kinds handed to types that nothing in the tree defines yet (feedback share result 12, cut-out
 * model 20, poster text 22) are not handled here; see the dispatchers2 report.
 */
public final class ForwardingListener implements AdManager.AdCloseCallback,
        BasePushNotification.ResourcesCallback,
        SaveCallback,
        SubMenuEditToolBarAdapter.OnSubMenuItemClickListener,
        PushOperationItem.OnItemClickListener,
        StickerChildAdapter.StickerChildListener,
        ChangeBackgroundFunAdapter.FunItemListener,
        LightFxTabAdapter.TabSelectionListener,
        cutout.CutoutModelAdapter.OnModelSelectedListener,
        crop.EffectMenuPresenter.AdjustCropListener {
    /**
     * The object every callback acts on. Its runtime type must match the cast used for this kind,
     * for example EnhanceEditFragment for kind 14 or JsonPushNotification for kind 18.
     */
    public final Object target;
    public final int kind;

    public ForwardingListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The interstitial before leaving an editor closed (or was not shown). */
    @Override
    public void onResult(boolean completedNormally) {
        // Kinds 14 and 26 hand a result to the fragment's listener before dismissing, and kind 28
        // only applies the canvas edits. Any other kind arriving here throws. completedNormally is
        // not read, so every branch runs the same way whether the ad was shown or not.
        switch (kind) {
            case 14: {
                EnhanceEditFragment fragment = (EnhanceEditFragment) target;
                // Both a listener and a result bitmap are required; if either is missing, the
                // fragment is still dismissed but nobody is told.
                if (fragment.resultListener != null && fragment.resultBitmap != null) {
                    fragment.resultListener.onEditClosed(fragment.resultBitmap);
                }
                // dismissAllowingStateLoss does not throw when the fragment's host has already
                // saved its instance state.
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 26: {
                BlurEditFragment fragment = (BlurEditFragment) target;
                if (fragment.listener != null) {
                    // composeResultBitmap is only called when there is a listener to receive the
                    // bitmap.
                    fragment.listener.onApply(fragment.composeResultBitmap());
                }
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 28:
                ((EditCanvasFragment) target).applyEdits();
                break;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    /** The images of a JSON push (kind 18) are loaded: the notification is posted with them. */
    @Override
    public void onResourcesLoaded(Map<String, PushImage> result) {
        JsonPushNotification notification = (JsonPushNotification) target;
        // Only the "background_image_url" entry is read. A missing entry leaves bannerBitmap
        // unchanged, and the notification is shown anyway.
        PushImage background = result.get("background_image_url");
        if (background != null) {
            notification.bannerBitmap = background.bitmap;
        }
        notification.showJsonNotification();
    }

    /** The compressed source bitmap of an AI screen (kind 17) goes on to its bridge. */
    @Override
    public void onSaveResult(Bitmap bitmap, String result) {
        ((CallbackBridge) target).onCompressed(result);
    }

    /** An AI-tools sub-menu item was tapped (kind 24): the tool bar's listener gets it. */
    @Override
    public void onItemClick(SubMenuEditToolBarType subItem) {
        SubMenuToolBar toolBar = (SubMenuToolBar) target;
        // A tool bar without a clickListener drops the tap silently.
        if (toolBar.clickListener != null) {
            toolBar.clickListener.onItemClickListener(subItem);
        }
    }

    /**
     * The ads test screen's "Show Test Banner" row (kind 23). How the banner was shown is not in
     * the tree.
     */
    @Override
    public void onItemClick(int position, int id) {
    }
}
