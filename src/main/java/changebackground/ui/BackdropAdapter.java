/*
 * Shows a list of downloadable backdrops behind one fixed local-photo entry, so adapter position p
 * maps to backdrops.get(p - 1) and position 0 has no data behind it. Each backdrop cell shows a
 * thumbnail loaded through Glide, a pro flag, and a download icon or progress bar chosen by the
 * item's download state. A selection mask is drawn only on the selected cell, and only once that
 * cell is downloaded. selectedPosition and previousPosition are shared with
 * BackdropDownloadCallback, which moves them and rebinds both cells as a download progresses,
 * fails or ends.
 */
package changebackground.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;

import app.backdrop.BackdropItem;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

import app.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

import app.listener.ClickDispatcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BackdropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Backdrop data in display order, one index behind adapter positions because of the local
     * entry at 0.
     */
    public List<BackdropItem> backdrops = new ArrayList<>();
    public final int type;
    public BackdropListener downloadCallback;
    /**
     * -1 means nothing is selected; since row 0 is the local entry, backdrop selections start at
     * 1.
     */
    public int selectedPosition = -1;
    /**
     * Kept so the old selection can be rebound and lose its mask; BackdropDownloadCallback also
     * reads and writes it.
     */
    public int previousPosition = -1;
    /**
     * BackdropDownloadCallback.onFailure compares this item's guid with the failed item's to
     * decide whether to show the failure toast.
     */
    public BackdropItem pendingItem = null;
    public final ChangeBgItemSelectorViewModel viewModel;

    public BackdropAdapter(Context context, ChangeBgItemSelectorViewModel viewModel, int type) {
        this.context = context;
        this.viewModel = viewModel;
        this.type = type;
    }

    /**
     * Returns early on the same position to avoid redundant rebinds; otherwise both rows are
     * rebound so the mask moves, e.g. selected 3, call with 5: previous becomes 3, then rows 5 and
     * 3 rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == this.selectedPosition) {
            return;
        }

        previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(previousPosition);
    }

    @Override
    public int getItemCount() {
        // The extra row is the local-photo entry, so an empty list still yields a count of 1.
        return backdrops.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 第 0 项为本地照片入口
        if (position == 0) {
            // View type 0 makes onCreateViewHolder build a LocalPhotoViewHolder; every other
            // position gets a backdrop cell.
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position,
                                 @NonNull List<Object> payloads) {
        // The local entry has nothing to bind.
        if (!(holder instanceof BackdropViewHolder)) {
            return;
        }

        BackdropViewHolder viewHolder = (BackdropViewHolder) holder;
        // No payload means a full rebind; with a payload only the progress bar is updated, and
        // only while the item is DOWNLOADING, so the thumbnail is not reloaded.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            final BackdropItem item = backdrops.get(position - 1);
            if (item.downloadState == DownloadState.DOWNLOADING) {
                viewHolder.progressBar.setProgress(item.progress);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view =
                inflater.inflate(R.layout.view_change_background_local_photo, parent, false);
            return new LocalPhotoViewHolder(view);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_backdrop_normal_item, parent, false);
        return new BackdropViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        if (!(holder instanceof BackdropViewHolder)) {
            return;
        }

        BackdropViewHolder viewHolder = (BackdropViewHolder) holder;

        // position1 - 1 skips the local entry at row 0.
        final BackdropItem item = backdrops.get(position1 - 1);
        String url = ApiClient.buildUrl(item.baseUrl, item.thumbUrl);
        GlideApp.with(context).load(url)
            .placeholder(R.drawable.ic_vector_placeholder_filter)
            .into(viewHolder.previewImage);

        if (item.locked) {
            viewHolder.vipFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vipFlag.setVisibility(View.GONE);
        }

        // Hidden first so that only the UN_DOWNLOAD case shows it, since a recycled holder may
        // still show the icon from another item.
        viewHolder.downloadIcon.setVisibility(View.GONE);
        switch (item.downloadState) {
            case UN_DOWNLOAD:
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setState(DownloadProgressBar.State.UNDOWNLOAD);
                viewHolder.progressBar.setVisibility(View.GONE);
                break;
            case DOWNLOADING: {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                // A negative progress is drawn as 1, e.g. -1 becomes 1 while 0 stays 0.
                int progress = item.progress >= 0 ? item.progress : 1;
                viewHolder.progressBar.setProgress(progress);
                break;
            }
            case DOWNLOADED:
                viewHolder.progressBar.setState(DownloadProgressBar.State.DOWNLOADED);
                break;
            default:
                break;
        }

        // A selected item that is still downloading or not yet downloaded shows no mask.
        if (position1 == selectedPosition &&
            item.downloadState == DownloadState.DOWNLOADED) {
            viewHolder.selectMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectMask.setVisibility(View.GONE);
        }
    }

    public final class LocalPhotoViewHolder
        extends RecyclerView.ViewHolder {
        public final BackdropAdapter adapter = BackdropAdapter.this;

        public LocalPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            View.OnClickListener listener = new ClickDispatcher(this, 16);
            itemView.setOnClickListener(listener);
        }
    }

    public final class BackdropViewHolder
        extends RecyclerView.ViewHolder {
        public final BackdropAdapter adapter = BackdropAdapter.this;
        public final ImageView previewImage;
        public final ImageView vipFlag;
        public final DownloadProgressBar progressBar;
        public final ImageView downloadIcon;
        public final View selectMask;

        public BackdropViewHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_preview_img);
            vipFlag = itemView.findViewById(R.id.iv_backdrop_flag_vip);
            progressBar = itemView.findViewById(R.id.dpb_progress_bar);
            downloadIcon = itemView.findViewById(R.id.iv_background_content_item_download);
            selectMask = itemView.findViewById(R.id.view_select_mask);
            View.OnClickListener listener = new ActionClickListener(this, 14);
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * onBackdropClicked is called by BackdropDownloadCallback with the item after a download
     * completes.
     */
    public interface BackdropListener {
        void onBackdropClicked(BackdropItem backdropItem);

        void onOnlineImageClicked();
    }
}
