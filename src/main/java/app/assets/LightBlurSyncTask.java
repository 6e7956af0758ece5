/*
 * Runnable that copies one asset folder into internal storage: mode 0 copies the light effects
 * folder, mode 1 and every other value the blur background folder.
 */
package app.assets;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

/**
 * desc 拷贝光效和背景模糊
 */
public final class LightBlurSyncTask implements Runnable {

    public final int mode;
    public final AssetsCopier owner;

    public LightBlurSyncTask(AssetsCopier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                owner.copyAssets(AssetsDirDataType.LIGHT_FX.getName());
                break;
            }
            case 1:
            default: {
                owner.copyAssets(AssetsDirDataType.BLUR_BACKGROUND.getName());
                break;
            }
        }
    }
}
