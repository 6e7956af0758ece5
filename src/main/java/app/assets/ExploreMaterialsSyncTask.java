/*
 * Runnable that copies one asset folder into internal storage: mode 0 copies the explore recommend
 * feed folder, any other mode the materials folder.
 */
package app.assets;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

/**
 * desc 拷贝探索推荐feed和素材目录
 */
public final class ExploreMaterialsSyncTask implements Runnable {
    public final int mode;
    public final AssetsCopier owner;

    public ExploreMaterialsSyncTask(AssetsCopier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                owner.copyAssets(AssetsDirDataType.EXPLORE_RECOMMEND_FEED.getName());
                break;
            }
            default: {
                owner.copyAssets(AssetsDirDataType.MATERIALS.getName());
                break;
            }
        }
    }
}
