/*
 * Gives EventBus a prebuilt table of subscriber classes and their event handlers, so registering a
 * subscriber can look its handlers up here. The static block fills a HashMap keyed by subscriber
 * class once during class initialization, and getSubscriberInfo only reads it. Every handler entry
 * pairs a method name with the event type it receives, plus a ThreadMode and a boolean. The name
 * string has to stay equal to the subscriber's actual method name, so renaming a handler means
 * editing its string here too.
 */
package app.index;

import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.frame.FrameModelItem;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.more.vote.ui.activity.VoteActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridImageEditorActivity;

import app.eventindex.SubscriberInfo;
import app.eventindex.SubscriberMethod;

import app.aitools.AIEyesFragment;
import app.aitools.BaseAiFragment;

import app.billing.LicenseManager;

import app.dialog3.PosterDownloadDialog;

import app.event.banner.AddTextStickerEvent;
import app.event.banner.ApplyFrameEvent;
import app.event.banner.BackgroundChangedEvent;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.CleanAllFilterEvent;
import app.event.banner.CustomerStickerEvent;
import app.event.banner.DownloadProgressEvent;
import app.event.banner.DraftSavedEvent;
import app.event.banner.DraftSavingEvent;
import app.event.banner.DraftSelectedItemEvent;
import app.event.banner.EraserHistoryEvent;
import app.event.banner.FilterGroupState;
import app.event.banner.IndexHolder;
import app.event.banner.LayoutDataChangeEvent;
import app.event.banner.NamedIndex;
import app.event.banner.PosterDownloadedEvent;
import app.event.banner.PosterDownloadFailedEvent;
import app.event.banner.ReservedTypeB;
import app.event.banner.ReservedTypeC;
import app.event.banner.RewardBackgroundGridEvent;
import app.event.banner.SelectFrameItemEvent;
import app.event.banner.SelectedPhotoChangeEvent;
import app.event.banner.SelectedPhotoListChangeEvent;
import app.event.banner.ShowDetailEvent;
import app.event.banner.SourceEvent;
import app.event.banner.TitleContentVisibilityEvent;
import app.event.banner.ToggleState;
import app.event.banner.UpdateAlbumsEvent;

import app.imagesave.EditAiFilterFragment;
import app.imagetask.EnhanceEditFragment;
import app.ninegrid.AdVisibilityEvent;
import app.scrapbook.DefaultStyleEvent;
import app.scrapbook.ScrapbookRatioEvent;
import app.startup.AdsInitializer;
import app.event.ProEnhanceEvent;
import app.ui.frame.FrameContentFragment;
import app.vote.FinishVoteActivityEvent;
import app.vote.StickerEvent;

import photo.saveresult.BackgroundStoreFragment;
import photo.saveresult.PhotoSaveResultFragment;
import photo.saveresult.PosterCenterFragment;
import photo.saveresult.StickerStoreFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * 订阅者与其事件处理方法的对应表
 */
public final class EventSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Written only in the static initializer and afterwards only read by getSubscriberInfo; class
     * initialization completes before any caller can reach that method.
     */
    private static final HashMap<Class<?>, SubscriberInfo> map;

    static {
        map = new HashMap<>();

        // Every entry uses ThreadMode.MAIN, so EventBus delivers these events on the Android main
        // thread whichever thread posted them.
        map.put(VoteActivity.class, new SubscriberInfo(VoteActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("finishVoteActivity", FinishVoteActivityEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("updateVoteSelectData", StickerEvent.class, ThreadMode.MAIN, false),
        }));

        // SourceEvent reaches many subscribers: updateProStatus here and in EditToolBarActivity,
        // LightFxFragment, EnhanceEditFragment, EditAiFilterFragment and StoreCenterActivity, plus
        // updateProStatusEvent in BaseAiFragment, so one post updates whichever of them are
        // registered.
        map.put(PhotoSaveResultFragment.class, new SubscriberInfo(PhotoSaveResultFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("updateProStatus", SourceEvent.class, ThreadMode.MAIN, false),
        }));

        // BackgroundStateEvent and DownloadProgressEvent are also handled under these same method
        // names by the store fragments and EditToolBarActivity, so a change to either event class
        // touches all of them.
        map.put(StoreCenterPreviewActivity.class, new SubscriberInfo(StoreCenterPreviewActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("backgroundDataDownloadStateChange", BackgroundStateEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("stickerDataDownloadStateChange", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

        // Names can differ per class for one event type: here SourceEvent goes to
        // updateProStatusEvent rather than updateProStatus.
        map.put(BaseAiFragment.class, new SubscriberInfo(BaseAiFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("updateProStatusEvent", SourceEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("showTutorialDialogEvent", ProEnhanceEvent.class, ThreadMode.MAIN, false),
        }));

        // getSubscriberInfo matches only the exact class passed in, so AIEyesFragment carries its
        // own showTutorialDialogEvent entry for ProEnhanceEvent.
        map.put(AIEyesFragment.class, new SubscriberInfo(AIEyesFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("showTutorialDialogEvent", ProEnhanceEvent.class, ThreadMode.MAIN, false),
        }));

        // Handlers are matched to posts by event type, so the order of methods within an array
        // does not choose which one runs.
        map.put(FrameContentFragment.class, new SubscriberInfo(FrameContentFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("updateSelectFrameItem", SelectFrameItemEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("updateSelectedItemFromDraft", DraftSelectedItemEvent.class, ThreadMode.MAIN, false),
        }));

        // refreshDownloadProgress receives NamedIndex both here and in PosterDownloadDialog, so
        // one such post refreshes both when both are registered.
        map.put(PosterCenterFragment.class, new SubscriberInfo(PosterCenterFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("posterDownloadIsFailure", PosterDownloadFailedEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("refreshDownloadProgress", NamedIndex.class, ThreadMode.MAIN, false),
            new SubscriberMethod("refreshDownloadPosterData", PosterDownloadedEvent.class, ThreadMode.MAIN, false),
        }));

        // Model item classes subscribe too: BackgroundModelItem, FrameModelItem and
        // FilterModelItem each list a single handler.
        map.put(BackgroundModelItem.class, new SubscriberInfo(BackgroundModelItem.class, new SubscriberMethod[] {
            new SubscriberMethod("onRewardBackgroundGrid", RewardBackgroundGridEvent.class, ThreadMode.MAIN, false),
        }));

        // EditDraftActivity lists the same startSavingDraft and endSavingDraft pair, so
        // DraftSavingEvent and DraftSavedEvent reach both activities.
        map.put(DraftListActivity.class, new SubscriberInfo(DraftListActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("startSavingDraft", DraftSavingEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("endSavingDraft", DraftSavedEvent.class, ThreadMode.MAIN, false),
        }));

        // onSelectedPhotoChange appears twice with different event types, so the class needs one
        // overload per parameter type; onUpdateAlbums is one of only two entries whose last
        // argument is true.
        map.put(PhotosSelectorActivity.class, new SubscriberInfo(PhotosSelectorActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("onSelectedPhotoChange", SelectedPhotoChangeEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("onSelectedPhotoChange", SelectedPhotoListChangeEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("onSingleSelectedPhotoChange", IndexHolder.class, ThreadMode.MAIN, false),
            new SubscriberMethod("onFinishPhotoSelectorActivity", ReservedTypeB.class, ThreadMode.MAIN, false),
            new SubscriberMethod("onUpdateAlbums", UpdateAlbumsEvent.class, ThreadMode.MAIN, true),
        }));

        // changeNavigationBarColor on ToggleState is shared, by name and event type, with
        // EditToolBarActivity.
        map.put(AIFeatureActivity.class, new SubscriberInfo(AIFeatureActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("changeNavigationBarColor", ToggleState.class, ThreadMode.MAIN, false),
        }));

        map.put(EditToolBarActivity.class, new SubscriberInfo(EditToolBarActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("setTitleContentVisibility", TitleContentVisibilityEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("cleanAllFilter", CleanAllFilterEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("updateProStatus", SourceEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("addTextSticker", AddTextStickerEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("setProFlagVisibility", BackgroundChangedEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("updateFloatAdjustEraserViewState", EraserHistoryEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("changeNavigationBarColor", ToggleState.class, ThreadMode.MAIN, false),
        }));

        // showBackgroundDataDetail on ShowDetailEvent is also listed for BackgroundStoreFragment,
        // so one ShowDetailEvent post reaches both fragments if both are registered.
        map.put(StickerStoreFragment.class, new SubscriberInfo(StickerStoreFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("stickerDataDownloadStateChange", DownloadProgressEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("showBackgroundDataDetail", ShowDetailEvent.class, ThreadMode.MAIN, false),
        }));

        // A generic name such as onEvent works as long as it matches the method;
        // EditAiFilterFragment also uses onEvent, with ProEnhanceEvent.
        map.put(NineGridImageEditorActivity.class, new SubscriberInfo(NineGridImageEditorActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("onEvent", AdVisibilityEvent.class, ThreadMode.MAIN, false),
        }));

        map.put(EditToolBarActivity.class, new SubscriberInfo(EditToolBarActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("backgroundDataDownloadStateChange", BackgroundStateEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("updateScrapbookRatio", ScrapbookRatioEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("stickerDataDownloadStateChange", DownloadProgressEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("updateCustomerSticker", CustomerStickerEvent.class, ThreadMode.MAIN, false),
        }));

        // In this table only LayoutDataChangeEvent is routed to this activity, through
        // onLayoutDataChangeEvent.
        map.put(MakerLayoutActivity.class, new SubscriberInfo(MakerLayoutActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("onLayoutDataChangeEvent", LayoutDataChangeEvent.class, ThreadMode.MAIN, false),
        }));

        // The single handler here is the shared updateProStatus for SourceEvent.
        map.put(LightFxFragment.class, new SubscriberInfo(LightFxFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("updateProStatus", SourceEvent.class, ThreadMode.MAIN, false),
        }));

        // updateApplyFrame is the only handler for ApplyFrameEvent in this table.
        map.put(FrameModelItem.class, new SubscriberInfo(FrameModelItem.class, new SubscriberMethod[] {
            new SubscriberMethod("updateApplyFrame", ApplyFrameEvent.class, ThreadMode.MAIN, false),
        }));

        // Shares showBackgroundDataDetail with StickerStoreFragment, but follows
        // BackgroundStateEvent where that fragment follows DownloadProgressEvent.
        map.put(BackgroundStoreFragment.class, new SubscriberInfo(BackgroundStoreFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("backgroundDataDownloadStateChange", BackgroundStateEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("showBackgroundDataDetail", ShowDetailEvent.class, ThreadMode.MAIN, false),
        }));

        // Like LightFxFragment, this class subscribes only to SourceEvent.
        map.put(EnhanceEditFragment.class, new SubscriberInfo(EnhanceEditFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("updateProStatus", SourceEvent.class, ThreadMode.MAIN, false),
        }));

        // Mirrors the DraftListActivity entry exactly, method names included.
        map.put(EditDraftActivity.class, new SubscriberInfo(EditDraftActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("startSavingDraft", DraftSavingEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("endSavingDraft", DraftSavedEvent.class, ThreadMode.MAIN, false),
        }));

        // FilterGroupState is handled only here, by updateFilterAndAdjustInfo.
        map.put(FilterModelItem.class, new SubscriberInfo(FilterModelItem.class, new SubscriberMethod[] {
            new SubscriberMethod("updateFilterAndAdjustInfo", FilterGroupState.class, ThreadMode.MAIN, false),
        }));

        // Two handlers for two event types: updateProStatus for SourceEvent, and onEvent for
        // ProEnhanceEvent, which BaseAiFragment and AIEyesFragment also receive.
        map.put(EditAiFilterFragment.class, new SubscriberInfo(EditAiFilterFragment.class, new SubscriberMethod[] {
            new SubscriberMethod("updateProStatus", SourceEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("onEvent", ProEnhanceEvent.class, ThreadMode.MAIN, false),
        }));

        // The event type is a nested class, so it is written with its enclosing class as
        // LicenseManager.LicenseChangedEvent.
        map.put(AdsInitializer.class, new SubscriberInfo(AdsInitializer.class, new SubscriberMethod[] {
            new SubscriberMethod("onLicenseStatusChangedEvent", LicenseManager.LicenseChangedEvent.class, ThreadMode.MAIN, false),
        }));

        // Same onUpdateAlbums handler, event type and true last argument as the
        // PhotosSelectorActivity entry.
        map.put(PhotosSingleSelectorActivity.class, new SubscriberInfo(PhotosSingleSelectorActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("onUpdateAlbums", UpdateAlbumsEvent.class, ThreadMode.MAIN, true),
        }));

        // ReservedTypeC serves as an event type here, handled by exitStoreCenter, as ReservedTypeB
        // does for onFinishPhotoSelectorActivity.
        map.put(StoreCenterActivity.class, new SubscriberInfo(StoreCenterActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("updateProStatus", SourceEvent.class, ThreadMode.MAIN, false),
            new SubscriberMethod("exitStoreCenter", ReservedTypeC.class, ThreadMode.MAIN, false),
        }));

        // DefaultStyleEvent reaches only MakerScrapbookActivity, through setScrapbookDefaultStyle.
        map.put(MakerScrapbookActivity.class, new SubscriberInfo(MakerScrapbookActivity.class, new SubscriberMethod[] {
            new SubscriberMethod("setScrapbookDefaultStyle", DefaultStyleEvent.class, ThreadMode.MAIN, false),
        }));

        // Uses the same refreshDownloadProgress handler and NamedIndex event as
        // PosterCenterFragment; both method names must stay in step with this table.
        map.put(PosterDownloadDialog.class, new SubscriberInfo(PosterDownloadDialog.class, new SubscriberMethod[] {
            new SubscriberMethod("refreshDownloadProgress", NamedIndex.class, ThreadMode.MAIN, false),
        }));

    }

    /**
     * Returns null for a class without an entry, as HashMap.get does for a missing key; Class keys
     * compare by identity, so a subclass needs its own entry.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return map.get(subscriberClass);
    }
}
