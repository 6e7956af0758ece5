/*
 * Presenter for a VAST icon that delays showing it until the scenario's offset has passed since
 * loading began. onContentStartedToLoad records the start time. onContentLoaded posts a
 * presentation runnable once, after whatever part of the offset remains. Clicks go to the icon's
 * own click-through URL.
 */
package app.vast.icon;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.fx_2;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.browser.VastWebComponentSecurityPolicy;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.icon.IconErrorCodeStrategy;

public final class IconPresenter extends VastElementPresenterImpl {
    @NonNull
    public final AnimationHelper animationHelper;
    /**
     * Uptime in milliseconds when loading started. It stays 0 if onContentStartedToLoad was never
     * called, so the elapsed time becomes the whole uptime and the delay usually becomes 0.
     */
    public long loadStartTime;
    @NonNull
    public final VastIconScenario scenario;
    /**
     * Created without a Looper argument, so it binds to the constructing thread, which must have a
     * Looper.
     */
    public final Handler handler = new Handler();
    /**
     * Set on the first post and never reset here, so later onContentLoaded calls schedule nothing.
     */
    public boolean scheduled = false;

    public IconPresenter(@NonNull Logger logger, @NonNull IconPresentationManager elementPresentationManager, @NonNull VastWebComponentSecurityPolicy securityPolicy, @NonNull IconErrorCodeStrategy errorCodeStrategy, @NonNull VastIconScenario scenario, @NonNull AnimationHelper animationHelper) {
        super(logger, elementPresentationManager, securityPolicy, errorCodeStrategy);
        this.scenario = Objects.requireNonNull(scenario);
        this.animationHelper = Objects.requireNonNull(animationHelper);
    }

    @Override // com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
    public final void onClicked(@Nullable String clickThroughUrl) {
        IconClicks iconClicks = this.scenario.iconClicks;
        super.onClicked(iconClicks == null ? null : iconClicks.iconClickThrough);
    }

    @Override // com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
    public final void onContentLoaded() {
        super.onContentLoaded();
        // The offset is treated as milliseconds and the result is never negative. An offset of
        // 3000 with 1200 ms elapsed waits 1800 ms; with 4000 ms elapsed the delay is 0 and the
        // runnable is posted at once.
        long renderDelay = Math.max(this.scenario.offset - (SystemClock.uptimeMillis() - this.loadStartTime), 0L);
        Runnable presentRunnable = new fx_2(this, 11);
        Handler handler = this.handler;
        Threads.ensureHandlerThread(handler);
        if (!this.scheduled) {
            this.scheduled = true;
            handler.postDelayed(presentRunnable, renderDelay);
        }
    }

    @Override // com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
    public final void onContentStartedToLoad() {
        this.loadStartTime = SystemClock.uptimeMillis();
    }
}
