/*
 * Adapter for the canvas bottom strip: positions 0 to 3 are fixed feature tiles (store, blur,
 * color, gradient) and every later position is a downloadable background group. getItemViewType
 * chooses the layout from the position alone, onCreateViewHolder builds a plain or resource holder
 * to match, and onBindViewHolder fills it from items. Feature tiles get a string-resource label;
 * resource tiles get a Glide thumbnail, a "BG" number, a pro tag and a download indicator. The
 * list must therefore keep the four feature entries first, because a RESOURCE item at positions 0
 * to 3 gets a plain holder and is skipped during binding.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;

import java.util.List;
import java.util.Locale;

import app.api.ApiClient;
import app.log2.AppContextHolder;
import app.glide.GlideApp;
import editstate.BackgroundResourceItem;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BottomFeatureAdapter extends RecyclerView.Adapter {
    @Nullable
    public List<BackgroundResourceItem> items;
    public OnResourceClickListener listener;

    @Override
    public int getItemViewType(int position) {
        // The first four positions each have their own view type; the rest share one
        if (position < 4) {
            return position;
        } else {
            return 4;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        final RecyclerView.ViewHolder viewHolder;
        // View types 0 to 3 come only from the first four positions; type 4 covers all the rest.
        if (viewType < 4) {
            switch (viewType) {
                case 0:
                    //store
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_canvas_bottom_feature_item_store, parent, false);
                    break;
                case 1:
                    //blur
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_canvas_bottom_feature_item_blur, parent, false);
                    break;
                case 2:
                    //color
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_canvas_bottom_feature_item_color, parent, false);
                    break;
                case 3:
                    //gradient
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_canvas_bottom_feature_item_gradient, parent, false);
                    break;
            }
            viewHolder = new BottomFeatureAdapter.BottomFeatureViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_canvas_bottom_feature_item_resource, parent, false);
            // Only type 4 gets ResourceViewHolder, the one holder with progress bar, pro tag and
            // download icon.
            viewHolder = new BottomFeatureAdapter.ResourceViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast works for both holder kinds because ResourceViewHolder extends
        // BottomFeatureViewHolder.
        BottomFeatureAdapter.BottomFeatureViewHolder viewHolder = (BottomFeatureAdapter.BottomFeatureViewHolder) holder;
        BackgroundResourceItem item = items.get(position);
        // A null entry leaves the reused holder showing whatever it held before.
        if (item != null) {
            Context context = AppContextHolder.context;
            if (item.resourceType == BackgroundResourceType.RESOURCE) {
                BackgroundItemGroup itemGroup = item.itemGroup;
                // A RESOURCE entry without a group stays unbound.
                if (itemGroup == null) {
                    return;
                }
                // Guards against a RESOURCE entry placed among the first four positions, whose
                // holder lacks the resource views.
                if (viewHolder instanceof BottomFeatureAdapter.ResourceViewHolder) {
                    BottomFeatureAdapter.ResourceViewHolder resourceViewHolder = (BottomFeatureAdapter.ResourceViewHolder) viewHolder;
                    // The thumbnail URL is built from the group's base URL and its small-thumbnail
                    // path.
                    String url = ApiClient.buildUrl(itemGroup.getBaseUrl(), itemGroup.getUrlSmallThumb());
                    GlideApp.with(context)
                            .load(url)
                            .placeholder(R.drawable.ic_vector_image_place_holder)
                            .into(resourceViewHolder.image);

                    // For resource entries index is a display number, so index 3 shows "BG3".
                    String text = String.format(Locale.getDefault(), "BG%d", item.index);
                    resourceViewHolder.label.setText(text);

                    if (itemGroup.isLocked()) {
                        resourceViewHolder.proTag.setVisibility(View.VISIBLE);
                    } else {
                        resourceViewHolder.proTag.setVisibility(View.GONE);
                    }

                    // Each download state sets the icon and progress bar together so a reused
                    // holder doesn't keep the previous row's indicator.
                    switch (itemGroup.getDownloadState()) {
                        case DOWNLOADING:
                            resourceViewHolder.downloadIcon.setVisibility(View.GONE);
                            resourceViewHolder.progressBar.setVisibility(View.VISIBLE);
                            // A negative progress is shown as 1, so -1 draws 1 while 40 draws 40.
                            resourceViewHolder.progressBar.setProgress(itemGroup.getDownloadProgress() >= 0 ?
                                    itemGroup.getDownloadProgress() : 1);
                            break;
                        case DOWNLOADED:
                            resourceViewHolder.downloadIcon.setVisibility(View.GONE);
                            resourceViewHolder.progressBar.setState(DownloadProgressBar.State.DOWNLOADED);
                            break;
                        case UN_DOWNLOAD:
                            resourceViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                            resourceViewHolder.progressBar.setVisibility(View.GONE);
                            resourceViewHolder.progressBar.setState(DownloadProgressBar.State.UNDOWNLOAD);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // For non-resource entries index is a string resource id, not a display number.
                viewHolder.label.setText(context.getString(item.index));
            }
        }
    }

    public class BottomFeatureViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;
        public final BottomFeatureAdapter adapter = BottomFeatureAdapter.this;

        public BottomFeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.func_item_image);
            label = itemView.findViewById(R.id.func_item_text);
            // Every holder gets this click dispatcher from its constructor.
            itemView.setOnClickListener(new app.adapter.ClickDispatcher(this, 14));
        }
    }

    public final class ResourceViewHolder extends BottomFeatureAdapter.BottomFeatureViewHolder {
        public final DownloadProgressBar progressBar;
        public final ImageView proTag;
        public final ImageView downloadIcon;

        public ResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.dpb_content_item_download);
            proTag = itemView.findViewById(R.id.iv_pro_tag);
            downloadIcon = itemView.findViewById(R.id.iv_content_item_download);

            // Setting a click listener again replaces the one installed by the parent constructor,
            // so resource tiles use this handler instead.
            itemView.setOnClickListener(new app.blur.DeveloperDoorLongClickListener(this, 3));
        }
    }

    public interface OnResourceClickListener {
    }
}
