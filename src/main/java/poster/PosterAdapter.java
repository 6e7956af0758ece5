/*
 * Shows a horizontal strip of posters in a RecyclerView, where each row shows a thumbnail, a pro
 * flag for locked items, a download icon or progress bar, and a highlight for the selected index.
 * The toolbar view sets `context` and `items` and then calls a refresh; it pushes progress through
 * `updateDownloadProgress`, which triggers the lighter payload bind instead of a full rebind.
 * Negative progress values are clamped to 1, and one error is logged for them.
 */
package poster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.File;
import java.util.List;

import app.api.ApiClient;
import app.assets.PathHelper;
import app.log2.Logger;
import app.glide.GlideApp;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PosterAdapter extends RecyclerView.Adapter {
    public static final Logger LOG = Logger.create(PosterAdapter.class);
    public Context context;
    public List<PosterItem> items;
    public AdapterListener listener;
    /**
     * Shared by both bind paths. After the first negative progress is logged, later negative
     * values are clamped without logging.
     */
    public boolean hasLoggedWarning = false;
    /**
     * Index drawn with the selected indicator. The toolbar sets it and then calls a full refresh,
     * so only one row shows the highlight.
     */
    public int selectedPosition;

    /**
     * Full bind: sets the pro flag, the thumbnail source, the download widgets for the item's
     * state, and the selection highlight. In Android, visibility 0 is VISIBLE and 8 is GONE.
     */
    public final void onBindViewHolder(@NonNull PosterViewHolder holder, int position) {
        PosterItem item = items.get(position);
        if (item.isLocked) {
            holder.proFlag.setVisibility(0);
        } else {
            holder.proFlag.setVisibility(8);
        }

        int downloadProgress1;
        String id = item.guid;
        // A downloaded poster is expected at <poster data dir>/<guid>/<dataItem.name>.jpg. If that
        // file exists it is shown from disk instead of fetching the remote thumbnail.
        File file = new File(PathHelper.getDataDir(AssetsDirDataType.POSTER), id);
        File localFile = new File(file, item.dataItem.name + ".jpg");
        if (localFile.exists()) {
            GlideApp.with(context)
                .loadFile(localFile)
                .placeholder(R.drawable.ic_vector_poster_place_holder)
                .into(holder.posterImage);
        } else {
            // Not on disk, so the small thumbnail URL is built from the item's base URL and thumb
            // path.
            String url = ApiClient.buildUrl(item.baseUrl, item.urlSmallThumb);
            GlideApp.with(context)
                .loadString(url)
                .placeholder(R.drawable.ic_vector_poster_place_holder)
                .into(holder.posterImage);
        }
        switch (item.downloadState) {
            case UN_DOWNLOAD:
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.progressBar.setState(DownloadProgressBar.State.UNDOWNLOAD);
                break;
            case DOWNLOADING:
                downloadProgress1 = item.downloadProgress;
                // A negative value such as -5 is drawn as progress 1, so the bar still shows as
                // started.
                if (downloadProgress1 < 0) {
                    if (!hasLoggedWarning) {
                        String warningMsg = "download progress can not less than 0,  value:" + downloadProgress1 + " , tpl id:" + id;
                        LOG.error(warningMsg, null);
                        hasLoggedWarning = true;
                    }
                    downloadProgress1 = 1;
                }
                holder.downloadIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setState(DownloadProgressBar.State.DOWNLOADING);
                holder.progressBar.setProgress(downloadProgress1);
                break;
            case DOWNLOADED:
                holder.downloadIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.progressBar.setState(DownloadProgressBar.State.DOWNLOADED);
                break;
            // Any other state leaves the icon and bar as they were last bound.
            default:
                break;
        }

        if (position == selectedPosition) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Finds every item whose guid matches `value` ignoring case and stores the new progress on it.
     * Does nothing before the list is loaded. The download state is not changed here, so the bar
     * only shows the progress if the item is already DOWNLOADING.
     */
    public final void updateDownloadProgress(int progress, String value) {
        if (items == null) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            PosterItem item = items.get(i);
            if (item.guid.equalsIgnoreCase(value)) {
                item.downloadProgress = progress;
                // Passing a payload routes the rebind to the partial overload below, which only
                // touches the progress widgets.
                notifyItemChanged(i, 1);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the item's hashCode. The toolbar enables stable ids, so RecyclerView uses
        // this value to match rows across refreshes.
        return items.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((PosterViewHolder) holder, position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_poster_item_normal, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        PosterViewHolder posterViewHolder = (PosterViewHolder) holder;
        // RecyclerView passes an empty payload list when it wants a full rebind, so fall back to
        // the complete bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(posterViewHolder, position);
            return;
        }

        PosterItem item = items.get(position);
        // Partial update: shows the bar with the clamped progress while DOWNLOADING, and hides the
        // bar in any other state.
        if (item.downloadState == DownloadState.DOWNLOADING) {
            int downloadProgress = item.downloadProgress;
            if (downloadProgress < 0) {
                if (!hasLoggedWarning) {
                    String warningMsg = "download progress can not less than 0,  value:" + downloadProgress + " , tpl id:" + item.guid;
                    LOG.error(warningMsg, null);
                    hasLoggedWarning = true;
                }
                downloadProgress = 1;
            }
            posterViewHolder.downloadIcon.setVisibility(View.GONE);
            posterViewHolder.progressBar.setVisibility(View.VISIBLE);
            posterViewHolder.progressBar.setProgress(downloadProgress);
        } else {
            posterViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    public interface AdapterListener {
    }

    /**
     * Looks up the row's child views once. A click anywhere on the row is handed to an
     * ActionClickListener that holds this holder.
     */
    public final class PosterViewHolder extends RecyclerView.ViewHolder {
        public final View selectedIndicator;
        public final ImageView proFlag;
        public final ImageView downloadIcon;
        public final ImageView posterImage;
        public final DownloadProgressBar progressBar;

        public PosterViewHolder(View itemView) {
            super(itemView);
            posterImage = (ImageView) itemView.findViewById(R.id.iv_poster_image);
            proFlag = (ImageView) itemView.findViewById(R.id.iv_poster_pro_flag);
            progressBar = (DownloadProgressBar) itemView.findViewById(R.id.cpb_poster_downloading);
            selectedIndicator = itemView.findViewById(R.id.view_poster_selected);
            downloadIcon = (ImageView) itemView.findViewById(R.id.iv_download);
            itemView.setOnClickListener(new ActionClickListener(this, 18));
        }
    }
}
