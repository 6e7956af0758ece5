/*
 * Answers the solid-color list's callbacks for the owning canvas fragment by writing the chosen
 * background kind into owner.resourceType and handing drawables to the fragment. One path shows a
 * palette panel: it hides the picker overlay, builds the panel once and keeps it in the fragment's
 * view cache, then appends it to the expand container. Another arms the eyedropper: it sizes a
 * drawable and an offscreen bitmap to the canvas root and wires a pick listener to them. It also
 * returns the live data that listener receives. A direct pick sizes the drawable and posts it as a
 * plain color background.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.PickerRunnable;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;

import java.util.Objects;

import app.dialog3.ClickDispatcher2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BackgroundColorController implements BackgroundSolidAdapter.SolidItemListener {
    public final EditCanvasFragment owner;

    public BackgroundColorController(EditCanvasFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPickerHidden() {
        // The null check lets this run before the picker overlay exists; INVISIBLE hides it but
        // keeps its layout space, unlike GONE.
        if (owner.colorPickerView != null) {
            owner.colorPickerView.setVisibility(View.INVISIBLE);
        }
        String type = "Expand_Platter";
        // Looked up by a fixed key, so the panel and its three listeners are built only on the
        // first call and reused on every later one.
        View expandView = owner.viewCache.get(type);
        if (expandView == null) {
            // With a null parent the root's XML layout attributes are not applied; addView below
            // gives the panel default layout params instead.
            expandView = LayoutInflater.from(owner.context)
                .inflate(R.layout.view_canvas_expand_platter, null);
            ColorPickerView colorPickerView = expandView.findViewById(R.id.color_picker_view);
            colorPickerView.setOnColorChangeListener(new BackgroundSelectionListener(owner));
            expandView.findViewById(R.id.iv_bottom_cancel)
                .setOnClickListener(new ClickDispatcher2(owner, 8));
            expandView.findViewById(R.id.iv_bottom_apply)
                .setOnClickListener(new CanvasActionClickListener(owner, 2));
            owner.viewCache.put(type, expandView);
        }
        owner.resourceType = BackgroundResourceType.PALETTE_COLOR;
        // Removing the layout transition makes the panel appear at once instead of through the
        // container's animated change.
        owner.expandContainer.setLayoutTransition(null);
        // An index equal to the child count appends the panel after the existing children, so it
        // draws on top of them.
        int childIndex = owner.expandContainer.getChildCount();
        owner.expandContainer.addView(expandView, childIndex);
        owner.expandRootContainer.setVisibility(View.VISIBLE);
    }

    @Override public final void onSelectionCleared() {
    }

    @Override
    public final androidx.lifecycle.MutableLiveData openColorPicker() {
        owner.resourceType = BackgroundResourceType.PICKER_COLOR;
        // The same live data goes into the pick listener and back to the caller, so the caller
        // observes whatever the listener posts to it.
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData<>();
        ColorDrawable colorDrawable = new ColorDrawable();
        // Drawable and bitmap both take the canvas root's measured size, so this needs the root to
        // be measured: Bitmap.createBitmap throws for a zero width or height.
        colorDrawable.setBounds(0, 0, owner.canvasRoot.getMeasuredWidth(), owner.canvasRoot.getMeasuredHeight());
        owner.colorPickerView.setVisibility(View.VISIBLE);
        Bitmap bitmap = Bitmap.createBitmap(
            owner.canvasRoot.getMeasuredWidth(),
            owner.canvasRoot.getMeasuredHeight(),
            Bitmap.Config.ARGB_4444
        );
        Canvas canvas = new Canvas(bitmap);
        ColorPickListener pickListener = new ColorPickListener(
            owner,
            canvas,
            bitmap,
            colorDrawable,
            liveData
        );
        // One listener object serves both pick start and pick updates, so both share the canvas,
        // bitmap, drawable and live data built above.
        owner.colorPickerView.setPickStartListener(pickListener);
        owner.colorPickerView.setPickUpdateListener(pickListener);
        com.smaato.sdk.richmedia.widget.j_2 runnable = new com.smaato.sdk.richmedia.widget.j_2(this, 23);
        owner.colorPickerView.setPickCancelListener(runnable);
        // The end listener is a RunnableConsumer built around the same runnable that is set as the
        // cancel listener.
        owner.colorPickerView.setPickEndListener(new RunnableConsumer(runnable));
        PickerView pickerView = owner.colorPickerView;
        Objects.requireNonNull(pickerView);
        // Posting queues the runnable on the picker view's UI thread, so it runs after this method
        // has returned the live data.
        pickerView.post(new PickerRunnable(pickerView, 1));
        return liveData;
    }

    @Override
    public final void onSolidColorPicked(Drawable drawable, int color) {
        // Bounds match the canvas root's measured size; a 1080×1920 root gives bounds (0, 0, 1080,
        // 1920).
        drawable.setBounds(0, 0, owner.canvasRoot.getMeasuredWidth(), owner.canvasRoot.getMeasuredHeight());
        owner.resourceType = BackgroundResourceType.COLOR;
        // Drops any stored background drawable; the new color drawable goes straight to
        // postBackgroundChange instead.
        owner.backgroundDrawable = null;
        owner.postBackgroundChange(drawable, BackgroundResourceType.COLOR);
    }
}
