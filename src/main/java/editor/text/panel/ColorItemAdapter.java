/*
 * Shows a grid of fonts behind one fixed default row and tracks which row is selected. Adapter
 * rows are font indexes plus one, so row 0 is always the default row and font i sits at row i + 1.
 * Callers hand in fonts with setFonts and choose a row with selectFont or selectPosition, and each
 * change of data or selection rebinds the whole list. Tapping the default row, or applying a font
 * through applyFont, is passed on through the listener's TextFontFragment to that page's own
 * listener.
 */
package editor.text.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import app.api.ApiClient;
import app.assets.PathHelper;
import app.glide.GlideApp;
import app.listener.ClickDispatcher;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import tracking.EventTracker;
import tracking.EventTracker.ParamsBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ColorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger LOG = new Logger("TextFontAdapter");

    /**
     * The adapter's own list, filled by setFonts; row r shows fontItems.get(r - 1).
     */
    public final ArrayList<FontDataItem> fontItems = new ArrayList<>();

    public final Context context;

    /**
     * Set by the owning page; applyFont casts it to FontFragmentAdapterListener to reach that
     * page.
     */
    public TextFontAdapterListener listener;
    /**
     * Adapter row of the selection, not a font index: 0 is the default row, and -1 matches no row,
     * so then nothing shows as selected.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;

    public interface TextFontAdapterListener {
        /** The default row was chosen: no font stays selected. */
        void onColorCleared();
    }

    /**
     * When true, font rows show sample text drawn in the font's own typeface; when false, they
     * load a thumbnail image built from the font's base URL.
     */
    public boolean showTextPreview = true;

    /**
     * Font to keep selected across setFonts calls; it is matched by guid, not by reference.
     */
    public FontDataItem selectedFont;

    public ColorItemAdapter(Context context) {
        this.context = context;
    }

    public void setFonts(List<FontDataItem> fontItems, boolean showTextPreview) {
        this.showTextPreview = showTextPreview;
        this.fontItems.clear();
        this.fontItems.addAll(fontItems);

        // Re-finds the remembered font in the new list by guid; if no item matches,
        // selectedPosition is left as it was.
        if (selectedFont != null) {
            for (int i = 0; i < this.fontItems.size(); i++) {
                if (Objects.equals(selectedFont.getGuid(), this.fontItems.get(i).getGuid())) {
                    selectPosition(i);
                    break;
                }
            }
        }

        for (FontDataItem item : this.fontItems) {
            LOG.debug("item guid = " + item.getGuid());
        }

        // Rebinds for the new items; when a match was found, selectPosition has already rebound
        // once.
        notifyDataSetChanged();
    }

    public void selectFont(FontDataItem item) {
        if (item == null) {
            return;
        }
        // The font is remembered even when no row matches its guid, so a later setFonts can still
        // select it.
        this.selectedFont = item;
        for (int i = 0; i < this.fontItems.size(); i++) {
            if (Objects.equals(selectedFont.getGuid(), this.fontItems.get(i).getGuid())) {
                selectPosition(i);
                break;
            }
        }
    }

    /**
     * Takes a font index and stores the row: selectPosition(2) gives row 3, and selectPosition(-1)
     * gives row 0, the default row.
     */
    public void selectPosition(int position) {
        LOG.debug("selected　index　＝　" + position);
        previousPosition = selectedPosition;
        selectedPosition = position + 1;  // add header position
        notifyDataSetChanged();
    }

    /**
     * Looks the font up in the font data directory by the last path segment only: a path of
     * fonts/a/b.ttf is looked up as b.ttf there. A missing file, or one that fails to load, falls
     * back to the normal default typeface, and a load failure is recorded with Crashlytics, so the
     * font is always handed on with some typeface.
     */
    public void applyFont(FontDataItem fontItem) {
        String[] tempArray = fontItem.getPath().split("/");
        File file = new File(PathHelper.getDataDir(AssetsDirDataType.FONT), tempArray[tempArray.length - 1]);
        Typeface typeface;
        if (file.exists()) {
            try {
                typeface = Typeface.createFromFile(file);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }

        fontItem.setTypeface(typeface);

        // The page's selectedFont is set before its listener hears of the font, so the page
        // already holds it when the listener runs.
        TextFontFragment fragment = ((FontFragmentAdapterListener) listener).fragment;
        fragment.selectedFont = fontItem;
        TextFontFragment.TextFontFragmentListener fragmentListener = fragment.listener;
        // The page tells the pager, which tells the text panel (EditorPanel's listener applies the
        // font to the sticker and tracks it).
        if (fragmentListener != null) {
            fragmentListener.onSelectFont(fontItem);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the default entry at position 0.
        return fontItems.size() + 1; // add header item
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the default row and 2 every font row; onCreateViewHolder picks the holder
        // class from these values.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DefaultFontViewHolder) {
            DefaultFontViewHolder itemHolder = (DefaultFontViewHolder) holder;
            itemHolder.nameView.setText(AppContextHolder.context.getString(R.string.default_typeface));
            itemHolder.nameView.setVisibility(View.VISIBLE);
            itemHolder.downloadBar.setVisibility(View.GONE);
            itemHolder.downloadIcon.setVisibility(View.GONE);

            int selected = selectedPosition;
            // The default row shows as selected only while selectedPosition is 0.
            if (position == selected) {
                itemHolder.selectedMarker.setVisibility(View.VISIBLE);
            } else {
                itemHolder.selectedMarker.setVisibility(View.GONE);
            }
        } else {
            final FontHolder itemHolder = (FontHolder) holder;
            // Row r maps to font r - 1 because the default row takes position 0.
            FontDataItem fontItem = fontItems.get(position - 1);
            if (showTextPreview) {
                itemHolder.nameView.setText(AppContextHolder.context.getString(R.string.hello));
                itemHolder.previewView.setVisibility(View.GONE);
                itemHolder.nameView.setVisibility(View.VISIBLE);
                itemHolder.nameView.setTypeface(fontItem.getTypeface());
            } else {
                String url = ApiClient.buildUrl(fontItem.getBaseUrl(), fontItem.getThumb());
                GlideApp.getRequestManager(AppContextHolder.context).load(url).into(itemHolder.previewView);
                itemHolder.nameView.setVisibility(View.GONE);
                itemHolder.previewView.setVisibility(View.VISIBLE);
            }

            // The pro badge appears only on locked fonts, and only while ProStatusChecker reports
            // pro as inactive.
            if (fontItem.isLocked()) {
                boolean isProActive = ProStatusChecker.getInstance(context).isProActive();
                itemHolder.proFlag.setVisibility(isProActive ? View.GONE : View.VISIBLE);
            } else {
                itemHolder.proFlag.setVisibility(View.GONE);
            }

            if (position == selectedPosition) {
                itemHolder.selectedMarker.setVisibility(View.VISIBLE);
            } else {
                itemHolder.selectedMarker.setVisibility(View.GONE);
            }

            // Hidden first so that only the UN_DOWNLOAD case shows the icon on a reused holder.
            itemHolder.downloadIcon.setVisibility(View.GONE);
            switch (fontItem.getDownloadState()) {
                case UN_DOWNLOAD:
                    itemHolder.downloadIcon.setVisibility(View.VISIBLE);
                    itemHolder.downloadBar.setState(DownloadProgressBar.State.UNDOWNLOAD);
                    itemHolder.downloadBar.setVisibility(View.GONE);
                    break;
                case DOWNLOADED:
                    itemHolder.downloadBar.setState(DownloadProgressBar.State.DOWNLOADED);
                    break;
                case DOWNLOADING:
                    itemHolder.downloadBar.setVisibility(View.VISIBLE);
                    int downloadProgress = fontItem.getDownloadProgress();
                    // A negative value is shown as 1, so -1 gives a bar at 1; 0 and above go to
                    // the bar unchanged.
                    if (downloadProgress < 0) {
                        downloadProgress = 1;
                    }
                    itemHolder.downloadBar.setProgress(downloadProgress);

                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both holder types inflate the same layout; they differ only in which views they bind and
        // what a click does.
        if (viewType == 1) {
            return new DefaultFontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_text_font_item_content, parent, false));
        } else {
            return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_text_font_item_content, parent, false));
        }
    }

    public final class FontHolder extends RecyclerView.ViewHolder {
        public final ImageView previewView;
        public final View selectedMarker;
        public final TextView nameView;
        public final ImageView proFlag;
        public final DownloadProgressBar downloadBar;
        public final ImageView downloadIcon;

        public FontHolder(View itemView) {
            super(itemView);
            previewView = itemView.findViewById(R.id.iv_font_preview);
            selectedMarker = itemView.findViewById(R.id.view_selected);
            nameView = itemView.findViewById(R.id.tv_font_text);
            proFlag = itemView.findViewById(R.id.iv_pro_flag);
            downloadBar = itemView.findViewById(R.id.cpb_font_downloading);
            downloadIcon = itemView.findViewById(R.id.iv_font_content_item_download);
            // Clicks on font rows are handled by a ClickDispatcher built with this holder, not by
            // the adapter.
            itemView.setOnClickListener(new ClickDispatcher(this, 23));
        }
    }

    public final class DefaultFontViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final View selectedMarker;
        public final DownloadProgressBar downloadBar;
        public final ImageView downloadIcon;

        public DefaultFontViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_font_text);
            selectedMarker = itemView.findViewById(R.id.view_selected);
            downloadBar = itemView.findViewById(R.id.cpb_font_downloading);
            downloadIcon = itemView.findViewById(R.id.iv_font_content_item_download);
            // The default row: it becomes the selection and the page remembers it (-1).
            itemView.setOnClickListener(v -> {
                previousPosition = selectedPosition;
                // Takes the holder's current row, normally 0 here, which is the same row
                // selectPosition(-1) would set.
                selectedPosition = getBindingAdapterPosition();
                notifyDataSetChanged();
                // Does the same work as FontFragmentAdapterListener.onColorCleared inline; a null
                // listener or one of another type fails the check, and then nothing is passed on.
                if (listener instanceof FontFragmentAdapterListener) {
                    TextFontFragment fragment = ((FontFragmentAdapterListener) listener).fragment;
                    fragment.selectedFont = null;
                    if (fragment.listener != null) {
                        fragment.listener.onSelectPosition(-1);
                    }
                }
            });
        }
    }
}
