/*
 * Contract for feeds providers: FeedsAdPresenter hands them the container to draw into, and the
 * host forwards its key events and its pause and resume to them.
 */
package lib.common.core.ads.provider;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import lib.common.core.ads.model.AdProviderEntity;

/** A provider of a feeds (native, full page) ad, shown in its host activity's container and following the activity's lifecycle. */
public abstract class FeedsAdProvider extends AdProvider {

    public FeedsAdProvider(AdProviderEntity adProviderEntity) {
        super(adProviderEntity);
    }

    public abstract void showAd(Context context, ViewGroup container);

    /** Returns true when the ad consumed the key. */
    public abstract boolean handleKeyDown(int keyCode, KeyEvent event);

    public abstract void pause();

    public abstract void resume();
}
