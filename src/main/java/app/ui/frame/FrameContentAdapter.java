/*
 * Shows frame items in a RecyclerView. Each wrapper carries an item's info together with its
 * selection and download state. setSelectedPosition keeps at most one wrapper marked selected,
 * refreshes the old and new rows, records the chosen info as FrameInfoStore's current item and
 * notifies the store's listeners. onBindViewHolder draws each row from its wrapper: a card colour
 * from category tags, a Glide thumbnail, a pro badge for locked items, and a download icon or
 * progress bar chosen by downloadState. FrameDownloadListener mutates wrapper fields and calls
 * notifyItemChanged so that rows rebind.
 */
package app.ui.frame;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ironsource.ClickDispatcher;
import com.welvelix.photoeditor.components.frame.FrameInfoStore;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.assets.PathHelper;
import app.glide.GlideRequests;
import app.main.util.TagUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FrameContentAdapter extends RecyclerView.Adapter {
    @NonNull
    public final ItemCallback callback;
    @Nullable
    public Context context;

    @NonNull
    public final String baseUrl;
    @NonNull
    public final List<FrameItemWrapper> items;

    /**
     * -1 means nothing is selected; otherwise it is the index of the wrapper whose selected flag
     * was set here.
     */
    public int selectedPosition = -1;

    public FrameContentAdapter(
            @NonNull final String baseUrl,
            @NonNull final ArrayList<FrameItemWrapper> items,
            @NonNull final ItemCallback callback
    ) {
        this.baseUrl = baseUrl;
        this.items = items;
        this.callback = callback;
    }

    public final void setSelectedPosition(final int pos) {
        // Positions at or past the end are ignored, and a negative one clears the selection.
        // Example: with 10 items, 10 does nothing and -1 deselects.
        if (pos >= items.size()) return;
        // Re-selecting the current position returns before the listeners are notified again.
        if (selectedPosition == pos) return;
        if (selectedPosition != -1) {
            final FrameItemWrapper oldWrapper = items.get(selectedPosition);
            if (oldWrapper != null) {
                oldWrapper.selected = false;
                notifyItemChanged(selectedPosition);
            }
        }
        if (pos < 0) {
            // Clearing the selection sets no current item in the store and notifies no listener.
            selectedPosition = -1;
        } else {
            final FrameItemWrapper wrapper = items.get(pos);
            if (wrapper != null) {
                wrapper.selected = true;
                notifyItemChanged(pos);
                selectedPosition = pos;
                final FrameInfoStore frameInfoStore = FrameInfoStore.getInstance();
                // The store's current item is set before the listeners run, so a listener that
                // reads the store sees the new selection.
                final FrameItemInfo info = frameInfoStore.currentItem = wrapper.info;
                // Listeners whose lifecycle has been destroyed are pruned before the map is
                // iterated.
                frameInfoStore.removeDestroyedListeners();
                // Notify every registered listener of the new selection.
                for (final FrameInfoStore.FrameStateListener listener : frameInfoStore.lifecycleListeners.values()) {
                    // A null entry ends the loop, and listeners after it are not called.
                    if (listener == null) return;
                    listener.onItemSelected(info);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder viewHolder,
            final int position
    ) {
        final FrameItemViewHolder holder = (FrameItemViewHolder) viewHolder;
        // Context is only set by onCreateViewHolder; until then the row is left unbound.
        if (context == null) return;
        final FrameItemWrapper wrapper = items.get(position);
        if (wrapper == null) return;
        final CardView cvBackground = holder.cardView;
        final FrameInfoStore frameInfoStore = FrameInfoStore.getInstance();
        final List<String> tagList = wrapper.info.getTagList();
        FrameInfoStore.LOGGER.debug("getCategoryColor enter");
        // The category tags give each frame's card its colour.
        final ArrayList categoryList = TagUtils.loadTags();
        final int color = TagUtils.getTagColor("frame", categoryList, tagList);
        // -1 means no category color matched the tags.
        cvBackground.setCardBackgroundColor(color == -1 ? Color.parseColor("#E5E7E6") : color);
        // The thumb path is appended to baseUrl as one path segment, so appendPath encodes any
        // slash inside it.
        Uri uri = Uri.parse(baseUrl).buildUpon().appendPath(wrapper.info.getThumbUrl()).build();
        final AppCompatImageView ivThumb = holder.thumbView;
        ((GlideRequests) Glide.with(ivThumb))
                .load(uri)
                .placeholder(R.drawable.ic_vector_image_place_holder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivThumb);
        final AppCompatImageView ivPro = holder.proView;
        // Locked items show the pro badge.
        ivPro.setVisibility(wrapper.info.isLock() ? View.VISIBLE : View.GONE);
        if (wrapper.needsDownload) {
            final AppCompatImageView ivDownload = holder.downloadView;
            // The icon is hidden first; only the UN_DOWNLOAD case shows it again.
            ivDownload.setVisibility(View.GONE);
            final DownloadProgressBar dpbProgress = holder.progressBar;
            switch (wrapper.downloadState) {
                case UN_DOWNLOAD:
                    ivDownload.setVisibility(View.VISIBLE);
                    dpbProgress.setState(DownloadProgressBar.State.UNDOWNLOAD);
                    dpbProgress.setVisibility(View.GONE);
                    break;
                case DOWNLOADING:
                    dpbProgress.setVisibility(View.VISIBLE);
                    // A negative progress is shown as 1. Example: -1 gives 1, and 40 stays 40.
                    dpbProgress.setProgress(wrapper.progress >= 0 ? wrapper.progress : 1);
                    break;
                case DOWNLOADED:
                    dpbProgress.setState(DownloadProgressBar.State.DOWNLOADED);
                    // Clearing needsDownload makes later binds take the else branch, which hides
                    // both the icon and the progress bar.
                    wrapper.needsDownload = false;
                    break;
            }
        } else {
            holder.downloadView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }
        holder.selectedView.setVisibility(wrapper.selected ? View.VISIBLE : View.GONE);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType
    ) {
        // Stored so that onBindViewHolder can check that a view has been created.
        context = parent.getContext();
        final RecyclerView.ViewHolder holder = new FrameItemViewHolder(
                androidx.activity.result.c_2.f(parent, R.layout.item_frame_content, parent, false));
        holder.itemView.setOnClickListener(new ClickDispatcher(2, this, holder));

        return holder;
    }

    public interface ItemCallback {
    }

    public static final class FrameItemWrapper {
        @NonNull
        public final FrameItemInfo info;

        public boolean selected;
        public boolean needsDownload;
        @NonNull
        public com.welvelix.photoeditor.main.model.DownloadState downloadState = com.welvelix.photoeditor.main.model.DownloadState.UN_DOWNLOAD;
        /**
         * Last reported download progress, written by FrameDownloadListener.
         */
        public int progress;

        public FrameItemWrapper(@NonNull FrameItemInfo info) {
            this.info = info;
            // Checked once at construction: the item needs a download when no local frame file
            // exists for its guid.
            this.needsDownload = !PathHelper.getFrameFile(info.getGuid()).exists();
        }
    }

    /**
     * Caches the row's child views so binding does not look them up each time.
     */
    public static final class FrameItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final CardView cardView;
        @NonNull
        public final AppCompatImageView thumbView;
        @NonNull
        public final AppCompatImageView proView;
        @NonNull
        public final AppCompatImageView downloadView;
        @NonNull
        public final DownloadProgressBar progressBar;
        @NonNull
        public final View selectedView;

        public FrameItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.cv_frame_content_item_bg);
            this.thumbView = itemView.findViewById(R.id.iv_frame_content_item_thumb);
            this.proView = itemView.findViewById(R.id.iv_frame_content_item_pro);
            this.downloadView = itemView.findViewById(R.id.iv_frame_content_item_download);
            this.progressBar = itemView.findViewById(R.id.dpb_frame_content_item_download);
            this.selectedView = itemView.findViewById(R.id.v_frame_content_selected);
        }
    }
}
