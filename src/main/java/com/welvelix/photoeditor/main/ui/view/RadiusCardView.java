/*
 * Clips a card's content to a rounded rectangle in which each of the four corners has its own
 * radius from XML. The CardView's shared radius is set to zero and its background replaced with a
 * ColorDrawable, so the clip path built in onDraw is what shapes the corners.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.elvalia.croppylib.R;


public class RadiusCardView extends CardView {

    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewStyle);
        setRadius(0);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        topLeftRadius = array.getDimension(2, 0f);
        topRightRadius = array.getDimension(3, 0f);
        bottomRightRadius = array.getDimension(1, 0f);
        bottomLeftRadius = array.getDimension(0, 0f);

        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRectF();
        // Path.addRoundRect takes an x and y radius for each corner, clockwise from top-left, so
        // each value is repeated to make circular corners.
        float[] radius = {topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius};
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        // Because the clip is applied before super.onDraw, everything the card draws afterwards
        // stays inside the rounded path.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
