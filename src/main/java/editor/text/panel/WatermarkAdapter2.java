/*
 * Shows a title tab for each WatermarkType, in the enum's declaration order, and marks the one at
 * selectedPosition as selected. The list is fixed when the adapter is built and cannot grow or
 * shrink, since Arrays.asList gives a fixed-size list. Clicks go to a ClickAction built with the
 * holder.
 */
package editor.text.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;

import java.util.Arrays;
import java.util.List;

import app.dialog3.ClickAction;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class WatermarkAdapter2 extends RecyclerView.Adapter<WatermarkAdapter2.WatermarkTypeViewHolder> {
    public final List<WatermarkType> watermarkTypes;

    /**
     * Starts at 0, so the first type shows as selected until this changes.
     */
    public int selectedPosition;

    public interface WatermarkTypeListener {

    }

    public WatermarkTypeListener listener;

    public WatermarkAdapter2() {
        this.watermarkTypes = Arrays.asList(WatermarkType.values());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
         return watermarkTypes == null ? 0 : watermarkTypes.size();
    }

    @Override
    public long getItemId(int position) {
        return watermarkTypes.get(position).hashCode();
    }

    @NonNull
    @Override
    public WatermarkTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WatermarkTypeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_tool_bar_text_watermark_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WatermarkTypeViewHolder holder, int position) {
        // Every bind resets the selected state, so a changed selectedPosition shows only after a
        // rebind.
        holder.titleView.setSelected(selectedPosition == position);
        // Each type supplies a string resource id, so titles come from the app's string resources.
        @StringRes int id = watermarkTypes.get(position).getStringId();
        holder.titleView.setText(id);
    }

    public final class WatermarkTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public WatermarkTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.elvalia.croppylib.R.id.tv_title);
            itemView.setOnClickListener(new ClickAction(this, 12));
        }
    }
}
