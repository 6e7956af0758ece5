/*
 * Copies the bundled assets tree into a "data" folder under the app's internal files directory and
 * records which local layouts exist. The constructor makes sure that folder exists, and copyAssets
 * refuses to run without it, so getInstance must be called before any copy. copyAssets walks one
 * asset path recursively, making directories and streaming files byte for byte. The sync tasks in
 * this package call it with one resource type's folder name. initLocalLayouts then reads the
 * copied layout index into the "layouts" preference set.
 */
package app.assets;

import android.content.Context;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.TreeSet;

import app.log2.AppContextHolder;
import app.log2.Logger;
import config.AdConfigManager;

/**
 * desc  assets资源的处理：包括将assets目录下所有资源拷贝到应用内部存储的data目录中
 */
public final class AssetsCopier {
    /**
     * Logs under the tag "AssetsUtils", not this class's name.
     */
    public final static Logger log = new Logger("AssetsUtils");
    public volatile static AssetsCopier instance;
    /**
     * Cleared by AssetsInitTask when a full copy ends; nothing here sets it to true.
     */
    public volatile boolean copying =false;

    public AssetsCopier() {
        Context applicationContext = AppContextHolder.appContext;
        // Creates the root that copyAssets writes into, so copyAssets returns early with an error
        // log until this constructor has run once.
        final File dataDir = new File(applicationContext.getFilesDir(), "data");
        if(!dataDir.exists()){
            if(!dataDir.mkdirs()){ // data
                log.error("copyAssetsToDst: file data make failed!",null);
            }
        }
    }

    public static void copyAssets(String path) {
        try {
            Context applicationContext = AppContextHolder.appContext;
            // AssetManager.list returns an empty array for a path that is a file, which is how the
            // branch below tells files from folders.
            String[] fileNames = applicationContext.getAssets().list(path);
            if (fileNames == null) {
                log.error("copyAssetsToDst: get assets is null!",null);
                return;
            }
            final File rootDir = new File(applicationContext.getFilesDir(), "data");
            if(!rootDir.exists()){
                log.error("copyAssetsToDst: data folder is not exits!",null);
                return;
            }
            // The target mirrors the asset path under "data"; an empty path maps to the data
            // folder itself.
            File file = new File(rootDir, path);
            if (fileNames.length > 0) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // Child paths are built relative to the assets root: the empty root path gives
                    // "fonts", then "fonts/a.ttf", rather than "/fonts".
                    if (!path.isEmpty()) { // subdirectory
                        copyAssets(path + File.separator + fileName);
                    } else { // first level directory
                        copyAssets(fileName);
                    }
                }
            } else { // file
                InputStream is = applicationContext.getAssets().open(path);
                // Overwrites any existing file of the same name, so each run replaces earlier
                // copies.
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            log.debug("==> copy error exception:" + e.getMessage());
        }
    }

    //copyAsset的工具
    public static void copyStream(File target, InputStream inputStream) {
        try {
            FileOutputStream fos = new FileOutputStream(target);
            byte[] buffer = new byte[4096];
            int byteCount;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            inputStream.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static AssetsCopier getInstance() {
        // Double-checked locking on the volatile field creates the instance once, and with it the
        // data folder.
        if (instance == null) {
            synchronized (AssetsCopier.class) {
                if (instance == null) {
                    instance = new AssetsCopier();
                }
            }
        }
        return instance;
    }

    /**
     * Merges the guids of layouts found in the copied layout index into the stored "layouts" set;
     * entries whose subt equals "local_layout", ignoring case, are left out. Existing set entries
     * are kept, and duplicates collapse in the TreeSet.
     */
    public static void initLocalLayouts() {
        TreeSet<String> localSet = SortedSetPrefs.readSet("layouts");
        log.debug("initLocalSource: " + localSet);
        // Reads the layout index that copyAssets placed under the data folder, so the layout
        // folder must be copied first.
        String layouts = UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.LAYOUT));
        List<LayoutDataItem> layoutCategories = AdConfigManager.parseLayouts(layouts, true);
        for (LayoutDataItem item : layoutCategories) {
            if (!item.getSubt().equalsIgnoreCase("local_layout")) {
                localSet.add(item.getGuid());
            }
        }
        SortedSetPrefs.writeSet("layouts", localSet);
    }

}
