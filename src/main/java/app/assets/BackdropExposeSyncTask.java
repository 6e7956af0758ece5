/*
 * Runnable that copies one asset folder into internal storage: mode 0 copies the backdrop
 * categories folder, any other mode the double exposure image folder.
 */
package app.assets;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

public final class BackdropExposeSyncTask implements Runnable{

    public final int mode;
    public final AssetsCopier owner;

    public BackdropExposeSyncTask(AssetsCopier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                owner.copyAssets(AssetsDirDataType.BACKDROP_CATEGORIES.getName());
                break;
            }
            default: {
                owner.copyAssets(AssetsDirDataType.DOUBLE_EXPOSE_IMAGE.getName());
                break;
            }
        }
    }
}
