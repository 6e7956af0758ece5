/*
 * Binds a list of mirror types behind a leading no-mirror row and tracks which row is highlighted.
 * Tapping the first row switches the editing fragment back to its source bitmap directly. Tapping
 * a mirror row updates the selection and tells the listener which type was picked. Both row kinds
 * share one layout and look up their views on every bind.
 */
package app.mirror;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.mirror.bean.MirrorType;

import java.util.ArrayList;
import java.util.List;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.fragments.MirrorFragmentListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The mirror tool's list: row 0 is the photo without mirror, then one row per mirror type, so
 * type i sits at position i + 1.
 */
public final class MirrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemListener {
        void onMirrorSelected(MirrorType mirrorType, int position);
    }

    public List<MirrorType> items = new ArrayList<>();
    /**
     * -1 means nothing is highlighted, so at first no row shows the marker, not even the original
     * row.
     */
    public int selectedPosition = -1;
    public int lastSelectedPosition = -1;
    public ItemListener listener;

    @Override
    public int getItemCount() {
        // An empty type list still leaves the original row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mirror_tool_item, parent, false);
        return viewType == 0 ? new SourceHolder(view) : new MirrorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Views are looked up on every bind instead of being held by the holders.
        ImageView icon = holder.itemView.findViewById(R.id.iv_mirror_icon);
        TextView name = holder.itemView.findViewById(R.id.tv_mirror_name);
        View selected = holder.itemView.findViewById(R.id.view_mirror_selected);
        if (position == 0) {
            icon.setImageResource(R.drawable.ic_vector_mirror_original);
            name.setText(R.string.mirror_original);
        } else {
            MirrorType type = items.get(position - 1);
            // EditMirrorFragment.createMirrorTypes hands each type its picture's drawable id last
            // (in sortOrder) and its short name ("2D-1") in iconName.
            icon.setImageResource(type.sortOrder);
            name.setText(type.iconName);
        }
        // Only the row equal to selectedPosition shows the marker; with -1, none does.
        selected.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    public final class SourceHolder extends RecyclerView.ViewHolder {
        public final MirrorAdapter this$0 = MirrorAdapter.this;

        public SourceHolder(@NonNull View itemView) {
            super(itemView);
            // The photo without mirror: the source shows again and is the picture in use.
            itemView.setOnClickListener(v -> {
                // The fragment is switched back only when the listener is a
                // MirrorFragmentListener; otherwise only the highlight moves.
                if (listener instanceof MirrorFragmentListener) {
                    EditMirrorFragment mirrorFragment = ((MirrorFragmentListener) listener).mirrorFragment;
                    mirrorFragment.mirrorView.setVisibility(View.GONE);
                    mirrorFragment.srcImageView.setVisibility(View.VISIBLE);
                    mirrorFragment.srcImageView.setImageBitmap(mirrorFragment.srcBitmap);
                    mirrorFragment.useBitmapType = EditMirrorFragment.USE_BITMAP_TYPE.SRC;
                    // The edited state is cleared together with switching back to the SRC bitmap.
                    mirrorFragment.viewModel.setEdited(false);
                }
                // There is no repeat-tap guard here. Tapping this row while it is selected resets
                // the fragment again and sets lastSelectedPosition to 0.
                lastSelectedPosition = selectedPosition;
                selectedPosition = getBindingAdapterPosition();
                // Refreshes every row, whereas a mirror-row tap refreshes only the two rows that
                // changed.
                notifyDataSetChanged();
            });
        }
    }

    public final class MirrorHolder extends RecyclerView.ViewHolder {
        public MirrorHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // Position 0 belongs to SourceHolder and a negative value means no position, so
                // only positions of 1 or more go on; a repeat tap is ignored.
                if (position < 1 || position == selectedPosition) {
                    return;
                }
                lastSelectedPosition = selectedPosition;
                selectedPosition = position;
                // Example: going from row 2 to row 5 rebinds only rows 2 and 5.
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedPosition);
                if (listener != null) {
                    // The type is items[position - 1], so position 1 passes the first type,
                    // together with the adapter position itself.
                    listener.onMirrorSelected(items.get(position - 1), position);
                }
            });
        }
    }
}
