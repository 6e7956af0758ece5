/*
 * Drives the home page banner carousel as a RecyclerView adapter. onCreateViewHolder inflates the
 * banner layout and sizes its image once from the screen width, and onBindViewHolder loads each
 * banner's image with Glide and sets its type label and background. bannerWidth and bannerHeight
 * act as a cache shared by every holder this adapter creates. banners and listener are public
 * fields set from outside, and each holder wires its own click handler when it is built.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.log2.AppContextHolder;
import app.log2.Logger;
import app.glide.GlideApp;

import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;

import banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Main-page banner carousel. CUTOUT and FOTOWEB use bundled drawables, and every other type loads
 * a remote image built from baseUrl and urlBanner.
 */
public final class MainBannerAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all instances; in this class it only logs the remote URL of each banner bound.
     */
    public static final Logger logger = new Logger("MainBannerAdapter");
    public BannerClickListener listener;
    public int bannerHeight;
    /**
     * Read on every count and bind; when it is replaced, the list only updates after a notify
     * call.
     */
    public List<BannerItem> banners = new ArrayList<>();
    public int bannerWidth;

    @Override
    public final int getItemCount() {
        return banners.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        BannerItem item = banners.get(position);

        // CUTOUT shows its bundled drawable, with the generic banner placeholder while it loads.
        if (item.bannerType == BannerType.CUTOUT) {
            GlideApp.with(AppContextHolder.context)
                    .load(R.drawable.banner_cutout)
                    .placeholder(R.drawable.ic_vector_placeholder_banner)
                    .into(bannerHolder.image);
        } else if (item.bannerType == BannerType.FOTOWEB) {
            // FOTOWEB uses the same drawable as its placeholder, so it looks unchanged while
            // loading.
            GlideApp.with(AppContextHolder.context)
                    .load(R.drawable.ic_vector_placeholder_banner_fotoweb)
                    .placeholder(R.drawable.ic_vector_placeholder_banner_fotoweb)
                    .into(bannerHolder.image);
        } else {
            // Same one-slash join as the background list: "a" and "b.jpg" give "a/b.jpg".
            String url = String.format("%s/%s", item.baseUrl, item.urlBanner);

            logger.d(android.support.v4.media.session.StringConcatHelper.e("==> banner resource url:", url));

            // Same placeholder as CUTOUT while the remote image loads.
            GlideApp.with(AppContextHolder.context)
                    .load(url)
                    .placeholder(R.drawable.ic_vector_placeholder_banner)
                    .into(bannerHolder.image);
        }

        // Label text and background depend on the type. CUTOUT reuses the poster background and
        // FOTOWEB reuses the sticker background. The default branch covers every type not listed.
        bannerHolder.fotowebContainer.setVisibility(View.GONE);
        // A null bannerType gets through the image branch above as a remote banner, but switching
        // on a null enum throws NullPointerException here.
        switch (item.bannerType) {
            case POSTER:
                bannerHolder.typeText.setText(R.string.templates);
                bannerHolder.typeText.setBackgroundResource(R.drawable.shape_banner_flag_poster);
                break;
            case STICKER:
                bannerHolder.typeText.setText(R.string.text_you_try_sticker);
                bannerHolder.typeText.setBackgroundResource(R.drawable.shape_banner_flag_sticker);
                break;
            case BACKGROUND:
                bannerHolder.typeText.setText(R.string.text_you_try_background);
                bannerHolder.typeText.setBackgroundResource(R.drawable.shape_banner_flag_background);
                break;
            case CUTOUT:
                bannerHolder.typeText.setText(R.string.cutout);
                bannerHolder.typeText.setBackgroundResource(R.drawable.shape_banner_flag_poster);
                break;
            case FOTOWEB:
                bannerHolder.typeText.setText(R.string.text_new);
                bannerHolder.typeText.setBackgroundResource(R.drawable.shape_banner_flag_sticker);
                bannerHolder.fotowebContainer.setVisibility(View.VISIBLE);
                break;
            default:
                bannerHolder.typeText.setText(R.string.text_you_try_font);
                bannerHolder.typeText.setBackgroundResource(R.drawable.shape_banner_flag_font);
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.main_page_banner_item_layout, parent, false);

        // This is the same id the holder later looks up as its image, so the size set here belongs
        // to the ImageView the holder binds.
        ImageView itemView = (ImageView) view.findViewById(R.id.iv_banner_image);
        // Size is worked out only while either dimension is still 0, then reused for every later
        // holder. Width is four fifths of k_2.b(), and height is width / 1.78. E.g. 1080 gives
        // width 864 and height 485 (864 / 1.78 = 485.4, truncated).
        if (bannerWidth == 0 || bannerHeight == 0) {
            this.bannerWidth = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 4f / 5);
            this.bannerHeight = (int) (bannerWidth / 1.78f);
        }

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // When layout params are null, no size is written.
        if (layoutParams != null) {
            layoutParams.width = bannerWidth;
            layoutParams.height = bannerHeight;
        }
        itemView.setLayoutParams(layoutParams);

        return new BannerHolder(view);
    }

    public interface BannerClickListener {
    }

    /**
     * Inner, not static, so each holder keeps a reference to the adapter that created it.
     */
    public final class BannerHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView typeText;
        public final LinearLayout fotowebContainer;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_banner_image);
            typeText = (TextView) itemView.findViewById(R.id.tv_banner_type);
            fotowebContainer = (LinearLayout) itemView.findViewById(R.id.ll_fotoweb_container);
            // The handler is set on the whole item view, so taps on the label reach it too; it is
            // given this holder.
            itemView.setOnClickListener(new com.facebook.login.ClickDispatcher(this, 26));
        }
    }
}
