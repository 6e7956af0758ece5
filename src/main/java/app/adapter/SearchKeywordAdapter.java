/*
 * Shows search keywords as tags and highlights exactly one of them, the one whose position equals
 * selectedPosition. Binding reads keywords and selectedPosition only at that moment, so after
 * changing either one the owner must notify the adapter for both the old and the new position, or
 * the old highlight stays drawn. Each tag's clicks go to a ClickDispatcher made with its holder
 * and kind 1.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import androidx.core.content.ContextCompat;

/**
 * Horizontal keyword tags. Only the tag at selectedPosition is highlighted. It starts at 0, so the
 * first keyword is highlighted before any pick.
 */
public final class SearchKeywordAdapter extends RecyclerView.Adapter {
    public KeywordListener listener;
    public List<String> keywords = new ArrayList<>();
    /**
     * A value outside 0..size-1, such as -1, leaves every tag unhighlighted, since no bound
     * position can equal it.
     */
    public int selectedPosition = 0;

    @Override
    public final int getItemCount() {
        return keywords.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeywordHolder keywordHolder = (KeywordHolder) holder;
        String keyword = keywords.get(position);

        // The text is set before the style branch, so every tag shows its keyword whatever its
        // highlight.
        keywordHolder.tagText.setText(keyword);

        AppCompatTextView keywordText = keywordHolder.tagText;
        // Both branches set color and background because holders are reused. The else branch
        // clears a highlight left over from another position.
        if (position == selectedPosition) {
            // -1 is 0xFFFFFFFF, opaque white, drawn on the selected background.
            keywordText.setTextColor(Color.WHITE);
            keywordText.setBackground(ContextCompat.getDrawable(keywordText.getContext(), R.drawable.shape_store_btn_selected_bg));
        } else {
            // Color and drawables are fetched through ContextCompat from the tag view's own
            // context, so they resolve against that view's theme.
            keywordText.setTextColor(ContextCompat.getColor(keywordText.getContext(), R.color.common_text_color));
            keywordText.setBackground(ContextCompat.getDrawable(keywordText.getContext(), R.drawable.shape_store_btn_unselected_bg));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = androidx.activity.result.c_2.f(parent, R.layout.item_image_search_key_words, parent, false);
        return new KeywordHolder(rootView);
    }

    public interface KeywordListener {
    }

    public final class KeywordHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        /**
         * Explicit handle on the outer adapter, the same object the inner class already reaches as
         * SearchKeywordAdapter.this.
         */
        public final SearchKeywordAdapter adapter = SearchKeywordAdapter.this;
        public final AppCompatTextView tagText;

        public KeywordHolder(@NonNull View itemView) {
            super(itemView);
            AppCompatTextView rootView = (AppCompatTextView) itemView.findViewById(R.id.tv_graffiti_type_tag);
            tagText = rootView;
            itemView.setOnClickListener(new ClickDispatcher(this, 1));
        }
    }
}
