/*
 * Shows border choices behind a fixed header row at position 0, so position p maps to
 * borders.get(p - 1). The header always shows the same drawable with its highlight border hidden;
 * each item cell shows its icon resource and a highlight border only at selectedPosition. Holders
 * are told apart by class when binding and by view type when created, and each holder passes
 * itself to a click handler object. selectedPosition starts at 0, the header, so no item is
 * highlighted until it changes.
 */
package changebackground.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import border.BorderItem;

import com.welvelix.photoeditor.main.ui.activity.BorderSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;


import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    public final BorderListener listener;

    /**
     * 0 is the header row, whose border view is always hidden, so no highlight shows at first.
     */
    public int selectedPosition = 0;
    /**
     * -1 means there is no earlier selection.
     */
    public int previousPosition = -1;

    @NonNull
    public List<BorderItem> borders = new ArrayList<>();

    public BorderAdapter(@NonNull BorderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still gives a count of 1.
        return borders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // TYPE_HEADER is 0; every other position returns 1, which onCreateViewHolder does not
            // match, so it inflates the item layout.
            return BorderHeaderViewHolder.TYPE_HEADER;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chosen by holder class rather than position, which agrees because only position 0
        // creates a header holder.
        if (holder instanceof BorderHeaderViewHolder) {
            BorderHeaderViewHolder headerHolder = (BorderHeaderViewHolder) holder;
            headerHolder.previewImage.setImageResource(R.drawable.ic_border_header);
            headerHolder.borderView.setVisibility(View.GONE);
        } else {
            // position - 1 skips the header row.
            BorderItem item = borders.get(position - 1);
            BorderViewHolder borderHolder = (BorderViewHolder) holder;
            borderHolder.previewImage.setImageResource(item.iconResId);
            int visibility = position == selectedPosition ? View.VISIBLE : View.GONE;
            borderHolder.borderView.setVisibility(visibility);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if (viewType == BorderHeaderViewHolder.TYPE_HEADER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view =
                inflater.inflate(R.layout.view_changebg_border_header, parent, false);
            return new BorderHeaderViewHolder(view);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_changebg_border_item, parent, false);
        return new BorderViewHolder(view);
    }


    public interface BorderListener {

    }

    public final class BorderHeaderViewHolder extends RecyclerView.ViewHolder {
        public final BorderAdapter adapter = BorderAdapter.this;
        /**
         * Matches the value getItemViewType returns for position 0.
         */
        public static final int TYPE_HEADER = 0;
        public final ImageView previewImage;
        public final View borderView;

        public BorderHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_border_preview);
            ImageView proTagView = itemView.findViewById(R.id.iv_pro_tag);
            borderView = itemView.findViewById(R.id.view_border);
            // The header uses the app.dialog3 click handler class, while item cells use the one
            // imported from the activity package.
            View.OnClickListener listener = new app.dialog3.ViewClickHandler(this, 9);
            itemView.setOnClickListener(listener);
        }
    }

    public final class BorderViewHolder extends RecyclerView.ViewHolder {
        public final BorderAdapter adapter = BorderAdapter.this;
        public static final int TYPE_ITEM = 0;
        public final ImageView previewImage;
        public final View borderView;

        public BorderViewHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_border_preview);
            ImageView proTagView = itemView.findViewById(R.id.iv_pro_tag);
            borderView = itemView.findViewById(R.id.view_border);
            View.OnClickListener listener = new ViewClickHandler(this, 16);
            itemView.setOnClickListener(listener);
        }
    }
}
