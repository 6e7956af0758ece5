/*
 * Runnable that copies asset folders into internal storage: mode 0 copies the filter category
 * folder. Any other mode copies the tags folder and then overwrites the background and sticker
 * local_tree.json files under the data folder with the bundled versions, so those two indexes are
 * fully replaced.
 */
package app.assets;

import android.content.Context;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.io.IOException;

import app.log2.AppContextHolder;

/**
 * desc 滤镜和内容标签
 */
public final class FilterTagsSyncTask implements Runnable {

    public final int mode;
    public final AssetsCopier owner;

    public FilterTagsSyncTask(AssetsCopier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                owner.copyAssets(AssetsDirDataType.FILTER_CATEGORY.getName());
                break;
            }
            default: {
                owner.copyAssets(AssetsDirDataType.TAGS.getName());
                Context applicationContext = AppContextHolder.appContext;
                //一级目录数据整体替换
                try {
                    File rootDir = new File(applicationContext.getFilesDir(), "data");
                    // These top-level index files are rewritten even if older copies exist, so the
                    // background and sticker indexes match the bundled assets afterwards.
                    AssetsCopier.copyStream(new File(rootDir, "background/local_tree.json")
                            , applicationContext.getAssets().open("background/local_tree.json"));

                    AssetsCopier.copyStream(new File(rootDir, "sticker/local_tree.json")
                            , applicationContext.getAssets().open("sticker/local_tree.json"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
