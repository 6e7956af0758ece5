/*
 * Shows downloadable text watermarks as Glide-loaded thumbnails, each with a pro badge, a download
 * icon or progress bar, and a marker on the selected item. Download progress arrives through
 * updateDownloadProgress, which finds items by guid and asks for a rebind of each match. The
 * payload form of onBindViewHolder updates only the progress bar of a downloading item, and an
 * empty payload list falls back to the full bind. Clicks go to a ClickDispatcher2 built with the
 * holder.
 */
package editor.text.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;

import java.util.List;

import app.api.ApiClient;
import app.dialog3.ClickDispatcher2;
import app.glide.GlideApp;
import app.log2.AppContextHolder;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class WatermarkAdapter extends RecyclerView.Adapter<WatermarkAdapter.WatermarkViewHolder> {

    /**
     * May be null, which getItemCount treats as empty; binding and id lookups need it set.
     */
    public List<TextWatermarkData> items;

    /**
     * Position of the selected item; -1 marks none.
     */
    public int selectedPosition = -1;

    public interface WatermarkListener {

    }

    public WatermarkListener listener;

    @NonNull
    @Override
    public WatermarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WatermarkViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_tool_bar_text_watermark_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WatermarkViewHolder holder, int position) {
        TextWatermarkData watermark = items.get(position);
        String url = ApiClient.buildUrl(watermark.getBaseUrl(), watermark.getThumb());
        GlideApp.getRequestManager(AppContextHolder.context).load(url).into(holder.previewView);

        // The badge follows isLocked alone; there is no pro status check here.
        if (watermark.isLocked()) {
            holder.proFlag.setVisibility(View.VISIBLE);
        } else {
            holder.proFlag.setVisibility(View.GONE);
        }

        // Hidden first so that only UN_DOWNLOAD shows the icon on a reused holder.
        holder.downloadIcon.setVisibility(View.GONE);
        switch (watermark.getDownloadState()) {
            case UN_DOWNLOAD:
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.downloadBar.setState(DownloadProgressBar.State.UNDOWNLOAD);
                holder.downloadBar.setVisibility(View.GONE);
                break;
            case DOWNLOADING:
                holder.downloadBar.setVisibility(View.VISIBLE);
                holder.downloadBar.setState(DownloadProgressBar.State.DOWNLOADING);
                int downloadProgress = watermark.getDownloadProgress();
                // A negative value is shown as 1, so -1 gives a bar at 1; 0 and above pass
                // unchanged.
                if (downloadProgress < 0) {
                    downloadProgress = 1;
                }
                holder.downloadBar.setProgress(downloadProgress);
                break;
            case DOWNLOADED:
                holder.downloadBar.setState(DownloadProgressBar.State.DOWNLOADED);
                break;
            default:
                break;
        }


        if (selectedPosition == position) {
            holder.selectedMarker.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMarker.setVisibility(View.GONE);
        }
    }

    /**
     * Updates every item whose guid equals the given one, ignoring case, since the loop does not
     * stop at the first match. Each match is marked changed with no payload, so RecyclerView calls
     * the three-argument bind with an empty list and the row is fully rebound. A null items list
     * is ignored.
     */
    public void updateDownloadProgress(int percentage, String guid) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            TextWatermarkData data = items.get(i);
            if (data.getGuid().equalsIgnoreCase(guid)) {
                data.setDownloadProgress(percentage);
                notifyItemRangeChanged(i, 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }


    @Override
    public void onBindViewHolder(@NonNull WatermarkViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload list takes the short path; the payload contents themselves are not
        // read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            TextWatermarkData data = items.get(position);
            // Items in any other state keep their current views on this path.
            if (data.getDownloadState() == DownloadState.DOWNLOADING) {
                int downloadProgress = data.getDownloadProgress();
                if (downloadProgress < 0) {
                    downloadProgress = 1;
                }
                holder.downloadBar.setProgress(downloadProgress);
            }
        }

    }

    public final class WatermarkViewHolder extends RecyclerView.ViewHolder {
        public final ImageView previewView;
        public final DownloadProgressBar downloadBar;
        public final View selectedMarker;
        public final ImageView downloadIcon;
        public final AppCompatImageView proFlag;

        public WatermarkViewHolder(View itemView) {
            super(itemView);
            previewView = itemView.findViewById(R.id.iv_watermark_preview);
            downloadBar = itemView.findViewById(R.id.cpb_watermark_downloading);
            selectedMarker = itemView.findViewById(R.id.view_selected);
            downloadIcon = itemView.findViewById(R.id.iv_watermark_content_item_download);
            proFlag = itemView.findViewById(R.id.iv_text_watermark_pro_flag);
            itemView.setOnClickListener(new ClickDispatcher2(this, 12));
        }
    }
}
