/*
 * Routes callbacks from many unrelated listener interfaces into one class. Each instance pairs a
 * target object with a kind number, and each method casts target to the type its caller expects.
 * Only onResult and onConfirm check kind: onResult throws for anything but 22, and onConfirm acts
 * only for 13. The other methods assume the caller built the instance with the matching kind and
 * target, so a mismatched pair fails with ClassCastException. Instances share no state; each holds
 * only its final target and kind.
 */
package app.ads.admob;

import app.ui.adapter.TextItemAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import aistyle.AiStyleAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.List;

import com.google.android.gms.tasks.OnFailureListener;
import com.velvotra.core.BackToFrontAdController;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;
import com.welvelix.photoeditor.main.ui.activity.ChooseLanguageActivity;

import ads.helper.AdManager;
import ai.AiCallback;
import app.ai.parse.ParseDetectTask;
import ai.AiRequest;
import app.editor.feature.ReshapeListener;
import app.graffiti.PatternBrushTypeAdapter;
import app.reshape.ReshapeFragment;
import app.doubleexpose.DoubleExposeView;
import app.util.LocaleUtils;
import app.aitools.BaseAiFragment;
import ui.thinklist.PushOperationItem;

/**
 * One callback object that the shrinker merged out of several features' listeners; kind tells
 * which caller made it and what target is.
 *
 * <p>Kinds whose callers hand it to interfaces that nothing in the tree defines yet (push topic
 * unsubscribe 8, AI filter ad 10, eyes face view 23) are not handled here; see the
 * dispatchers2 report. The enhance model row (11), the Melsa-Lio category list (18, whose clicks
 * db.CodedClickListener kind 19 handles through target) and the scrapbook filter item (28) only
 * hold target.
 */
public final class CallbackBridge implements AdManager.AdCloseCallback,
        ParseDetectTask.DetectCallback,
        PatternBrushTypeAdapter.PatternBrushListener,
        DoubleExposeView.OnDoubleExposeItemListener,
        app.doubleexpose.DoubleExposeCategoryAdapter.Listener,
        PushOperationItem.OnItemClickListener,
        BackToFrontAdController.AppOpenAdCallback,
        TextItemAdapter.TextItemListener,
        FilterModelItem.SingleItemListener,
        AiStyleAdapter.OnStyleSelectedListener,
        OnFailureListener, app.ui.dialog.ConfirmDialog.Listener {
    /**
     * The object each callback acts on. Its runtime type depends on kind, so every method casts
     * it, and the target must match what that method expects.
     */
    public final Object target;
    /**
     * Selects the behaviour. The caller sets it once and it never changes; only onResult and
     * onConfirm check it explicitly.
     */
    public final int kind;

    /**
     * Neither argument is checked, so a null target fails only when a callback casts and uses it.
     */
    public CallbackBridge(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Ad closed (or not shown): kind 22 hands the reshaped bitmap back and closes the editor. */
    @Override
    public void onResult(boolean completedNormally) {
        // Only kind 22 is accepted here, and any other kind throws, so a new caller of onResult
        // needs its own case.
        switch (kind) {
            case 22: {
                ReshapeFragment fragment = (ReshapeFragment) target;
                // Both the callback and the bitmap must be present for the listener to be called.
                // When the reshape produced no bitmap, nothing is confirmed but the fragment still
                // closes.
                if (fragment.callback != null && fragment.resultBitmap != null) {
                    ((ReshapeListener) fragment.callback).target.onConfirm(fragment.resultBitmap);
                }
                // Dismissing with state loss allowed keeps this working when the ad closes after
                // the host has saved its state.
                fragment.dismissAllowingStateLoss();
                break;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    /** A parsed detect-query response (kind 15) goes to the poller's result callback. */
    public void onAiResult(ResultInfo resultInfo) {
        ((AiCallback) target).onSuccess2(resultInfo);
    }

    /** The compressed source bitmap of an AI screen (kind 24) is sent as that screen's request. */
    public void onCompressed(String path) {
        // The cast happens before the path check, so the target type must be right even when the
        // path turns out empty.
        BaseAiFragment fragment = (BaseAiFragment) target;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // createTask may return null, and in that case nothing is submitted.
        AiRequest request = fragment.createTask(path);
        if (request != null) {
            fragment.submitTask(request);
        }
    }

    /** A language row was tapped (kind 26): the choice is stored where the screen and the next start read it. */
    @Override
    public void onItemClick(int position, int id) {
        ChooseLanguageActivity activity = (ChooseLanguageActivity) target;
        // id, not position, indexes LANGUAGE_CODES, so id must be within the array. A null entry
        // removes the stored choice instead of writing it. The lookup comes before any write, so a
        // bad id throws with nothing stored.
        String code = ChooseLanguageActivity.LANGUAGE_CODES[id];
        SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Only the write is guarded by this null check; the locale below changes even if nothing
        // was stored.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (code == null) {
                editor.remove("language");
            } else {
                editor.putString("language", code);
            }
            // apply writes asynchronously, and the locale is switched below without waiting for
            // it.
            editor.apply();
        }
        // It is the program's locale from now on (the system's when none is chosen).
        LocaleUtils.overrideLocale = LocaleUtils.forLanguageCode(code);
        // The locale is applied to this activity before it finishes; the activity returns no
        // result.
        LocaleUtils.applyLocale(activity);
        activity.finish();
    }

    /**
     * The floating Melsa-Lio image moved or was reset (kind 17): the double-expose screen that
     * holds the container blends it again, as h1_2 kind 24 does.
     */
    public void applyFilter() {
        app.doubleexpose.DoubleExposeContainer container = (app.doubleexpose.DoubleExposeContainer) target;
        // When the container has no listener, nothing is blended again.
        if (container.doubleExposeListener != null) {
            // The listener is cast to CallbackWrapper, and its target goes into a new h1_2 with
            // kind 24. That object's run is called straight away on the calling thread.
            new androidx.appcompat.widget.h1_2(((ads.CallbackWrapper) container.doubleExposeListener).target, 24).run();
        }
    }

    /**
     * A downloaded pattern brush was picked (kind 20): its images become the graffiti editor's
     * picture brush and the selector tells the editor, which switches to that brush.
     */
    public void onBrushRemoteClick(List<Bitmap> bitmaps, PicBrushItemInfo item, PatternBrushTypeAdapter adapter) {
        app.graffiti.ColorPickerSelector selector = (app.graffiti.ColorPickerSelector) target;
        // The brush is set only when lineAdapter is the graffiti pick listener and at least one
        // bitmap arrived. The selector's callback is told of the brush selection either way.
        if (selector.lineAdapter instanceof app.graffiti.GraffitiEditFragment.GraffitiPickListener && bitmaps != null && !bitmaps.isEmpty()) {
            ((app.graffiti.GraffitiEditFragment.GraffitiPickListener) selector.lineAdapter).fragment.drawView.setPicBrush(bitmaps, item);
        }
        if (selector.callback != null) {
            selector.callback.onAction(app.graffiti.ColorPickerSelector.ACTION_BRUSH_SELECT);
        }
    }

    /**
     * The back-to-front app-open ad was skipped. Nothing in the tree sets this callback, so what it
     * does is not known.
     */
    public void onBackToFrontSkipped(Activity activity) {
    }

    /**
     * An AI screen's style row was picked (kind 25, hair style). What the screen does with the pick is not in the
     * tree.
     */
    @Override
    public void onSelectionChanged(int newPosition, int oldPosition, boolean isNoStyle) {
    }

    /**
     * Face detection failed (kind 12). The task's listener interface has no methods, so where the
     * failure goes is not in the tree.
     */
    @Override
    public void onFailure(Exception e) {
    }

    /** The share progress dialog's cancel was confirmed (kind 13): the dialog closes. */
    @Override
    public void onConfirm() {
        // Other kinds that reach this method are ignored rather than rejected.
        if (kind == 13) {
            ((app.progress.ShareDialogFragment) target).dismissAllowingStateLoss();
        }
    }
}
