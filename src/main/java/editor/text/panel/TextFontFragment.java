/*
 * Shows one page of fonts in a four-column grid and keeps the page's fonts and selection until its
 * view exists. Before onCreateView the setters only record values; once the adapter is built they
 * also forward them to it. onCreateView loads the fonts before restoring the selection, by font
 * when one is kept and otherwise by position, so a guid lookup has items to search. A font choice,
 * or a tap on the default row, reaches TextFontFragmentListener through the adapter's
 * FontFragmentAdapterListener.
 */
package editor.text.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class TextFontFragment extends Fragment {

    public Context context;

    public ColorItemAdapter adapter;

    public List<FontDataItem> fonts;

    public boolean showTextPreview;

    public TextFontFragmentListener listener;

    public FontDataItem selectedFont;
    /**
     * Font index, with -1 for the default row; onCreateView uses it only when selectedFont is
     * null.
     */
    public int selectedPosition;

    public interface TextFontFragmentListener {
        /**
         * Called once the adapter has given the font a typeface.
         */
        void onSelectFont(FontDataItem font);

        void onSelectPosition(int selectedPosition);
    }

    public void setTextFontFragmentListener(TextFontFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * The fonts of this page; shown at once when the list already exists.
     */
    public void setFontData(List<FontDataItem> fonts, boolean showTextPreview) {
        this.fonts = fonts;
        this.showTextPreview = showTextPreview;
        if (adapter != null) {
            adapter.setFonts(fonts, showTextPreview);
        }
    }

    public void setSelectedFont(FontDataItem font) {
        this.selectedFont = font;
        if (adapter != null) {
            adapter.selectFont(font);
        }
    }

    /**
     * Selects by index into fonts (-1 is the default row) and drops a selected font.
     */
    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        // Dropping the font makes a later onCreateView restore by this position rather than by
        // font.
        this.selectedFont = null;
        if (adapter != null) {
            adapter.selectPosition(position);
        }
    }

    /**
     * Starts with no fonts, text previews on and the default row selected.
     */
    public TextFontFragment() {
        fonts = new ArrayList<>();
        showTextPreview = true;
        selectedFont = null;
        selectedPosition = -1;
    }

    public TextFontFragment(int mode) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backdrop_normal, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_backdrop);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ColorItemAdapter(getContext());
        adapter.listener = new FontFragmentAdapterListener(this);
        adapter.setHasStableIds(true);
        adapter.setFonts(fonts, showTextPreview);
        // When both are set, the font wins over the position.
        if (selectedFont == null) {
            adapter.selectPosition(selectedPosition);
        } else {
            adapter.selectFont(selectedFont);
        }
        recyclerView.setAdapter(adapter);
        return view;
    }
}
