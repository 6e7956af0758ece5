/*
 * Add-tool item whose addPhoto opens the single-photo picker for adding to a layout. A listener
 * must first be set through setOnAddPhotoListener; without one addPhoto does nothing.
 */
package app.toolbar.add;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.smaato.sdk.richmedia.widget.j_2;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity.MakerLayoutAddPhotoCallback;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import tracking.EventTracker;

public final class AddPhotoToolBarItem extends AddEditToolBarItem {
    public static final int ADD_TYPE = 0;
    public OnAddPhotoListener listener;

    public AddPhotoToolBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnAddPhotoListener {
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public View getExtraLayoutView() {
        return null;
    }

    /**
     * Throws ClassCastException unless the listener is a MakerLayoutAddPhotoCallback, whose
     * activity launches the picker after the click event is logged.
     */
    public final void addPhoto() {
        if (listener != null) {
            MakerLayoutAddPhotoCallback callback = (MakerLayoutAddPhotoCallback) listener;
            EventTracker.getInstance().trackEvent("CLK_AddToLayout", null);
            PhotosSingleSelectorActivity.start(callback.activity, "add_to_layout", true, true, false, 7);
            // A Handler made with no arguments uses the calling thread's Looper, so addPhoto must
            // run on a thread that has one.
            new Handler().postDelayed(new j_2(callback, 18), 1000L);
        }
    }

    public void setOnAddPhotoListener(OnAddPhotoListener listener) {
        this.listener = listener;
    }
}
