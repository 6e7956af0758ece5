/*
 * A deferred action that works as both a Runnable and a click listener; kind chooses the step and
 * the type that target is cast to. The filter-download kinds go through runLatest, which pops the
 * newest queued step and discards the rest. Kind 20 branches on target's runtime type. Every
 * unmatched kind falls to the default branch, which hides the promotion cover.
 */
package androidx.compose.ui.viewinterop;

import android.view.View;

import com.minebex.editor.main.ui.MainActivity;
import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import java.util.Stack;

import app.filter.FilterDownloadCallback;
import app.tasks.BaseAppOpenLandingActivity;

/**
 * The program's own deferred action that the shrinker moved into this package: kind picks the
 * action and the type target must have, so a wrong pair fails with ClassCastException.
 */
public final class b_2 implements Runnable, View.OnClickListener {
    public final Object target;
    /**
     * The matched kinds are 1, 3, 19 and 20; any other value, not only 22, reaches the default
     * branch and casts target to ProPromotionActivity.
     */
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Runs the newest queued finish step and drops the older ones, which a later download
     * completion has replaced.
     */
    public static void runLatest(Stack<Runnable> pending) {
        // An empty stack makes this a no-op.
        if (!pending.isEmpty()) {
            Runnable latest = pending.pop();
            // The stack is cleared before the step runs, so a step that queues a new entry while
            // running keeps that entry. For example, a stack of A, B, C runs only C and ends
            // empty.
            pending.clear();
            latest.run();
        }
    }

    @Override
    public final void onClick(View view) {
        run();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The network is back: ads that could not load without it are loaded now.
                ((AdsManager) target).loadAds();
                break;
            }
            case 3: {
                // Two seconds after the app-open ad was asked to show: if it never showed, the
                // landing screen stops waiting and closes.
                BaseAppOpenLandingActivity provider = (BaseAppOpenLandingActivity) target;
                // A landing screen that is already finishing, or one that did show its ad, is left
                // alone, so onAdFailedFinish runs at most on a screen still waiting.
                if (!provider.isFinishing() && !provider.hasShownAd) {
                    BaseAppOpenLandingActivity.LOG.debug("App open ad did not show, finish");
                    provider.onAdFailedFinish();
                }
                break;
            }
            case 19: {
                // A filter of the tool bar finished downloading: its newest finish step runs.
                runLatest(((FilterDownloadCallback) target).holder.modelItem.pendingTasks);
                break;
            }
            case 20: {
                // One kind serves two callers, told apart by target's runtime type.
                if (target instanceof MainActivity) {
                    // The pro promotion page was closed: the shortcut prompt held back while it
                    // covered the screen is offered now.
                    ((MainActivity) target).addAppShortcut();
                } else {
                    // A filter of the adjust screen finished downloading: its newest finish step
                    // runs.
                    runLatest(((app.filter.listener.FilterDownloadCallback) target).fragment.pendingRunnables);
                }
                break;
            }
            // Kind 22 and any other: the promotion video rendered its first frame, so the cover
            // over it goes.
            default: {
                View cover = ((ProPromotionActivity) target).coverView;
                // The cover field can be null, and then nothing changes.
                if (cover != null) {
                    cover.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
