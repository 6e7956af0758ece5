/*
 * Runnable that copies one asset folder into internal storage: mode 0 copies the explore folder,
 * mode 1 and every other value the watermark folder.
 */
package app.assets;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

/**
 * desc 拷贝探索和水印文件夹
 */
public final class ExploreWatermarkTask implements Runnable {

    public final int mode;
    public final AssetsCopier owner;

    public ExploreWatermarkTask(AssetsCopier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                owner.copyAssets(AssetsDirDataType.EXPLORE.getName());
                break;
            }
            case 1:
            default: {
                owner.copyAssets(AssetsDirDataType.WATERMARK.getName());
                break;
            }
        }
    }
}
