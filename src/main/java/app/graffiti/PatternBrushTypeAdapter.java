/*
 * Shows pattern brushes as a grid of thumbnails, each with a lock flag, a download icon and a
 * progress bar. Download state and progress are kept on each PicBrushItemInfo and are filled in by
 * DownloadCallbackHost. A brush counts as downloaded when a folder named after its guid exists
 * under the graffiti data directory. Tapping a downloaded brush that is not selected moves
 * selectedPosition, keeps the old value in previousPosition, and starts a PreviewLoadTask that
 * decodes its images and passes them to brushListener.
 */
package app.graffiti;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import app.assets.PathHelper;
import app.glide.GlideRequests;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PatternBrushTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The loaders cast this to CallbackBridge before they call it.
     */
    public PatternBrushListener brushListener;

    /**
     * -1 means no brush is selected.
     */
    public int selectedPosition = -1;

    public int previousPosition = -1;

    public final Context context;

    public List<PicBrushItemInfo> items = new ArrayList<>();

    /**
     * While true, a finished download does not change the selection.
     */
    public boolean isDrawing = false;

    /**
     * Written by every bind and by the download callbacks, so it holds the item touched last, not
     * necessarily the selected one.
     */
    public PicBrushItemInfo selectedItem;

    /**
     * Passed to listeners as the adapter reference.
     */
    public final PatternBrushTypeAdapter self = this;

    public PatternBrushTypeAdapter(final Context context) {
        this.context = context;
    }

    public interface PatternBrushListener {
    }

    /**
     * Checks only that the folder exists. For example, an empty folder with that guid counts as
     * downloaded.
     */
    public boolean isDownloaded(final int pos) {
        if (pos < 0) {
            return false;
        }
        final String guid = items.get(pos).guid;
        final File file = new File(PathHelper.getDataDir(AssetsDirDataType.GRAFFITI), guid);
        return file.exists();
    }

    public final class PatternItemHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ImageView thumbnail;
        public final AppCompatImageView vipFlag;
        public final View borderView;
        public final AppCompatImageView downloadIcon;
        public final DownloadProgressBar progressBar;

        public PatternItemHolder(@NonNull final View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.layout_collage);
            this.vipFlag = itemView.findViewById(R.id.iv_collage_is_vip_flag);
            this.borderView = itemView.findViewById(R.id.view_border);
            this.downloadIcon = itemView.findViewById(R.id.iv_frame_content_item_download);
            this.progressBar = itemView.findViewById(R.id.dpb_download);

            itemView.setOnClickListener((v) -> {
                int pos = getBindingAdapterPosition();
                if (pos < 0) {
                    return;
                }
                // Tapping the brush that is already selected does nothing.
                if (pos == selectedPosition) {
                    return;
                }
                // Tapping a brush that is not downloaded does nothing here.
                if (isDownloaded(pos)) {
                    previousPosition = selectedPosition;
                    selectedPosition = pos;
                    // The task reads selectedPosition when it runs, not the position tapped here.
                    ThreadUtils.executeByIo(new PreviewLoadTask(this));
                }
            });
        }

        // The adapter this holder belongs to
        public PatternBrushTypeAdapter adapter() {
            return PatternBrushTypeAdapter.this;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatternItemHolder itemHolder = (PatternItemHolder) holder;
        if (position == selectedPosition) {
            itemHolder.borderView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.borderView.setVisibility(View.GONE);
        }
        selectedItem = items.get(position);
        // thumbUrl is appended as one extra encoded path segment of zipUrl, so a slash inside it
        // is escaped rather than starting a new segment.
        Uri collageThumbUri = Uri.parse(selectedItem.zipUrl)
                .buildUpon()
                .appendPath(selectedItem.thumbUrl)
                .build();

        // Unboxing means that a null isLock throws here.
        final Boolean isVip = selectedItem.isLock;
        if (isVip) {
            itemHolder.vipFlag.setVisibility(View.VISIBLE);
        } else {
            itemHolder.vipFlag.setVisibility(View.GONE);
        }

        ((GlideRequests) Glide.with(itemHolder.thumbnail)).loadUri(collageThumbUri)
                .placeholder(R.drawable.ic_vector_placeholder_filter)
                .into(itemHolder.thumbnail);

        // Download progress
        if (selectedItem.downloadState == DownloadState.DOWNLOADING) {
            itemHolder.progressBar.setVisibility(View.VISIBLE);
            int progress = selectedItem.version;
            // A negative stored value is shown as 1. For example, -3 is shown as 1.
            if (progress < 0) {
                progress = 1;
            }
            itemHolder.progressBar.setProgress(progress);
            itemHolder.downloadIcon.setVisibility(View.GONE);
            // If the folder already exists, the bar is hidden even though the state is still
            // DOWNLOADING.
            itemHolder.progressBar.setVisibility(isDownloaded(position) ? View.GONE : View.VISIBLE);
        } else {
            itemHolder.progressBar.setVisibility(View.GONE);
        }
        // This line sets the icon's final visibility and overrides the GONE set above. The icon
        // shows exactly when the brush folder is missing.
        itemHolder.downloadIcon.setVisibility(isDownloaded(position) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatternItemHolder(androidx.activity.result.c_2.f(
                parent, R.layout.view_graffiti_item, parent, false
        ));
    }
}
