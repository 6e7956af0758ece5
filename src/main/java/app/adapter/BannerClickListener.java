/*
 * Click handler for one banner row. It records a tracking event with the banner id, then acts on
 * the banner type. Posters are parsed and launched in the poster editor. Background and sticker
 * groups are parsed and opened in the store preview activity. Font-like source items only get
 * their download state refreshed from disk. The banner is looked up in the adapter's items list by
 * the position captured when the row was bound.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.activity.StartEditListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;
import com.welvelix.photoeditor.main.ui.view.homebanner.BannerItem;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import tracking.EventTracker;
import app.assets.PathHelper;
import app.log2.Logger;
import config.AdConfigManager;

public final class BannerClickListener implements View.OnClickListener {

    public final BannerAdapter adapter;
    public final int adapterPosition;

    public BannerClickListener(final BannerAdapter adapter, final int adapterPosition) {
        this.adapter = adapter;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public final void onClick(final View view) {
        final BannerAdapter adapter = this.adapter;
        final int position = this.adapterPosition;
        final BannerAdapter.BannerActionListener listener = adapter.listener;
        final List<BannerItem> items = adapter.items;
        final StartEditListener startEditListener = (StartEditListener) listener;
        // Fails fast with a NullPointerException if the adapter has no listener when the click
        // arrives.
        startEditListener.getClass();
        // The position is the one captured at bind time, so the items list must still contain it.
        // A shorter list throws IndexOutOfBoundsException.
        final BannerItem bannerItem = items.get(position);
        final BannerType type = bannerItem.type;
        EventTracker eventTracker = EventTracker.getInstance();
        final HashMap<String, Object> hashMap = new HashMap<>();
        final String id = bannerItem.id;
        hashMap.put("ID", id);
        // Every click is tracked before dispatch, including for types that then do nothing.
        eventTracker.trackEvent("ACT_ClickRecomCreate", hashMap);
        final int ordinal = type.ordinal();
        final String content = bannerItem.content;
        final String baseUrl = bannerItem.baseUrl;
        final StartEditActivity activity = startEditListener.activity;
        // The cases are enum ordinals, so reordering the BannerType constants silently changes
        // which branch runs for each type.
        switch (ordinal) {
            case 2: {
                final PosterItem posterItem = poster2.PosterParseUtils.parsePoster(baseUrl, content, true);
                if (posterItem != null) {
                    // Nothing is launched when the poster fails to parse and the result is null.
                    poster2.PosterLauncher.launchPoster(activity, posterItem, true, app.photo.GlideImageLoader.getInstance());
                }
                break;
            }
            case 1: {
                // The downloaded flag is whether an entry named after the banner id exists in the
                // background data directory.
                final BackgroundItemGroup backgroundGroup = AdConfigManager.parseBackgroundItemGroup(content, baseUrl, new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), id).exists());
                if (backgroundGroup != null) {
                    activity.getClass();
                    Logger logger = StoreCenterPreviewActivity.LOG;
                    Intent intent = new Intent(activity, StoreCenterPreviewActivity.class);
                    // The parsed group is handed to the preview activity under the key extra_data.
                    intent.putExtra("extra_data", backgroundGroup);
                    activity.startActivity(intent);
                }
                break;
            }
            case 4: {
                // Mirrors the background branch, but checks the sticker data directory.
                final StickerItemGroup stickerGroup = AdConfigManager.parseStickerItemGroup(content, baseUrl, new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), id).exists());
                if (stickerGroup != null) {
                    activity.getClass();
                    Logger logger = StoreCenterPreviewActivity.LOG;
                    Intent intent = new Intent(activity, StoreCenterPreviewActivity.class);
                    intent.putExtra("extra_data", stickerGroup);
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: {
                final SourceItem sourceItem = AdConfigManager.parseSourceItem(content, baseUrl, true);
                if (sourceItem != null) {
                    // The file name is the last path segment, so a path like fonts/abc.ttf is
                    // looked up as abc.ttf in the font data directory.
                    final String[] split = sourceItem.getPath().split("/");
                    // Only the item's state is updated here, to DOWNLOADED if that file exists and
                    // UN_DOWNLOAD otherwise. No screen is opened for this type.
                    sourceItem.setDownloadState(new File(PathHelper.getDataDir(AssetsDirDataType.FONT), split[split.length - 1]).exists() ? DownloadState.DOWNLOADED : DownloadState.UN_DOWNLOAD);
                }
                break;
            }
            default:
                // Any other ordinal does nothing beyond the tracking event above.
                break;
        }
    }
}
