/*
 * Holds five untyped slots whose meaning depends on which interface method runs. onPaidEvent reads
 * them as presenter, container, ad, placement and request id, and reports revenue using the
 * presenter's native ad unit id and listener registry. accept reads them as player factory, media
 * file scenario, error tracker, result consumer and video settings. It turns a player-or-exception
 * result into a configured player bundle or a tracked error, and hands either one to the consumer.
 */
package app.ads.admob;

import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager;
import com.smaato.sdk.video.vast.vastplayer.b_2;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;

import videoplayer.VideoPlayerFactory;

/**
 * Shared callback holder: reports paid events of native ads and delivers
 * prepared video players.
 */
public final class NativePaidEventListener implements OnPaidEventListener, NonNullConsumer {

    public final Object receiver;
    public final Object target;
    public final Object payload;
    public final Object handler;
    public final Object extra;

    public NativePaidEventListener(Object receiver, Object target, Object payload, Object handler, Object extra) {
        this.receiver = receiver;
        this.target = target;
        this.payload = payload;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdmobNativeAdPresenter presenter = (AdmobNativeAdPresenter) receiver;
        View container = (ViewGroup) target;
        NativeAd nativeAd = (NativeAd) payload;
        String placement = (String) handler;
        String requestId = (String) extra;
        // The context comes from the container view, and the unit id is read from the current
        // config when the event fires.
        FilterLoader.reportPaidEvent(container.getContext(), AdType.Native, presenter.adsManager.config.nativeAdUnitId,
                nativeAd.getResponseInfo(), adValue, placement, requestId, presenter.adsListener);
    }

    @Override
    public void accept(Object result) {
        VideoPlayerFactory videoPlayerFactory = (VideoPlayerFactory) receiver;
        VastMediaFileScenario scenario = (VastMediaFileScenario) target;
        VastErrorTracker errorTracker = (VastErrorTracker) payload;
        NonNullConsumer resultConsumer = (NonNullConsumer) handler;
        VideoSettings videoSettings = (VideoSettings) extra;
        Either either = (Either) result;
        MediaFile mediaFile = scenario.mediaFile;
        // The exception travels on the right; a null right means success, and then the left must
        // hold a player or requireNonNull throws.
        Exception exception = (Exception) either.right();
        if (exception == null) {
            VideoPlayer videoPlayer = Objects.requireNonNull((VideoPlayer) either.left());
            long duration = videoPlayer.getDuration();
            // The duration goes into the settings before SkipButtonVisibilityManager.create reads
            // them.
            videoSettings.updateVideoDurationMillis(duration);
            VideoViewResizeManager resizeManager = VideoViewResizeManager.create(mediaFile);
            SkipButtonVisibilityManager skipButtonManager = SkipButtonVisibilityManager.create(videoSettings);
            int ringerMode = videoPlayer.getRingerMode();
            // Sound plays only when the ringer mode is 2 and the settings allow sound: mode 2 with
            // sound on gives 1f, and every other case gives 0f.
            float volume = ringerMode == 2 ? (videoSettings.isVideoSoundOn ? 1f : 0f) : 0f;
            videoPlayer.setVolume(volume);
            resultConsumer.accept(Either.left(new b_2(videoPlayer, resizeManager, skipButtonManager,
                    videoPlayerFactory.playerHelper, videoSettings)));
            return;
        }
        // Rethrowing lets the catch clauses sort the failure: an unsupported or malformed player
        // is tracked with code 405, and any other exception with 400.
        try {
            throw exception;
        } catch (UnsupportedVideoPlayerException ignored) {
            errorTracker.track(new PlayerState.Builder().setErrorCode(405).build());
        } catch (MalformedVideoPlayerException ignored) {
            errorTracker.track(new PlayerState.Builder().setErrorCode(405).build());
        } catch (Exception e) {
            errorTracker.track(new PlayerState.Builder().setErrorCode(400).build());
        }
        // Every failure path ends by passing the original exception to the consumer as a right
        // value.
        resultConsumer.accept(Either.right(exception));
    }
}
