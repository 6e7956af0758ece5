/*
 * Runnable that fills the internal data folder from assets and then rebuilds the stored guid
 * indexes. Mode 0 copies every asset type, merges the guids of layouts, posters, backgrounds,
 * stickers and fonts into their preference sets, clears the owner's copying flag, saves a finish
 * flag and posts a LocalResourceEvent. Any other mode copies and indexes only layouts. In both
 * modes copying comes before indexing because the index files read are the copied ones.
 */
package app.assets;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import app.log2.AppContextHolder;
import config.AdConfigManager;
import events.LocalResourceEvent;

/**
 * desc 初始换索引文件
 */


public final class AssetsInitTask implements Runnable {
    /**
     * 0 selects the full copy; every other value takes the layout-only branch.
     */
    public final int mode;
    public final AssetsCopier owner;

    public AssetsInitTask(AssetsCopier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Copies every folder listed in AssetsDirDataType, one type at a time, on the
                // thread running this task.
                for (AssetsDirDataType type : AssetsDirDataType.values()) {
                    owner.copyAssets(type.getName());
                }
                owner.initLocalLayouts();

                // Each block reads the stored set, adds the guids parsed from the copied
                // local_tree index for that type and writes the union back, so guids saved earlier
                // are never dropped.
                TreeSet<String> posterIds = SortedSetPrefs.readSet("posters");
                List<PosterItem> posterList = AdConfigManager.parsePosters(UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.POSTER)), true);
                for (PosterItem item : posterList) {
                    posterIds.add(item.guid);
                }
                SortedSetPrefs.writeSet("posters", posterIds);

                TreeSet<String> backgroundIds = SortedSetPrefs.readSet("backgrounds");
                List<BackgroundItemGroup> backgrounds = AdConfigManager.parseBackgrounds(UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.BACKGROUND)), true);
                for (BackgroundItemGroup item : backgrounds) {
                    backgroundIds.add(item.getGuid());
                }
                SortedSetPrefs.writeSet("backgrounds", backgroundIds);

                TreeSet<String> stickerIds = SortedSetPrefs.readSet("stickers");
                List<StickerItemGroup> stickers = AdConfigManager.parseStickers(UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.STICKER)), true);
                for (StickerItemGroup item : stickers) {
                    stickerIds.add(item.getGuid());
                }
                SortedSetPrefs.writeSet("stickers", stickerIds);

                TreeSet<String> fontIds = SortedSetPrefs.readSet("fonts");
                List<FontDataItem> fontList = AdConfigManager.parseFonts(UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.FONT)), true);
                for (FontDataItem item : fontList) {
                    fontIds.add(item.getGuid());
                }
                SortedSetPrefs.writeSet("fonts", fontIds);
                // Cleared only after all five indexes are written, so it stays true while indexing
                // is still running.
                owner.copying = false;
                Context applicationContext = AppContextHolder.appContext;
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    // Lets later startups see that the full copy once completed; apply saves
                    // asynchronously.
                    editor.putBoolean("copy_assets_data_finish", true);
                    editor.apply();
                }
                // Posted last so listeners find both the copied files and the updated guid sets in
                // place.
                EventBus.getDefault().post(new LocalResourceEvent());
                break;
            }
            default: {
                owner.copyAssets(AssetsDirDataType.LAYOUT.getName());
                owner.initLocalLayouts();
                break;
            }

        }

    }
}
