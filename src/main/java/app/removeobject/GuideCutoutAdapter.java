/*
 * Backs a RecyclerView with a list of remove modes in which only the row whose mode is
 * selectedMode stays visible; every other row is bound with its item view set to GONE. Rows are
 * inflated from one layout and filled from the mode's selected drawable and text resource. A tap
 * on a row reads the holder's current position and passes the mode at that position to the
 * listener.
 */
package app.removeobject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.remove.data.RemoveMode;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class GuideCutoutAdapter extends RecyclerView.Adapter {
    /**
     * Compared by reference in onBindViewHolder, so while it is null every row is hidden; callers
     * must rebind after changing it.
     */
    public RemoveMode selectedMode;
    public GuideCutoutListener listener;
    public final List<RemoveMode> modes;

    public final class GuideCutoutViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;
        public final ImageView proView;

        public GuideCutoutViewHolder(View view) {
            super(view);

            this.iconView = (ImageView) view.findViewById(R.id.iv_cutout_image);
            this.labelView = (TextView) view.findViewById(R.id.tv_cutout_text);
            this.proView = (ImageView) view.findViewById(R.id.iv_pro);
            View rootView = view.getRootView();
            // The click handler goes on the root view returned by getRootView rather than directly
            // on itemView.
            rootView.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                // Drops taps that arrive while the holder has no position (NO_POSITION is -1),
                // after the list has shrunk, or before a listener is set.
                if (position >= 0 && position < getItemCount() && listener != null) {
                    listener.onModeClick(modes.get(position));
                }
            });
        }
    }

    public GuideCutoutAdapter(ArrayList list) {
        // The list is stored as given, not copied; a null list gives zero items through
        // getItemCount.
        modes = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List modes;
        modes = this.modes;
        return modes == null ? 0 : this.modes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Ids come from the mode's hashCode, so equal modes produce the same id.
        return (long) this.modes.get(i).hashCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GuideCutoutViewHolder guideCutoutViewHolder = (GuideCutoutViewHolder) viewHolder;
        RemoveMode mode = this.modes.get(i);
        // This list never shows the pro badge.
        guideCutoutViewHolder.proView.setVisibility(View.GONE);
        int selectedDrawable = mode.getSelectedDrawable();
        guideCutoutViewHolder.iconView.setImageResource(selectedDrawable);
        guideCutoutViewHolder.labelView.setText(this.modes.get(i).getTextRes());
        // Visibility is set on every bind because a recycled holder may still carry GONE from a
        // mode bound earlier.
        guideCutoutViewHolder.itemView.setVisibility(mode == this.selectedMode ? View.VISIBLE : View.GONE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View f = androidx.activity.result.c_2.f(viewGroup, R.layout.view_guide_cutout_type, viewGroup, false);
        return new GuideCutoutViewHolder(f);
    }

    public interface GuideCutoutListener {
        void onModeClick(RemoveMode mode);
    }
}
