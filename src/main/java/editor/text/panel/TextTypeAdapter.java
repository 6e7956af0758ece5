/*
 * Shows the text tool's types as a row of icons, each switching between an on and an off image as
 * it is selected or not. selectType changes the selection in code: it checks the index, rebinds
 * every row and then reports the chosen type to the listener. Row clicks go to a ViewClickHandler
 * built with the holder.
 */
package editor.text.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextType;

import java.util.List;

import app.dialog3.ViewClickHandler;
import app.image.BitmapUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TextTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface TextTypeListener {
        void onTypeSelected(TextType type);
    }

    public List<TextType> types;

    /**
     * Selection before the latest accepted selectType call.
     */
    public int lastSelectedIndex = -1;
    /**
     * Index into types; the start value -1 matches no row.
     */
    public int selectedPosition = -1;


    public TextTypeListener listener;

    /**
     * Ignores any index outside 0 to count - 1, which covers every index while types is null.
     * After rebinding, the listener is told the chosen type.
     */
    public void selectType(int index) {
        if (index < 0) {
            return;
        }
        // With three types, selectType(3) returns here because 3 > 2, and nothing changes.
        if (index > getItemCount() - 1) {
            return;
        }
        lastSelectedIndex = selectedPosition;
        selectedPosition = index;
        notifyDataSetChanged();
        // The listener is told only after selectedPosition holds the new index.
        TextTypeListener listener = this.listener;
        if (listener != null) {
            TextType type = types.get(selectedPosition);
            listener.onTypeSelected(type);
        }
    }


    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each TextType's hashCode, so types must be set before ids are asked for.
        return types.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextTypeViewHolder sticker = (TextTypeViewHolder) holder;

        // Both branches set the icon and the selected state, so a reused holder never keeps its
        // old look.
        if (position == selectedPosition) {
            // change icon
            int resOn = types.get(position).getImageResOn();
            BitmapUtils2.setImageResourceSafe(sticker.iconView, resOn);
            sticker.itemView.setSelected(true);
        } else {
            int resOff = types.get(position).getImageResOff();
            BitmapUtils2.setImageResourceSafe(sticker.iconView, resOff);
            sticker.itemView.setSelected(false);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextTypeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_tool_bar_text_item, parent, false));

    }

    public final class TextTypeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public TextTypeViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_text_image);
            itemView.setOnClickListener(new ViewClickHandler(this, 16));
        }
    }
}
