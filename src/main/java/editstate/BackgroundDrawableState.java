package editstate;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

public final class BackgroundDrawableState {

    /**
     * A single white drawable shared by every instance as the default, so mutating it would affect
     * all states.
     */
    public static final ColorDrawable emptyDrawable = new ColorDrawable(Color.WHITE);

    public RatioType ratioType = RatioType.RATIO_ORIGINAL;
    public int ratioIndex = 0;

    public BackgroundResourceType backgroundType = BackgroundResourceType.COLOR;

    public Drawable drawable;
    public Drawable previewDrawable;
    public int leftOffset = 0;
    public int topOffset = 0;
    public Matrix matrix = new Matrix();
    public BackgroundSelection selection;

    public boolean dirty = false;

    /** The canvas editor's frame padding (the border bar's value). */
    public int framePadding = 0;
    /** The canvas editor has already shrunk the photo once to show the background around it. */
    public boolean matrixScaled = false;
    /** The canvas size the state was made for. */
    public int width;
    public int height;

    public BackgroundDrawableState() {
        this.drawable = emptyDrawable;
        // The preview starts as the same object as drawable, not as a copy.
        this.previewDrawable = drawable;
    }

}
