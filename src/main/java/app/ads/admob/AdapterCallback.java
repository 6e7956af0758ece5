/*
 * Holds an owner, an argument and a kind, and adapts them to many unrelated callback interfaces,
 * so one small object can be handed to ad mediation, billing, image cropping, VAST parsing and
 * editor code. Most methods ignore kind: they cast owner and arg to the types their interface
 * needs and forward them, with the callback's own parameter, to a static helper. The other methods
 * act directly on the editor view, poster screen or banner provider they hold. Owner and arg are
 * fixed at construction, so the creator must pair each interface method with matching types, or
 * the casts throw ClassCastException only when the callback fires.
 */
package app.ads.admob;

import android.graphics.Matrix;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.android.billingclient.api.BillingResult;
import com.applovin.impl.gc_2;
import com.applovin.impl.h4_2;
import com.applovin.impl.m5_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.inmobi.media.Y9;
import com.elvalia.croppylib.main.CropRequest;
import com.elvalia.croppylib.main.CroppyActivityViewModel;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.welvelix.photoeditor.draft.bean.draft.StickerDraftInfo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;
import com.welvelix.photoeditor.poster.model.PosterItem;

import ads.helper.AdManager;
import ads.max.AdViewListener;
import app.photo.GlideImageLoader;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.inmobi.media.Y9.ResultHandler;
import app.log2.Logger;
import app.photoeditor.sticker.BrushStickerView;
import poster2.PosterLauncher;

import java.util.List;

/**
 * Shared callback object; {@code kind} selects the behaviour of the methods that serve several uses.
 */
public final class AdapterCallback implements ListenerRegistry.ListenerAction, h4_2.b_2, gc_2.a_2, OnUserEarnedRewardListener,
        MolocoInitializationListener, com.facebook.internal.x_2.a_2, ListenerSet.Event, com.android.billingclient.api.PurchasesResponseListener,
        Runnable, CheckedFunction, NonNullConsumer, AdManager.AdCloseCallback {
    /**
     * The object the callback acts on or forwards. Its runtime type must match whichever interface
     * method the creator expects to be called.
     */
    public final Object owner;
    /**
     * Read only by the methods that switch on it (the ad-event accept, invoke and
     * onUserEarnedReward). Elsewhere it has no effect.
     */
    public final int kind;
    /**
     * Second value captured at creation. Each method casts it to the type it needs.
     */
    public final Object arg;

    /**
     * Index is stored as kind without checks. Any value not named in a switch falls to that
     * switch's default branch.
     */
    public AdapterCallback(int index, Object obj, Object obj2) {
        this.kind = index;
        this.owner = obj;
        this.arg = obj2;
    }

    @Override
    public final void a(final h4_2.a_2 result) {
        // Hands the captured owner and arg, plus the incoming result, to the static h4_2.a.
        h4_2.a((h4_2)this.owner, (h4_2.b_2)this.arg, result);
    }

    @Override
    public final void accept(final Object o) {
        // o must be a ParseResult. It goes to WrapperParser.a together with the Wrapper.Builder
        // and List captured at creation.
        WrapperParser.a((Wrapper.Builder)this.owner, (List)this.arg, (ParseResult)o);
    }

    @Override
    public final Object apply(final Object o) {
        // Returns whatever CheckedFunctionUtils.a yields for the two captured CheckedFunction
        // instances and the input o.
        return CheckedFunctionUtils.a((CheckedFunction)this.owner, (CheckedFunction)this.arg, o);
    }

    /**
     * Restores the editor's current brush sticker from a saved draft. Owner must be an
     * EditRootView and arg a StickerDraftInfo. When no sticker is selected, nothing changes.
     */
    public final void applyStickerDraft() {
        final EditRootView editRootView = (EditRootView) this.owner;
        final StickerDraftInfo stickerDraftInfo = (StickerDraftInfo) this.arg;
        final Logger logger = EditToolBarActivity.logger;
        final BrushStickerView currBitmapSticker = editRootView.getCurrBitmapSticker();
        if (currBitmapSticker != null) {
            Matrix matrix;
            // The draft's matrix values are written into the sticker's existing matrix and then
            // applied. If the sticker has no matrix, its geometry is left as it is, but opacity,
            // rotation and the in-use flag are still set.
            if ((matrix = currBitmapSticker.getMatrix()) != null) {
                matrix.setValues(stickerDraftInfo.getValues());
                currBitmapSticker.applyMatrix();
            }
            currBitmapSticker.setStickerOpacity(stickerDraftInfo.getOpacity());
            // Rotation is reset to zero after the draft matrix has been applied.
            currBitmapSticker.setRotation(0.0f);
            currBitmapSticker.setUsing(false);
        }
    }

    @Override
    public final void accept(final AdsManager.AdEventListener adEventListener) {
        // Kind 0 is an AdMob banner; every other kind is a mediation banner. Both report the ad as
        // shown with their provider's request (impression) id.
        switch (this.kind) {
            case 0: {
                final AdmobBannerAdProvider bannerAdListener = (AdmobBannerAdProvider) this.owner;
                final String s = (String) this.arg;
                bannerAdListener.getClass();
                adEventListener.onAdShowed(AdType.Banner, s, bannerAdListener.requestId);
                return;
            }
            default: {
                // Owner must be an AdViewListener here. The impression id is read from its
                // provider, so provider must already be set when this runs.
                final AdViewListener bannerAdListener = (AdViewListener) this.owner;
                final String s = (String) this.arg;
                bannerAdListener.getClass();
                adEventListener.onAdShowed(AdType.Banner, s, bannerAdListener.provider.impressionId);
                return;
            }
        }
    }

    @Override
    public final void onResult(final boolean result) {
        // The boolean result is not read. The poster is launched for the chosen item in every
        // case, and the activity closes only when finishAfterSelect is set.
        final PosterCenterActivity posterCenterActivity = (PosterCenterActivity) this.owner;
        final PosterItem posterItem = (PosterItem) this.arg;
        final Logger logger = PosterCenterActivity.LOG;
        posterCenterActivity.getClass();
        PosterLauncher.launchPoster(posterCenterActivity, posterItem, false, GlideImageLoader.getInstance());
        if (posterCenterActivity.finishAfterSelect) {
            posterCenterActivity.finish();
        }
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            // Every kind only casts the argument to AnalyticsListener, which throws ClassCastException
            // for any other type.
            case 8:
                ((AnalyticsListener) o).getClass();
                return;
            case 9:
                ((AnalyticsListener) o).getClass();
                return;
            default:
                ((AnalyticsListener) o).getClass();
                return;
        }
    }

    @Override
    public final void onMolocoInitializationStatus(final MolocoInitStatus molocoInitStatus) {
        // Forwards the init status, with the captured adapter and completion listener, to
        // MolocoMediationAdapter.f.
        MolocoMediationAdapter.f((MolocoMediationAdapter) this.owner, (MaxAdapter.OnCompletionListener) this.arg, molocoInitStatus);
    }

    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        // Kind 4 routes the reward to the Ad Manager adapter, and any other kind routes it to the
        // Google mediation adapter. In both cases arg is the String passed along with the reward.
        switch (this.kind) {
            case 4:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) this.owner, (String) this.arg, rewardItem);
                return;
            default:
                GoogleMediationAdapter.c((GoogleMediationAdapter) this.owner, (String) this.arg, rewardItem);
                return;
        }
    }

    @Override
    public final void run() {
        // When posted as a Runnable, calls CroppyActivityViewModel.a with the captured view model
        // and crop request.
        CroppyActivityViewModel.a((CroppyActivityViewModel) this.owner, (CropRequest) this.arg);
    }

    @Override
    public final void a(final Object o) {
        // o must be an s0_2. It is passed to r0_2.j0 after the captured owner and arg.
        r0_2.j0((s0_2.a_2) this.owner, (m5_2) this.arg, (s0_2) o);
    }

    @Override
    public final void onQueryPurchasesResponse(final BillingResult billingResult, final List list) {
        final Y9 y9 = (Y9) this.owner;
        // Passes the billing result and purchase list, with the captured ResultHandler, to the
        // static Y9.a.
        Y9.a(y9, (ResultHandler) this.arg, billingResult, list);
    }
}
