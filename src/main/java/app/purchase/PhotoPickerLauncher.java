/*
 * Opens the photo picker for a chosen feature, through one shared instance from getInstance. Each
 * launch method records the feature in startType (launchEdit and launchLayout also replace
 * request), then writes the picker settings into static fields of PhotoSelection: currentPath, a
 * localized tip in tag, flagged, and for range pickers pageSize and pageIndex. It then builds a
 * PhotoSelectDispatcher and calls launchPicker with the chosen source, select mode and startType.
 * Because PhotoSelection's fields are static, a launch that does not set pageSize and pageIndex
 * leaves the values from an earlier launch in place.
 */
package app.purchase;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.photo.AlbumCameraFactory;
import app.photo.GlideImageLoader;
import app.photo.PhotoSelection;

import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StartupSelectMode;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;
import com.welvelix.photoeditor.photopicker.StartType;

import app.global.DefaultThemeConfig;

import app.photopicker.launch.PhotoSelectDispatcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PhotoPickerLauncher {

    /**
     * Holds LAYOUT until a launch method runs. After that it holds the type of the most recent
     * launch.
     */
    public StartType startType = StartType.LAYOUT;

    /**
     * Describes what an edit or layout launch was started for. Only launchEdit and launchLayout
     * create one.
     */
    public static final class StartRequest {

        public final StoreUseType useType;
        public final String label;
        public final String description;

        public StartRequest(StoreUseType useType, String label, String description, LayoutThemeType themeType, int layoutCount) {
            this.useType = useType;
            // A null or empty label becomes "", so readers of label never get null. description is
            // stored as given and may be null.
            this.label = TextUtils.isEmpty(label) ? "" : label;
            this.description = description;
        }
    }

    /**
     * Replaced only by launchEdit and launchLayout. The other launch methods leave the previous
     * request as it was.
     */
    public StartRequest request;

    /**
     * Starts single-photo selection for editing: the request carries the store use type with an
     * empty label, and the tip is formatted for one photo.
     */
    public void launchEdit(Activity context, @NonNull StoreUseType request, PhotoSelectStartSource startSource) {
        this.request = new StartRequest(request, "", null, null, 0);
        this.startType = StartType.EDIT;
        String pickerTip = context.getString(R.string.tip_select_photos, 1);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = pickerTip;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(startSource, StartupSelectMode.NORMAL, this.startType, false);
    }

    /**
     * The description argument becomes the request's label, with null as its description. The
     * range tip is formatted with 1 and 16, and the same pair goes into pageSize and pageIndex.
     */
    public void launchLayout(Activity context, StoreUseType request, String description, PhotoSelectStartSource startSource) {
        this.request = new StartRequest(request, description, null, null, 0);
        this.startType = StartType.LAYOUT;
        String layoutDescription = context.getString(R.string.tip_select_photos_range, 1, 16);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.pageSize = 1;
        PhotoSelection.pageIndex = 16;
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = layoutDescription;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(startSource, StartupSelectMode.NORMAL, this.startType, false);
    }

    /**
     * The only launcher that uses the CUT_DEMO select mode. Its source is always NORMAL, whatever
     * screen called it.
     */
    public void launchCut(Activity context) {
        this.startType = StartType.CUT;
        String pickerTip = context.getString(R.string.tip_select_photos, 1);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = pickerTip;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(PhotoSelectStartSource.NORMAL, StartupSelectMode.CUT_DEMO, this.startType, false);
    }

    public void launchRemove(Activity context) {
        this.startType = StartType.REMOVE;
        String pickerTip = context.getString(R.string.tip_select_photos, 1);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = pickerTip;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(PhotoSelectStartSource.NORMAL, StartupSelectMode.NORMAL, this.startType, false);
    }

    public void launchEnhance(Activity context) {
        this.startType = StartType.ENHANCE;
        String pickerTip = context.getString(R.string.tip_select_photos, 1);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = pickerTip;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(PhotoSelectStartSource.NORMAL, StartupSelectMode.NORMAL, this.startType, false);
    }


    /**
     * The range tip is formatted with 2 and 9, and the same two numbers are stored in pageSize and
     * pageIndex in that order.
     */
    public void launchSplicing(Activity context) {
        this.startType = StartType.SPLICING;
        String description = context.getString(R.string.tip_select_photos_range, 2, 9);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.pageSize = 2;
        PhotoSelection.pageIndex = 9;
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = description;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(PhotoSelectStartSource.NORMAL, StartupSelectMode.NORMAL, this.startType, false);
    }

    /**
     * The range tip is formatted with 1 and 15, matching the pageSize and pageIndex values set
     * below. Unlike the cut, remove and enhance launchers, it passes the caller's start source
     * through.
     */
    public void launchScrapbook(Activity context, PhotoSelectStartSource startSource) {
        this.startType = StartType.SCRAPBOOK;
        String description = context.getString(R.string.tip_select_photos_range, 1, 15);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.pageSize = 1;
        PhotoSelection.pageIndex = 15;
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = description;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(startSource, StartupSelectMode.NORMAL, this.startType, false);
    }


    public void launchNineGrid(Activity context) {
        startType = StartType.NINE_GRID;
        String description = context.getString(R.string.tip_select_photos, 1);
        PhotoSelectDispatcher albumCamera = AlbumCameraFactory.createAlbumCamera(context, GlideImageLoader.getInstance());
        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
        PhotoSelection.tag = description;
        PhotoSelection.flagged = true;
        albumCamera.launchPicker(PhotoSelectStartSource.NORMAL, StartupSelectMode.NORMAL, this.startType, false);
    }

    public static volatile PhotoPickerLauncher instance = null;

    /**
     * Same double-checked locking as the other singletons here. The volatile field makes the
     * unlocked read see a finished object.
     */
    public static PhotoPickerLauncher getInstance() {
        if (instance == null) {
            synchronized (PhotoPickerLauncher.class) {
                if (instance == null) {
                    instance = new PhotoPickerLauncher();
                }
            }
        }
        return instance;
    }
}
