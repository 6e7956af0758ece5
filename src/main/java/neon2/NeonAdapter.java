/*
 * Shows neon effects in a RecyclerView, with an extra row 0 for the original photo and row p (p ≥
 * 1) backed by neonItems entry p - 1. A tap goes through selectItem, which records the previous
 * and new row, shows the fragment's progress bar and blocks further taps through canSelect. It
 * then loads the already unpacked folder with NeonLoadTask on an IO thread, or downloads and
 * unzips it first through downloadNeon. A failed download puts selectedPosition back to
 * previousPosition, and the listener must be a ContentItemCallback because selectItem and
 * NeonLoadTask cast it.
 */
package neon2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MaterialDownloader;
import app.api.NeonDownloader;
import app.api.NeonItemCallback;
import app.api.NeonUnzipListener;
import app.assets.PathHelper;
import app.callbacks.StickerMatchPredicate;

import download.DownloadCallback;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.effects.callbacks.ContentItemCallback;

import app.glide.GlideApp;

public final class NeonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger LOG = Logger.create(NeonAdapter.class);
    /**
     * Compared against lowercased file names, so entries must stay lowercase.
     */
    public static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png"};

    /**
     * Adapter row of the highlighted item, counting the original row 0; -1 means nothing is
     * selected.
     */
    public int selectedPosition = -1;
    /**
     * Row that was selected before the latest tap, restored when loading or downloading the new
     * one fails.
     */
    public int previousPosition = -1;
    public final Context context;
    /**
     * Raw list; only NeonInfo may go in, since every read casts to NeonInfo.
     */
    public final ArrayList neonItems = new ArrayList<>();

    public OnNeonSelectListener listener;
    public Bitmap originalBitmap;
    /**
     * Cleared while a neon is loading; the neon row click handler ignores taps while it is false.
     */
    public boolean canSelect = true;

    public NeonAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row kinds inflate the same item layout; only the holder class differs, chosen by
        // the type from getItemViewType.
        View view = androidx.activity.result.c_2.f(parent,
                R.layout.view_neon_item, parent, false
        );
        if (viewType == 1){
            return new NeonViewHolder(view);
        }
        return new OriginalViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof NeonViewHolder) {
            NeonViewHolder neonHolder = (NeonViewHolder) holder;
            NeonInfo item = (NeonInfo) (neonItems.get(pos - 1));

            // The thumbnail URL is the base URL with thumb appended as an already encoded path,
            // e.g. base "B" and thumb "t/x.png" give "B/t/x.png".
            String thumbnailPath = Uri.parse(item.baseUrl).buildUpon().appendEncodedPath(item.thumb).build().toString();
            GlideApp.with(context)
                    .load(thumbnailPath)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_vector_placeholder)
                    .into(neonHolder.thumbnail);

            neonHolder.titleText.setText(item.name);

            // Background is set or cleared on every bind because a recycled holder keeps the
            // previous row's background.
            if (selectedPosition == pos) {
                neonHolder.itemView.setBackground(context.getDrawable(R.drawable.bg_selected_frame));
            } else {
                neonHolder.itemView.setBackground(null);
            }

            if (((NeonInfo) neonItems.get(pos - 1)).isPro) {
                neonHolder.proFlag.setVisibility(View.VISIBLE);
            } else {
                neonHolder.proFlag.setVisibility(View.GONE);
            }

        } else {
            OriginalViewHolder originalViewHolder = (OriginalViewHolder) holder;
            // The original row draws the photo only once originalBitmap has been set; otherwise
            // the image view is left unchanged.
            if (pos == 0 && originalBitmap != null){
                GlideApp.with(context)
                        .load(originalBitmap)
                        .placeholder(R.drawable.ic_vector_placeholder)
                        .into(originalViewHolder.thumbnail);
            }

            if (selectedPosition == pos) {
                originalViewHolder.itemView.setBackground(context.getDrawable(R.drawable.bg_selected_frame));
            } else {
                originalViewHolder.itemView.setBackground(null);
            }
            originalViewHolder.titleText.setText(R.string.original);
            originalViewHolder.proFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // With no neons the list is empty, so the original row is not shown by itself.
        if (neonItems.isEmpty()) {
            return 0;
        }

        // Position 0 holds the original image
        return neonItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets type 0 (original holder), all others type 1 (neon holder).
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Example: with row 2 selected, tapping row 5 gives previousPosition 2 and selectedPosition 5,
     * and loads neonItems entry 4.
     */
    public final void selectItem(int pos) {
        previousPosition = selectedPosition;
        selectedPosition = pos;

        // For row 0 only the positions are updated; nothing is loaded and the method returns
        // before the rows are refreshed.
        if (pos - 1 < 0) {
            return;
        }
        final NeonInfo neonInfo = (NeonInfo) neonItems.get(pos - 1);
        ContentItemCallback contentItemCallback = (ContentItemCallback) listener;
        // The progress bar and the cleared canSelect stay until NeonLoadTask.onSuccess hides and
        // resets them after a successful load.
        contentItemCallback.fragment.binding.neonProgressBar.setVisibility(View.VISIBLE);
        contentItemCallback.fragment.neonAdapter.canSelect = false;
        if (neonInfo != null){
            // The unpacked folder is named by guid inside the NEON data directory; if it exists
            // the download is skipped.
            File unzipFile = new File(PathHelper.getDataDir(AssetsDirDataType.NEON), neonInfo.guid);
            if (unzipFile.exists()) {
                ThreadUtils.executeByIo(new NeonLoadTask(this, neonInfo));
            } else {
                downloadNeon(neonInfo, selectedPosition);
            }
        } else {
            downloadNeon(neonInfo, selectedPosition);
        }

        // The range starting at 0 with size neonItems.size() + 1 is refreshed. With n items
        // there are n + 1 rows, so every row is included.
        notifyItemRangeChanged(0, neonItems.size() + 1);
    }

    /**
     * Downloads the neon's zip from its base URL and file path into the zip file for its guid; the
     * unzip listener and the item callback both wrap the same callback, which starts NeonLoadTask
     * once unzipping succeeds.
     */
    public final void downloadNeon(final NeonInfo neonInfo, int pos) {
        DownloadCallback callback = new DownloadCallback(){

            @Override
            public void onDownloadStart(String s) {

            }

            @Override
            public void onDownloadFailed() {
                LOG.debug("onResourceDownloadFailed ==  ");
                // Example: with row 2 selected before tapping row 5, a failure sets
                // selectedPosition back to 2 and redraws every row.
                selectedPosition = previousPosition;
                if (listener != null) {
                    listener.onDownloadFailed();
                }
                notifyDataSetChanged();
            }

            @Override
            public void onDownloadProgress(int percent, String resourceId) {
                LOG.debug("onDownloadProgress guid = " + resourceId + " progress = " + percent);
            }

            @Override
            public void onDownloadComplete(boolean isSuccess) {
                LOG.debug("onResourceUnzipComplete = " + isSuccess);
                // A failed unzip comes to onDownloadFailed (NeonUnzipListener), not here.
                if (isSuccess){
                    ThreadUtils.executeByIo(new NeonLoadTask(NeonAdapter.this, neonInfo));
                }
            }
        };
        MaterialDownloader.getInstance();
        NeonUnzipListener unzipListener = new NeonUnzipListener(callback);
        NeonItemCallback itemCallback = new NeonItemCallback(callback, neonInfo);
        ApiClient.getInstance();
        NeonDownloader downloader = new NeonDownloader(itemCallback, neonInfo, pos, unzipListener);
        ApiClient.enqueueDownload(downloader, ApiClient.buildUrl(neonInfo.baseUrl, neonInfo.filePath),
                PathHelper.getZipFile(neonInfo.guid).getAbsolutePath());
    }

    /**
     * Returns the first neon matching guid under StickerMatchPredicate mode 2, or null when the
     * list is empty or nothing matches.
     */
    public final NeonInfo findByGuid(@NonNull String guid) {
        if (neonItems.isEmpty()) {
            return null;
        }

        return (NeonInfo) neonItems.stream().filter(new StickerMatchPredicate(guid, 2))
                .findFirst().orElse(null);
    }

    /**
     * Walks a folder tree depth first and collects image files; a non-directory argument gives an
     * empty list, and a folder whose listing fails (listFiles returns null) is treated as empty.
     */
    public final ArrayList<File> findImageFiles(File file) {
        ArrayList<File> imageFiles = new ArrayList<>();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        imageFiles.addAll(findImageFiles(f));
                    } else if (f.isFile()) {
                        // Lowercasing makes the suffix check case-insensitive, e.g. "Glow.PNG"
                        // becomes "glow.png" and matches ".png"; the break below keeps each file
                        // from being added twice.
                        String fileName = f.getName().toLowerCase();
                        for (String suffix : IMAGE_SUFFIXES) {
                            if (fileName.endsWith(suffix)) {
                                imageFiles.add(f);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return imageFiles;
    }

    public final class NeonViewHolder
            extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView titleText;
        public final ImageView proFlag;

        @SuppressLint("NotifyDataSetChanged")
        public NeonViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_image);
            titleText = view.findViewById(R.id.tv_style_text);
            proFlag = view.findViewById(R.id.iv_pro_flag);
            // A tap selects the neon (downloading it first when needed).
            view.setOnClickListener(v -> {
                // getBindingAdapterPosition returns -1 (NO_POSITION) while the holder has no
                // position, so such taps are ignored, as are taps while a load is running.
                int position = getBindingAdapterPosition();
                if (position >= 0 && canSelect) {
                    selectItem(position);
                }
            });
        }
    }

    public final class OriginalViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView titleText;
        public final ImageView proFlag;
        /**
         * Exposes the enclosing adapter on the holder that is handed to the click listener below.
         */
        public final NeonAdapter adapter = NeonAdapter.this;

        @SuppressLint("NotifyDataSetChanged")
        public OriginalViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_image);
            titleText = view.findViewById(R.id.tv_style_text);
            proFlag = view.findViewById(R.id.iv_pro_flag);
            view.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 22));
        }
    }

    public interface OnNeonSelectListener {
        /** The chosen neon could not be downloaded. */
        void onDownloadFailed();
    }
}
