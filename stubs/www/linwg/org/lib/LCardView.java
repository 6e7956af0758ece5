// Stand-in for www.linwg.org.lib.LCardView of the LCardView library (linwg1991/LCardView),
// which no Maven registry serves: a FrameLayout on a rounded card background with an elevation
// shadow; only the members the app calls.
package www.linwg.org.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Reads corner radius, background color (white by default) and elevation from the LCardView
 * attributes, paints them with a rounded GradientDrawable, and clips children to a matching
 * rounded outline that setCornerRadius refreshes.
 */
public class LCardView extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();
    private float cornerRadius;

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LCardView, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.LCardView_lcv_cornerRadius, 0);
        int color = a.getColor(R.styleable.LCardView_lcv_cardBackgroundColor, 0xFFFFFFFF);
        float elevation = a.getDimension(R.styleable.LCardView_lcv_elevation, 0);
        a.recycle();
        background.setCornerRadius(cornerRadius);
        background.setColor(color);
        setBackground(background);
        setElevation(elevation);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        background.setCornerRadius(radius);
        invalidateOutline();
    }
}
