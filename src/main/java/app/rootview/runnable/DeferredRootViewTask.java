/*
 * Defers one of two actions as a Runnable, chosen by the constructor that built it. The first
 * constructor stores kind 0; when run, it adds a sticker from a resource to the root view, passing
 * the mode, context, parent and callback. The second stores kind 1 and, when run, updates a
 * collage widget by id with the remote views and bitmap.
 */
package app.rootview.runnable;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.applovin.impl.WatermarkApplyAction;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;
import com.welvelix.photoeditor.main.ui.widget.CollageWidget;

public final class DeferredRootViewTask implements Runnable {
    public final int kind; // 0: adds a sticker to the root view, 1: updates a collage widget
    public final Object target;
    /**
     * run casts the generic fields back, so each must hold the type its constructor put there.
     * Both constructors set kind themselves, which keeps each kind paired with its own field
     * layout.
     */
    public final Object payload1;
    public final Object payload2;
    public final int position;
    public final Context context;

    public DeferredRootViewTask(EditRootView editor, int mode, Context context, EditRootView parent, WatermarkApplyAction handler) {
        this.kind = 0;
        this.target = editor;
        this.position = mode;
        this.context = context;
        this.payload1 = parent;
        this.payload2 = handler;
    }

    public DeferredRootViewTask(Context context, RemoteViews views, Bitmap bitmap, AppWidgetManager widgetManager, int widgetId) {
        this.kind = 1;
        this.context = context;
        this.target = views;
        this.payload1 = bitmap;
        this.payload2 = widgetManager;
        this.position = widgetId;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            // For kind 0, position carries the mode passed to the first constructor.
            EditRootView.addStickerFromResource((EditRootView)this.target, this.position, this.context, (ViewGroup)this.payload1, (EditRootView.Callback)this.payload2);
        } else {
            CollageWidget.updateWidgetWithBitmapById(
                    this.context, (RemoteViews)this.target, (Bitmap)this.payload1, (AppWidgetManager)this.payload2, this.position);
        }
    }
}
