/*
 * Lists downloadable background groups in the store center as RecyclerView cards, mixed with
 * native ad rows that the base adapter builds from the placement key, ad template and layouts
 * given here. Each card shows a banner, a title, an image count, a lock flag and a ProgressButton
 * whose look follows the group's download state. When the button reports a start,
 * DownloadClickListener.onStart either routes the StoreCenterActivity to a pro or unlock flow or
 * starts the download with a BackgroundDownloadCallback. That callback updates the group's
 * progress and state and notifies the row, using payload 1 for progress so only the button is
 * redrawn. When the download completes, the group's guid is added to the saved backgrounds set and
 * its unlock time is stored.
 */
package app.adapter;

import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import app.log2.AppContextHolder;
import app.log2.Logger;
import download.DownloadCallback;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import app.glide.GlideApp;
import ads.AdPlacement;
import app.api.ApiClient;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import util.CollectionUtils2;
import app.purchase.ProStatusChecker;
import photo.saveresult.TemplateAdapterCallback;
import app.util.StringUtils;
import tracking.EventTracker;
import unlock.UnlockManager;

public final class StoreBackgroundAdapter extends BaseNativeAdAdapter {
    static {
        String tag = Logger.tag;
    }

    public final Context context;
    /**
     * Read once at construction and passed as the third argument of updateButtonType for non-pro
     * users; later changes are not picked up.
     */
    public final boolean isProUser;
    /**
     * Holds the binding position of the last row whose download button reported a start or a
     * completion; -1 until then.
     */
    public int selectedPosition = -1;
    /**
     * Must be a StoreContentListener at runtime because both download handlers cast it; while it
     * is null those handlers do nothing.
     */
    public StoreBackgroundCallback callback;

    public StoreBackgroundAdapter(final Context context, @NonNull final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.context = context;
        this.isProUser = l1_2.s();
    }

    /**
     * Returns an unmodifiable set holding only type 1, the type BackgroundGroupItem reports; any other
     * item type is not treated as content.
     */
    @Override
    public final Set<Integer> getItemTypes() {
        Object[] types = {1};
        HashSet set = new HashSet<>(1);
        Object type = types[0];
        Objects.requireNonNull(type);
        if (!set.add(type)) {
            throw new IllegalArgumentException(StringUtils.concat("duplicate element: ", type));
        }
        return Collections.unmodifiableSet(set);
    }

    @Override
    @NonNull
    public final String getAdPlacementKey() {
        // The placement key and ad template feed the base adapter's native ad rows; the template
        // names the ad layout and the ids of its media, icon, title, body, options and
        // call-to-action views.
        return "N_StoreCenterBackgroundListCard";
    }

    @Override
    @NonNull
    public final AdPlacement getAdTemplate() {
        return new AdPlacement(
                R.layout.view_app_ads_native_store_center,
                com.elvalia.croppylib.R.id.v_mediaViewContainer,
                com.elvalia.croppylib.R.id.iv_icon,
                com.elvalia.croppylib.R.id.tv_title,
                com.elvalia.croppylib.R.id.tv_body,
                com.elvalia.croppylib.R.id.v_options,
                com.elvalia.croppylib.R.id.btn_cta
        );
    }

    @Override
    public final int getAdContentLayoutId() {
        return R.layout.view_app_ads_store_center_placeholder;
    }

    @Override
    public final int getContainerLayoutId() {
        return R.layout.item_store_center_native_ad;
    }

    @Override
    public final void onAdViewCreated() {

    }

    @Override
    public final long getItemId(final int position) {
        // The id is the item's hashCode. BackgroundGroupItem does not override it, so ids follow
        // object identity and a new wrapper for the same group gets a new id; a null item maps to
        // 0.
        final ItemModel item = getItem(position);
        return item == null ? 0L : item.hashCode();
    }

    @Override
    public final void bindItemViewHolder(@NonNull final ItemViewHolder holderBase, @NonNull final ItemModel itemModel) {
        final BackgroundGroupItem backgroundItem = (BackgroundGroupItem) itemModel;
        final BackgroundViewHolder itemViewHolder = (BackgroundViewHolder) holderBase;
        BackgroundItemGroup backgroundGroup = backgroundItem.backgroundGroup;
        String url = ApiClient.buildUrl(backgroundGroup.getBaseUrl(), backgroundGroup.getUrlBanner());
        // Loads through the application context, so the request is not tied to an activity or
        // fragment lifecycle; onViewRecycled clears it instead.
        GlideApp.with(AppContextHolder.appContext).load(url).placeholder(R.drawable.ic_vector_store_placeholder_banner).into(itemViewHolder.previewImage);
        String nick = backgroundGroup.getNick();
        itemViewHolder.titleText.setText(nick);
        // The count is the number of child paths, e.g. a group with 12 paths shows 12 in the
        // store_background_count format.
        String count = context.getString(R.string.store_background_count, backgroundGroup.getBackgroundChildPaths().size());
        itemViewHolder.countText.setText(count);
        int visibility = backgroundGroup.isLocked() ? View.VISIBLE : View.GONE;
        itemViewHolder.proFlagImage.setVisibility(visibility);
        // Pro status is queried live here, unlike the isProUser field captured at construction.
        boolean isProUser = ProStatusChecker.getInstance(context).isProActive();
        if (isProUser) {
            // While a download runs, the button is left as it is so its progress display is not
            // reset; progress reaches it through the payload branch of onBindViewHolder.
            if (backgroundGroup.getDownloadState() == DownloadState.DOWNLOADING) {
                return;
            }
            itemViewHolder.downloadButton.updateButtonType(false, false, false);
        } else {
            if (backgroundGroup.getDownloadState() == DownloadState.DOWNLOADING) {
                return;
            }
            // For non-pro users the button reflects the group's lock state together with the
            // isProUser value cached at construction.
            itemViewHolder.downloadButton.updateButtonType(
                    backgroundGroup.isLocked(),
                    false,
                    this.isProUser
            );
        }
        // Picks the idle or complete look from the stored state; UN_DOWNLOAD also covers a group
        // reset by onDownloadFailed.
        switch (backgroundGroup.getDownloadState()) {
            case UN_DOWNLOAD:
                itemViewHolder.downloadButton.showIdle();
                break;
            case DOWNLOADING:
                itemViewHolder.downloadButton.setProgress(backgroundGroup.getDownloadProgress());
                break;
            case DOWNLOADED:
                itemViewHolder.downloadButton.showComplete();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public final ItemViewHolder createItemViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = androidx.activity.result.c_2.f(parent, R.layout.view_store_center_common_item, parent, false);
        return new BackgroundViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position, @NonNull final List<Object> payloads) {
        ItemViewHolder itemViewHolder = holder;
        super.onBindViewHolder(itemViewHolder, position, payloads);
        // No payload means a full rebind, which is what the completion and failure callbacks send.
        if (payloads.isEmpty()) {
            onBindViewHolder(itemViewHolder, position);
        } else {
            ItemModel itemModel = getItem(position);
            // Ad rows and missing items ignore payloads.
            if (itemModel == null || 1 != itemModel.getType()) {
                return;
            }
            final BackgroundItemGroup backgroundGroup = ((BackgroundGroupItem) itemModel).backgroundGroup;
            // A payload on a downloading group only moves the progress bar. Any other state falls
            // back to a full rebind, e.g. when a payload arrives after the download has finished.
            if (backgroundGroup.getDownloadState() == DownloadState.DOWNLOADING) {
                ((BackgroundViewHolder) itemViewHolder).downloadButton.setProgress(backgroundGroup.getDownloadProgress());
            } else {
                onBindViewHolder(itemViewHolder, position);
            }
        }
    }

    @Override
    public final void onViewRecycled(@NonNull final ItemViewHolder holder) {
        ItemViewHolder itemViewHolder = holder;
        super.onViewRecycled(itemViewHolder);
        if (itemViewHolder instanceof BackgroundViewHolder) {
            ImageView preview = ((BackgroundViewHolder) itemViewHolder).previewImage;
            if (preview != null) {
                // Clears the Glide request on the same application-context manager that started
                // it, so a recycled holder does not receive a banner meant for an earlier item.
                RequestManager loader = GlideApp.with(AppContextHolder.appContext);
                loader.clear(preview);
            }
        }
    }

    public final class BackgroundViewHolder extends ItemViewHolder {
        public final ImageView previewImage;
        public final ImageView proFlagImage;
        public final TextView titleText;
        public final TextView countText;
        public final ProgressButton downloadButton;

        public BackgroundViewHolder(final View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_store_common_preview);
            proFlagImage = itemView.findViewById(R.id.iv_store_common_pro_flag);
            titleText = itemView.findViewById(R.id.tv_store_common_title);
            countText = itemView.findViewById(R.id.tv_store_common_count);
            downloadButton = itemView.findViewById(R.id.progress_btn_common_download);
            itemView.setOnClickListener(new ActionClickListener(this, 6));
            // The listener finds the row's current item through getBindingAdapterPosition when an
            // event fires, not from the item it was bound with.
            downloadButton.setOnDownLoadClickListener(new DownloadClickListener(this, itemView));
        }

        final class DownloadClickListener implements ProgressButton.DownloadClickListener {
            private final BackgroundViewHolder viewHolder;
            private final View view;

            DownloadClickListener(final BackgroundViewHolder viewHolder, final View view) {
                this.viewHolder = viewHolder;
                this.view = view;
            }

            @Override
            public final void onComplete() {
                // Resolves the row's current item and reports its guid to StoreCenterActivity as a
                // used background. It stops quietly when there is no callback, the row has no
                // position, the row is not a background item, or the group is null.
                if (callback == null) {
                    return;
                }
                selectedPosition = viewHolder.getBindingAdapterPosition();
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is not bound to an item, for example during removal.
                if (selectedPosition < 0) {
                    return;
                }
                final ItemModel itemModel = getItem(selectedPosition);
                if (itemModel == null || 1 != itemModel.getType()) {
                    return;
                }
                final BackgroundGroupItem item = (BackgroundGroupItem) itemModel;
                final StoreContentListener handler = (StoreContentListener) callback;
                final SourceItem sourceItem = item.backgroundGroup;
                if (sourceItem == null) {
                    return;
                }
                final StorePagerAdapter.StoreListener pageListener = handler.owner.listener;
                final String guid = sourceItem.getGuid();
                // The activity is reached by casting the page listener to TemplateAdapterCallback
                // and taking its view's activity, which is null-checked before use.
                final StoreCenterActivity activity = (StoreCenterActivity) ((TemplateAdapterCallback) pageListener).view.getActivity();
                if (activity != null) {
                    activity.onResourceUsed(StoreUseType.BACKGROUND, guid);
                }
            }

            @Override
            public final void onStart() {
                // Resolves the row's item and records the pending download on the activity. It
                // then either downloads at once, sends the user to the pro page or the unlock
                // flow, or downloads after the lock check passes.
                if (callback != null) {
                    selectedPosition = viewHolder.getBindingAdapterPosition();
                    if (selectedPosition < 0) {
                        return;
                    }
                    final ItemModel itemModel = getItem(selectedPosition);
                    if (itemModel == null || 1 != itemModel.getType()) {
                        return;
                    }
                    final BackgroundGroupItem item = (BackgroundGroupItem) itemModel;
                    final int position = selectedPosition;
                    final BackgroundItemGroup backgroundGroup = item.backgroundGroup;
                    // The callback captures the position at start, so every later notification
                    // goes to that adapter position.
                    final BackgroundDownloadCallback downloadCallback = new BackgroundDownloadCallback(this, backgroundGroup, position);
                    final StorePagerAdapter.StoreListener pageListener = ((StoreContentListener) callback).owner.listener;
                    if (pageListener == null) {
                        return;
                    }
                    final StoreCenterActivity activity = (StoreCenterActivity) ((TemplateAdapterCallback) pageListener).view.getActivity();
                    if (activity == null) {
                        return;
                    }
                    EventTracker.getInstance().trackEvent("click_store_download_bg", EventTracker.ParamsBuilder.of(backgroundGroup.getGuid()));
                    // These fields are set before any branch, so the activity holds the pending
                    // group, position and callback whether it downloads now or first goes through
                    // an unlock.
                    activity.currentType = StoreCenterActivity.ResourceKind.background;
                    activity.selectedItem = backgroundGroup;
                    activity.position = position;
                    activity.downloadListener = downloadCallback;
                    // When l1_2.u() is true, the lock check is skipped and the download starts at
                    // once.
                    if (l1_2.u()) {
                        activity.downloadBackground(backgroundGroup, position, downloadCallback);
                        return;
                    }
                    // A locked group still downloads when resource_lock stores true under its guid
                    // or pro is active; e.g. a locked group whose guid maps to true falls through
                    // to downloadBackground below.
                    if (backgroundGroup.isLocked()) {
                        String guid = backgroundGroup.getGuid();
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("resource_lock", 0);
                        if ((sharedPreferences == null || !sharedPreferences.getBoolean(guid, false))
                                && !ProStatusChecker.getInstance(activity).isProActive()) {
                            // Depending on l1_2.s(), the user is sent either to the pro promotion
                            // page or to the unlock request for this guid; neither path starts the
                            // download here.
                            if (l1_2.s()) {
                                CollectionUtils2.openProPromotionPage(activity, "store_center");
                                return;
                            }
                            EventTracker.getInstance().trackEvent("click_store_download_bg_pro", EventTracker.ParamsBuilder.of(activity.selectedItem.getGuid()));
                            activity.requestUnlock("unlock_background", backgroundGroup.getGuid());
                            return;
                        }
                    }
                    activity.downloadBackground(backgroundGroup, position, downloadCallback);
                }
            }

            @Override
            public final void onResume() {

            }

            @Override
            public final void onPause() {

            }

            private final class BackgroundDownloadCallback implements DownloadCallback {
                private final BackgroundItemGroup backgroundGroup;
                private final int backgroundPosition;
                private final DownloadClickListener listener;

                BackgroundDownloadCallback(final DownloadClickListener listener, final BackgroundItemGroup backgroundGroup, final int backgroundPosition) {
                    this.listener = listener;
                    this.backgroundGroup = backgroundGroup;
                    this.backgroundPosition = backgroundPosition;
                }

                @Override
                public final void onDownloadStart(final String message) {
                    // Progress is set to 1 and the row is notified with payload 1, so
                    // onBindViewHolder updates only the progress bar if the group is downloading.
                    backgroundGroup.setDownloadProgress(1);
                    notifyItemChanged(backgroundPosition, 1);
                }

                @Override
                public final void onDownloadComplete(final boolean success) {
                    SourceItem sourceItem = backgroundGroup;
                    sourceItem.setDownloadProgress(100);
                    // Notified without payload so the row is fully rebound and picks up the
                    // completed button.
                    notifyItemChanged(backgroundPosition);
                    String guid = sourceItem.getGuid();
                    // Reads the saved sorted set, adds the guid and writes the set back; adding a
                    // guid already present leaves the set unchanged.
                    TreeSet<String> set = SortedSetPrefs.readSet("backgrounds");
                    set.add(guid);
                    SortedSetPrefs.writeSet("backgrounds", set);
                    UnlockManager unlockManager = UnlockManager.getInstance();
                    // Stores the current wall-clock time in milliseconds as the unlock time of
                    // this guid under the backgrounds category.
                    unlockManager.saveUnlockTime(
                            listener.view.getContext(),
                            "backgrounds",
                            sourceItem.getGuid(),
                            System.currentTimeMillis()
                    );
                }

                @Override
                public final void onDownloadFailed() {
                    // Resetting to UN_DOWNLOAD makes the full rebind show the idle button again.
                    backgroundGroup.setDownloadState(DownloadState.UN_DOWNLOAD);
                    notifyItemChanged(backgroundPosition);
                    // The toast uses the application context reached through the row's view.
                    UiUtils.showDownloadFailedToast(listener.view.getContext().getApplicationContext());
                }

                @Override
                public final void onDownloadProgress(final int progress, final String message) {
                    // Each progress step redraws only the button through payload 1.
                    backgroundGroup.setDownloadProgress(progress);
                    notifyItemChanged(backgroundPosition, 1);
                }
            }
        }
    }

    public interface StoreBackgroundCallback {

    }

    /**
     * Content item wrapping one background group; its type 1 must match getItemTypes.
     */
    public static final class BackgroundGroupItem implements ItemModel {
        @NonNull
        public final BackgroundItemGroup backgroundGroup;

        public BackgroundGroupItem(@NonNull final BackgroundItemGroup backgroundGroup) {
            this.backgroundGroup = backgroundGroup;
        }

        @Override
        public final int getType() {
            return 1;
        }
    }

}
