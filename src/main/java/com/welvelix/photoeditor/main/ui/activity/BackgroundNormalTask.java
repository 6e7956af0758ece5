/*
 * Loads one background image off the main thread and, once it arrives, records it as the edit
 * screen's chosen background. The background step reads the image at the given index of the
 * group's child paths. The result step writes the group, the index, the normal resource type and
 * color index zero into the activity's shared background data, then pushes that object to the view
 * model. It then hands the bitmap to the callback as a drawable, posts a change event and logs the
 * material use.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;

import background.BackgroundCallback;
import event.BackgroundChangedEvent;
import org.greenrobot.eventbus.EventBus;
import app.api.MaterialTracker;
import config.AdConfigManager;

public final class BackgroundNormalTask extends AsyncTask<Void, Integer, Bitmap> {
    public final EditToolBarActivity activity;
    public final BackgroundCallback callback;
    public final BackgroundItemGroup group;
    public final int index;


    public BackgroundNormalTask(EditToolBarActivity activity, BackgroundItemGroup group, int index, BackgroundCallback callback) {
        super();
        this.activity = activity;
        this.group = group;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Bitmap doInBackground(Void[] voidArr) {
        EditToolBarActivity activity = this.activity;
        // The index must be valid for the group's child path list, whose entries are cast to
        // strings.
        return AdConfigManager.loadBackgroundBitmap(activity.getContext(), group.getGuid(), (String) group.getBackgroundChildPaths().get(index));
    }


    @Override
    public final void onPostExecute(Bitmap bitmap) {
        BackgroundData data = activity.backgroundData;
        BackgroundItemGroup backgroundItemGroup = group;
        data.itemGroup = backgroundItemGroup;
        data.itemIndex = index;
        data.resourceType = BackgroundData.ResourceType.NORMAL;
        // Choosing an image background resets the color index to zero.
        data.colorIndex = 0;
        activity.gradientViewModel.background.setValue(data);
        callback.onBackgroundChanged(BackgroundType.NORMAL, new BitmapDrawable(bitmap));
        EventBus.getDefault().post(new BackgroundChangedEvent());
        MaterialTracker instance = MaterialTracker.getInstance();
        String sourceName = activity.getSourceName();
        // The tracked name is the prefix normal_ plus the child path, so path a.png is logged as
        // normal_a.png.
        instance.trackMaterialUsed(sourceName, "background", backgroundItemGroup.getGuid(), "normal_" + backgroundItemGroup.getBackgroundChildPaths().get(data.itemIndex));
    }
}
