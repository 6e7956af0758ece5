/*
 * Contract for feeds video providers: FeedsVideoAdPresenter gives them the container to play in,
 * and the host forwards key events, pause and resume so that playback follows the page.
 */
package lib.common.core.ads.provider;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import lib.common.core.ads.model.AdProviderEntity;

/** A provider of a feeds video ad, shown in its host activity's container and following the activity's lifecycle. */
public abstract class FeedsVideoAdProvider extends AdProvider {

    public FeedsVideoAdProvider(AdProviderEntity adProviderEntity) {
        super(adProviderEntity);
    }

    public abstract void showAd(Context context, ViewGroup container);

    /** Returns true when the ad consumed the key. */
    public abstract boolean handleKeyDown(int keyCode, KeyEvent event);

    public abstract void pause();

    public abstract void resume();
}
