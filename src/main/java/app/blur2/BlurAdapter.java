/*
 * Feeds a RecyclerView of blur choices: position 0 is a fixed tile with a fixed icon, and each
 * later position shows one BgBlurModel from models, offset by one. getItemViewType marks the fixed
 * tile as type 1 and every other row as type 2, onCreateViewHolder inflates a different layout for
 * each type, and onBindViewHolder sets the icon, the label and the selected border.
 * selectedPosition is compared against the adapter position for both kinds of row, so it counts
 * the fixed tile too. Taps on each holder go to a click listener built from the holder and an
 * integer code.
 */
package app.blur2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickDispatcher;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.blur.data.BgBlurModel;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BlurAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BlurItemListener listener;
    public int selectedPosition;
    public List<BgBlurModel> models;

    public BlurAdapter() {
        models = new ArrayList<>();
        // Starting at 1 selects the first model (models index 0) by default, not the fixed tile at
        // position 0.
        selectedPosition = 1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the fixed tile at position 0, so with an empty models list the count
        // is still 1.
        return models.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof BlurImageViewHolder ib) {
            ib.icon.setImageResource(R.drawable.ic_vector_effect_original);
            ib.border.setSelected(selectedPosition == position);
        } else {
            // Position 1 maps to models index 0 because position 0 is taken by the fixed tile.
            BgBlurModel model = models.get(position - 1);
            BlurModelViewHolder vh2 = (BlurModelViewHolder) vh;
            vh2.border.setSelected(position == selectedPosition);
            vh2.icon.setImageResource(model.getBlurIconRes());
            vh2.nameText.setText(model.getBlurTextRes());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 only comes from getItemViewType for position 0; any other value gets the model
        // layout.
        switch (viewType) {
            case 1:
                return new BlurImageViewHolder(
                        c_2.f(parent, R.layout.view_blur_set_src_bitmap, parent, false));
            default:
                return new BlurModelViewHolder(
                        c_2.f(parent, R.layout.view_bg_blur_model, parent, false));
        }

    }

    public final class BlurModelViewHolder extends RecyclerView.ViewHolder {
        public final View border;
        public final ImageView icon;
        public final TextView nameText;

        public BlurModelViewHolder(@NonNull View view) {
            super(view);

            border = view.findViewById(R.id.view_selected_border);
            icon = (ImageView) view.findViewById(com.elvalia.croppylib.R.id.iv_icon);
            nameText = (TextView) view.findViewById(com.elvalia.croppylib.R.id.tv_name);
            view.setOnClickListener(new ActionClickListener(this, 13));
        }
    }

    public interface BlurItemListener {
    }

    public final class BlurImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final View border;

        public BlurImageViewHolder(@NonNull View view) {
            super(view);

            icon = (ImageView) view.findViewById(com.elvalia.croppylib.R.id.iv_icon);
            border = view.findViewById(R.id.view_selected_border);
            view.setOnClickListener(new ClickDispatcher(this, 15));
        }
    }
}
