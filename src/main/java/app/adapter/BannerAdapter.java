/*
 * RecyclerView adapter for "try this" banners on the edit start screen. Each row gets a title
 * chosen by the banner's type name. Sticker and background banners are parsed into item groups,
 * and their banner image is loaded with Glide. A BannerClickListener, fixed to the row position,
 * is attached when a listener is set. The listener field must hold a StartEditListener, because
 * binding casts it and dereferences it. The items list is read directly, so whoever replaces it
 * must also notify the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StartEditListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.welvelix.photoeditor.main.ui.view.homebanner.BannerItem;
import app.assets.PathHelper;
import app.log2.AppContextHolder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.api.ApiClient;
import app.glide.GlideApp;
import app.glide.GlideRequest;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    /**
     * Declared as the marker interface, but onBindViewHolder and BannerClickListener both cast it
     * to StartEditListener, so any other implementation fails with a ClassCastException.
     */
    public BannerActionListener listener;
    /**
     * Public and mutable. getItemCount and binding read it as is, and click listeners index into
     * it by the position captured at bind time.
     */
    public List<BannerItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // Retrieve the current BannerItem
        BannerItem bannerItem = items.get(position);
        // The title comes from the type's name string. Any name other than the four listed returns
        // at once, leaving the recycled row's previous title and image and adding no click
        // listener.
        switch (bannerItem.type.getName()) {
            case "sticker" -> {
                holder.titleView.setText(R.string.text_you_try_sticker);
            }
            case "background" -> {
                holder.titleView.setText(R.string.text_you_try_background);
            }
            case "font" -> {
                holder.titleView.setText(R.string.text_you_try_font);
            }
            case "poster" -> {
                holder.titleView.setText(R.string.text_you_try_poster);
            }
            default -> {
                return;
            }
        }
        BannerType type = bannerItem.type;
        // Poster banners stop here after their title is set. They get no image load and no click
        // listener.
        if (type == BannerType.POSTER) {
            return;
        }

        // The cast and the getClass() call act as a null and type check: a missing or
        // non-StartEditListener listener throws here, before the null test further down is
        // reached.
        StartEditListener listener = (StartEditListener) this.listener;
        AppCompatImageView imageView = holder.bannerView;
        listener.getClass();
        if (type == BannerType.STICKER) {
            // Find the corresponding StickerItemGroup
            StickerItemGroup itemGroup = config.AdConfigManager.parseStickerItemGroup(bannerItem.content, bannerItem.baseUrl, new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), bannerItem.id).exists());
            // A null group means parsing failed. The image is then left untouched, but the click
            // listener below is still attached.
            if (itemGroup != null) {
                // Load the banner image from the URL into the ImageView
                String baseUrl = itemGroup.getBaseUrl();
                String urlBanner = itemGroup.getUrlBanner();
                int state = StartEditActivity.INIT_MARKER;
                StartEditActivity activity = listener.activity;
                activity.getClass();
                // The image URL is built from the group's base URL and its banner file name. The
                // placeholder shows while Glide loads and if the load fails.
                String url = ApiClient.buildUrl(baseUrl, urlBanner);
                ((GlideRequest) GlideApp.with(AppContextHolder.context).asDrawable().load(url)).placeholder(R.drawable.ic_vector_store_placeholder_banner).into(imageView);
            }
        } else if (type == BannerType.BACKGROUND) {
            // Find the corresponding BackgroundItemGroup
            BackgroundItemGroup itemGroup = config.AdConfigManager.parseBackgroundItemGroup(bannerItem.content, bannerItem.baseUrl, new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), bannerItem.id).exists());
            if (itemGroup != null) {
                // Load the banner image from the URL into the ImageView
                String imageUrl = itemGroup.getBaseUrl();
                String fileName = itemGroup.getUrlBanner();
                int state = StartEditActivity.INIT_MARKER;
                StartEditActivity activity = listener.activity;
                activity.getClass();
                String url = ApiClient.buildUrl(imageUrl, fileName);
                ((GlideRequest) GlideApp.with(AppContextHolder.context).asDrawable().load(url)).placeholder(R.drawable.ic_vector_store_placeholder_banner).into(imageView);
            }
        }

        // A new listener is created on every bind. It holds the bind-time position rather than the
        // holder's current adapter position.
        if (this.listener != null) {
            holder.bannerView.setOnClickListener(new BannerClickListener(this, position));
        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML are kept.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_editor_try, parent, false);
        return new BannerViewHolder(itemView);
    }

    /**
     * Caches the banner image view and the title view so binding avoids repeated findViewById
     * lookups.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView bannerView;
        public final AppCompatTextView titleView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.iv_activity_editor_try);
            titleView = itemView.findViewById(R.id.tv_activity_editor_try_type);
        }
    }

    /**
     * Declares no methods. It only serves as the declared type of the listener field.
     */
    public interface BannerActionListener {
    }
}
