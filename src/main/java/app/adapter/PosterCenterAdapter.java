/*
 * Shows poster templates in a RecyclerView grid, with native ad rows supplied by
 * BaseNativeAdAdapter, and sizes each preview to a fixed width and the template's aspect ratio. A
 * full bind sets the size, the pro badge, the Glide thumbnail and the download bar state.
 * updateDownloadProgress finds a poster by guid, stores the new progress on the shared PosterItem
 * and posts a payload change, so onBindViewHolder only moves the progress bar. Recycling cancels
 * the Glide load on the preview. Both bind paths clamp negative progress to 1 and share the
 * progressWarned flag for reporting it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import poster.model.ItemMeta;
import app.log2.AppContextHolder;
import app.log2.Logger;
import ads.AdPlacement;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.api.ApiClient;
import app.glide.GlideApp;

public final class PosterCenterAdapter extends BaseNativeAdAdapter {

    public static final Logger LOG2 = Logger.fromClass(PosterCenterAdapter.class);
    /**
     * Pixel width given to every poster preview container; bindItemViewHolder derives each
     * preview's height from it.
     */
    public final int itemWidth;
    /**
     * -1 means no row has been chosen.
     */
    public int selectedPosition = -1;
    public ItemListener itemListener;

    public PosterCenterAdapter(int itemWidth, @NonNull androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
        this.itemWidth = itemWidth;
    }

    @Override
    public final @NonNull Set<Integer> getItemTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1);
        return Collections.unmodifiableSet(set);
    }

    @Override
    public final int getContainerLayoutId() {
        return R.layout.item_poster_center_native_ad;
    }

    @NonNull
    @Override
    public final String getAdPlacementKey() {
        // Constant placement key for the ads in this list; the sticker store adapter uses a
        // different key.
        return "N_PosterCenterListCard";
    }

    @NonNull
    @Override
    public final AdPlacement getAdTemplate() {
        // Pairs the poster native ad layout with the croppylib view ids for media, icon, title,
        // body, options and call-to-action, in that constructor order.
        return new AdPlacement(R.layout.view_app_ads_native_poster_center,
                com.elvalia.croppylib.R.id.v_mediaViewContainer, com.elvalia.croppylib.R.id.iv_icon,
                com.elvalia.croppylib.R.id.tv_title, com.elvalia.croppylib.R.id.tv_body,
                com.elvalia.croppylib.R.id.v_options, com.elvalia.croppylib.R.id.btn_cta);
    }

    @Override
    public final int getAdContentLayoutId() {
        return R.layout.view_app_ads_poster_center_placeholder;
    }

    @Override
    public final void onAdViewCreated() {
    }

    /**
     * Set to true after the first negative progress is logged, so later negative values are
     * clamped without logging; the flag is shared by the full bind and the payload bind.
     */
    public boolean progressWarned = false;

    @Override
    public final void bindItemViewHolder(@NonNull ItemViewHolder holder,
                                         @NonNull ItemModel itemModel) {
        // Both casts assume the holder came from createItemViewHolder and the model is a
        // PosterItemData.
        PosterViewHolder viewHolder = (PosterViewHolder) holder;
        PosterItemData item = (PosterItemData) itemModel;
        ViewGroup.LayoutParams layoutParams = viewHolder.imageContainer.getLayoutParams();
        layoutParams.width = itemWidth;
        ItemMeta itemMeta = item.item.dataItem;
        // Keeps the template's aspect ratio: itemWidth 300 with a 1080 x 1920 template gives 300 *
        // 1920 / 1080 = 533 px tall, with the fraction dropped.
        layoutParams.height = (int) ((itemWidth * itemMeta.height) / itemMeta.width);
        // Setting the params back requests a layout pass, so a recycled holder takes the new size.
        viewHolder.imageContainer.setLayoutParams(layoutParams);
        PosterItem data = item.item;
        if (data.isLocked) {
            viewHolder.proFlagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.proFlagView.setVisibility(View.GONE);
        }
        // Glide is bound to the application context, so an Activity's lifecycle does not cancel
        // this load; onViewRecycled clears it instead.
        String imageUrl = ApiClient.buildUrl(data.baseUrl, data.urlBigThumb);
        GlideApp.with(
                        AppContextHolder.appContext)
                .load(imageUrl)
                .into(viewHolder.previewImage);
        // Only DOWNLOADING pushes a progress value; the other states just switch the bar's mode.
        switch (data.downloadState) {
            case UN_DOWNLOAD:
                viewHolder.progressBar.setState(DownloadProgressBar.State.UNDOWNLOAD);
                break;
            case DOWNLOADING:
                viewHolder.progressBar.setState(DownloadProgressBar.State.DOWNLOADING);
                int progress = data.downloadProgress;
                if (progress < 0) {
                    if (!progressWarned) {
                        String msg = "progress can not less than 0,  value:" + progress + " , tpl id:" + data.guid;
                        LOG2.error(msg, null);
                        progressWarned = true;
                    }
                    // A negative value such as -5 is drawn as 1, so the bar still shows a started
                    // download.
                    progress = 1;
                }
                viewHolder.progressBar.setProgress(progress);
                break;
            case DOWNLOADED:
                viewHolder.progressBar.setState(DownloadProgressBar.State.DOWNLOADED);
                break;
        }
    }

    @NonNull
    @Override
    public final ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_poster_center_item, parent, false);
        return new PosterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position,
                                       @NonNull List<Object> payloads) {
        ItemViewHolder viewHolder = holder;
        // An empty payload list means a full rebind; any payload, such as the one from
        // updateDownloadProgress, is treated as a progress-only update.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            if (viewHolder instanceof PosterViewHolder) {
                ItemModel itemModel = getItem(position);
                // The position can point at a slot with no model; nothing is redrawn then.
                if (itemModel == null) {
                    return;
                }
                if (PosterItemData.TYPE == itemModel.getType()) {
                    PosterItem item = ((PosterItemData) itemModel).item;
                    // Progress is drawn only for a poster still marked DOWNLOADING; in any other
                    // state the payload is ignored and the bar keeps its last look.
                    if (item.downloadState == DownloadState.DOWNLOADING) {
                        int progress = item.downloadProgress;
                        if (progress < 0) {
                            if (!progressWarned) {
                                String msg = "download progress can not less than 0,  value:" + progress + " , tpl id:" + item.guid;
                                LOG2.error(msg, null);
                                progressWarned = true;
                            }
                            progress = 1;
                        }
                        ((PosterViewHolder) viewHolder).progressBar.setProgress(progress);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewRecycled(@NonNull ItemViewHolder holder) {
        ItemViewHolder itemViewHolder = holder;
        // Base recycling runs first, then the pending or shown Glide image is cleared, so a reused
        // holder cannot show or receive the previous poster.
        super.onViewRecycled(itemViewHolder);
        if (itemViewHolder instanceof PosterViewHolder) {
            PosterViewHolder viewHolder = (PosterViewHolder) itemViewHolder;
            ImageView previewImage = viewHolder.previewImage;
            if (previewImage != null) {
                GlideApp.with(
                                AppContextHolder.appContext)
                        .clear(previewImage);
            }
        }
    }

    /**
     * Matches guid without regard to case and stops at the first match; an unknown guid changes
     * nothing. Only downloadProgress is written, not downloadState, so the bar moves only if the
     * poster is already DOWNLOADING. Passing PosterItemData.TYPE as the payload sends the change
     * to the progress-only branch of onBindViewHolder.
     */
    public final void updateDownloadProgress(int progress, String guid) {
        for (int i = 0; i < items.size(); i++) {
            ItemModel model = getItem(i);
            if (model == null) {
                continue;
            }
            if (PosterItemData.TYPE == model.getType()) {
                PosterItem item = ((PosterItemData) model).item;
                if (item.guid.equalsIgnoreCase(guid)) {
                    item.downloadProgress = progress;
                    notifyItemChanged(i, PosterItemData.TYPE);
                    return;
                }
            }
        }
    }

    /**
     * Wraps one PosterItem as a list row; updateDownloadProgress mutates that PosterItem in place.
     */
    public static final class PosterItemData implements ItemModel {
        @NonNull
        public final PosterItem item;

        public PosterItemData(@NonNull PosterItem item) {
            this.item = item;
        }

        /**
         * Same value as the entry in getItemTypes and the payload sent by updateDownloadProgress.
         */
        static final int TYPE = 1;

        @Override
        public final int getType() {
            return TYPE;
        }
    }

    /**
     * Looks up the row's views once per holder, so binds do not search the view tree again.
     */
    public final class PosterViewHolder extends ItemViewHolder {
        public final FrameLayout imageContainer;
        public final ImageView proFlagView;
        public final ImageView previewImage;
        public final DownloadProgressBar progressBar;

        public PosterViewHolder(View view) {
            super(view);
            imageContainer = view.findViewById(R.id.fl_image_container);
            proFlagView = view.findViewById(R.id.iv_poster_pro_flag);
            previewImage = view.findViewById(R.id.iv_poster_preview);
            progressBar = view.findViewById(R.id.cpb_download_progress);

            // The tap (testmode c_2 kind 27) records the row while a listener is attached (the
            // position can be NO_POSITION, -1, during layout changes), then downloads or opens the poster.
            view.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 27));
        }
    }

    /**
     * Empty type used only for the itemListener field.
     */
    public interface ItemListener {
    }
}
