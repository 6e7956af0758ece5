/*
 * Shows gradient backgrounds one per position, with no header row, so position maps straight to an
 * index in gradients. Each bind turns the gradient into an AngleGradientDrawable and loads it
 * through Glide with 8dp rounded corners, shows a pro tag when the item is pro, and draws a border
 * only at selectedPosition. setSelectedPosition rebinds the old and new rows so the border moves.
 */
package changebackground.ui;

import com.bumptech.glide.Glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;

import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.AngleGradientDrawable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

import app.log2.AppContextHolder;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.glide.RoundedCornersTransform;

public final class GradientAdapter extends RecyclerView.Adapter {
    /**
     * -1 means nothing is selected, so no border is drawn at first.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;
    public GradientAdapter.GradientListener listener;

    /**
     * Final, so callers fill or clear this same list and then notify the adapter.
     */
    public final ArrayList<GradientBackground> gradients = new ArrayList<>();

    public final ChangeBgItemSelectorViewModel viewModel;

    public GradientAdapter(ChangeBgItemSelectorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns early on the same position; otherwise rebinds the old row then the new, e.g. from 2
     * to 4: previous becomes 2, then rows 2 and 4 rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == this.selectedPosition) {
            return;
        }
        previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(previousPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public int getItemCount() {
        return gradients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GradientAdapter.GradientViewHolder gradientViewHolder = (GradientAdapter.GradientViewHolder) holder;
        GradientBackground item = gradients.get(position);
        // A new drawable is built from the gradient data on every bind.
        AngleGradientDrawable drawable = GradientBackground.toDrawable(item);

        // SizeUtils.dp2px(8f) turns 8dp into pixels for the corner radius, and the request is tied
        // to the application context, not the view.
        Glide.with(AppContextHolder.context).load(drawable).transform(new RoundedCornersTransform(AppContextHolder.context, SizeUtils.dp2px(8f))).into(gradientViewHolder.previewImage);
        View view = gradientViewHolder.itemView;
        // The pro tag is looked up on every bind instead of being kept in the holder.
        View viewById = view.findViewById(R.id.iv_pro_tag);
        viewById.setVisibility(item.isPro() ? View.VISIBLE : View.GONE);
        int visibility = position != selectedPosition ? View.GONE : View.VISIBLE;
        gradientViewHolder.borderView.setVisibility(visibility);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_change_background_item_gradient, parent, false);
        return new GradientAdapter.GradientViewHolder(view);
    }

    public interface GradientListener {
        void onGradientSelected(AngleGradientDrawable drawable, GradientBackground gradientBackground);
    }

    public final class GradientViewHolder extends RecyclerView.ViewHolder {
        public final GradientAdapter adapter = GradientAdapter.this;
        public final ImageView previewImage;
        public final View borderView;

        public GradientViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_background_preview);
            borderView = itemView.findViewById(R.id.view_border);
            View.OnClickListener listener = new ClickDispatcher(this, 11);
            itemView.setOnClickListener(listener);
        }
    }


}
