/*
 * RecyclerView adapter that shows graffiti types as icons. The row at the selected position shows
 * its on drawable and every other row shows its off drawable. A tap only reports the tapped type
 * to listener. The selection changes only through setSelectedPosition, which rebinds every row so
 * the old and new rows both redraw.
 */
package app.graffiti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.graffiti.data.GraffitiType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class GraffitiTypeAdapter extends RecyclerView.Adapter {
    public final List<GraffitiType> types;
    /**
     * Position drawn as on. It starts at 0, so the first type shows selected before any call.
     */
    public int selected;

    public OnTypeSelectedListener listener;

    public GraffitiTypeAdapter(List<GraffitiType> types) {
        new ArrayList<>();
        this.types = types;
    }

    public final void setSelectedPosition(int selectedPosition) {
        selected = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // A null list yields an empty adapter rather than an exception here.
        return types == null ? 0 : types.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row id comes from the type's hashCode; RecyclerView uses it only when stable ids are
        // enabled.
        return types.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GraffitiTypeAdapter.GraffitiTypeHolder typeHolder = (GraffitiTypeHolder) holder;
        GraffitiType type = types.get(position);
        // With selected = 2, row 2 binds getDrawableResOn and row 0 binds getDrawableResOff.
        int imageRes = selected == position ? type.getDrawableResOn() : type.getDrawableResOff();
        typeHolder.icon.setImageResource(imageRes);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_graffiti_type, parent, false);
        return new GraffitiTypeAdapter.GraffitiTypeHolder(view);
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(GraffitiType type);
    }

    public final class GraffitiTypeHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public GraffitiTypeHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_brush_and_eraser);
            // A tap tells the listener which type was chosen; the listener moves the selection.
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // A negative position means the holder has no bound row (for example while it is
                // being removed), so the tap is dropped.
                if (position >= 0 && listener != null) {
                    listener.onTypeSelected(types.get(position));
                }
            });
        }
    }
}
