/*
 * Shows one photo as two, three or four copies, some flipped, and keeps the copies panning
 * together. The constructor inflates all five layout containers and links the copies inside each
 * container through TouchMirrorView listeners, so a finger drag on any copy is replayed on its
 * siblings with moveImage. showMirror picks one container by MirrorNumModel and hides the rest. It
 * then loads the shared bitmap into each copy with Glide and applies a ShowImageScaleModel flip
 * pattern. setBitmap has to be called first, since both showMirror and onMeasure read the bitmap
 * field.
 */
package com.welvelix.photoeditor.components.effects.mirror.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.welvelix.photoeditor.components.effects.mirror.models.MirrorNumModel;
import com.welvelix.photoeditor.components.effects.mirror.models.ShowImageScaleModel;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Every container and copy exists for the whole life of the view; switching layouts only changes
 * visibility, so copies in hidden containers keep their last drawable and matrix.
 */
public class MirrorView extends RelativeLayout {

    /**
     * There is one container per MirrorNumModel value; showMirror sets exactly one of them to
     * VISIBLE and the other four to GONE, so hidden containers take no space in layout.
     */
    public final LinearLayout horizontalNum2Layout;
    public final LinearLayout verticalNum2Layout;

    public final LinearLayout horizontalNum3Layout;
    public final LinearLayout verticalNum3Layout;
    public final LinearLayout num4Layout;
    /**
     * The copies are TouchMirrorView instances from the layout; each name pairs a container with
     * the copy's position in it, and position 1 is the copy that dispatchMove drives.
     */
    public final TouchMirrorView verticalNum2View1;
    public final TouchMirrorView verticalNum2View2;
    public final TouchMirrorView horizontalNum3View1;
    public final TouchMirrorView horizontalNum3View2;
    public final TouchMirrorView horizontalNum3View3;
    public final TouchMirrorView verticalNum3View1;
    public final TouchMirrorView verticalNum3View2;
    public final TouchMirrorView verticalNum3View3;

    public final TouchMirrorView horizontalNum2View1;
    public final TouchMirrorView horizontalNum2View2;

    public final TouchMirrorView num4View1;
    public final TouchMirrorView num4View2;
    public final TouchMirrorView num4View3;
    public final TouchMirrorView num4View4;

    public final Context context;
    /**
     * This is the shared source image: showMirror loads it into every copy of the chosen layout,
     * and onMeasure sizes this view to its aspect ratio. It is null until setBitmap is called.
     */
    public Bitmap bitmap;

    public MirrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the lookups below search this view's own tree.
        View view = inflate(context, R.layout.view_mirror, this);
        horizontalNum2Layout = view.findViewById(R.id.img_2_horizontal);
        verticalNum2Layout = view.findViewById(R.id.img_2_vertical);
        horizontalNum3Layout = view.findViewById(R.id.img_3_horizontal);
        verticalNum3Layout = view.findViewById(R.id.img_3_vertical);
        num4Layout = view.findViewById(R.id.img_4);

        // horizontal mirror num 2
        horizontalNum2View1 = view.findViewById(R.id.img_2_horizontal_show_1);
        horizontalNum2View2 = view.findViewById(R.id.img_2_horizontal_show_2);
        // Each copy forwards the delta it applied to its partner. The partner's moveImage reports
        // its own one-pixel steps back, but within the image bounds clampMove shortens each step
        // by 0.1, so the echoed delta is under one pixel. moveImage truncates that to zero steps,
        // which ends the exchange.
        horizontalNum2View1.setTransformImageListener(transform -> horizontalNum2View2.moveImage(transform.x, transform.y));
        // Both copies move by the same amount in their own coordinates. A copy flipped with scale
        // -1 draws that motion reversed on screen, so the pair stays mirror images while it is
        // dragged.
        horizontalNum2View2.setTransformImageListener(transform -> horizontalNum2View1.moveImage(transform.x, transform.y));
// vertical mirror num2
        verticalNum2View1 = view.findViewById(R.id.img_2_vertical_show_1);
        verticalNum2View2 = view.findViewById(R.id.img_2_vertical_show_2);
        verticalNum2View1.setTransformImageListener(transform -> verticalNum2View2.moveImage(transform.x, transform.y));
        verticalNum2View2.setTransformImageListener(transform -> verticalNum2View1.moveImage(transform.x, transform.y));

        // horizontal mirror num 3
        horizontalNum3View1 = view.findViewById(R.id.img_3_horizontal_show_1);
        horizontalNum3View2 = view.findViewById(R.id.img_3_horizontal_show_2);
        horizontalNum3View3 = view.findViewById(R.id.img_3_horizontal_show_3);
        // With three copies the dragged copy forwards its delta to both siblings separately; the
        // echoes those siblings send back are sub-pixel and truncate to no movement.
        horizontalNum3View1.setTransformImageListener(transform -> {
            horizontalNum3View2.moveImage(transform.x, transform.y);
            horizontalNum3View3.moveImage(transform.x, transform.y);
        });
        horizontalNum3View2.setTransformImageListener(transform -> {
            horizontalNum3View1.moveImage(transform.x, transform.y);
            horizontalNum3View3.moveImage(transform.x, transform.y);
        });
        horizontalNum3View3.setTransformImageListener(transform -> {
            horizontalNum3View1.moveImage(transform.x, transform.y);
            horizontalNum3View2.moveImage(transform.x, transform.y);
        });
// vertical mirror num3
        verticalNum3View1 = view.findViewById(R.id.img_3_vertical_show_1);
        verticalNum3View2 = view.findViewById(R.id.img_3_vertical_show_2);
        verticalNum3View3 = view.findViewById(R.id.img_3_vertical_show_3);

        verticalNum3View1.setTransformImageListener(transform -> {
            verticalNum3View2.moveImage(transform.x, transform.y);
            verticalNum3View3.moveImage(transform.x, transform.y);
        });
        verticalNum3View2.setTransformImageListener(transform -> {
            verticalNum3View1.moveImage(transform.x, transform.y);
            verticalNum3View3.moveImage(transform.x, transform.y);
        });
        verticalNum3View3.setTransformImageListener(transform -> {
            verticalNum3View1.moveImage(transform.x, transform.y);
            verticalNum3View2.moveImage(transform.x, transform.y);
        });

        // num4 mirror num 4
        num4View1 = view.findViewById(R.id.img_4_show_1);
        num4View2 = view.findViewById(R.id.img_4_show_2);
        num4View3 = view.findViewById(R.id.img_4_show_3);
        num4View4 = view.findViewById(R.id.img_4_show_4);

        // The same fan-out applies to four copies: whichever copy is dragged calls moveImage on
        // the other three with the delta it applied.
        num4View1.setTransformImageListener(transform -> {
            num4View2.moveImage(transform.x, transform.y);
            num4View3.moveImage(transform.x, transform.y);
            num4View4.moveImage(transform.x, transform.y);
        });
        num4View2.setTransformImageListener(transform -> {
            num4View1.moveImage(transform.x, transform.y);
            num4View3.moveImage(transform.x, transform.y);
            num4View4.moveImage(transform.x, transform.y);
        });
        num4View3.setTransformImageListener(transform -> {
            num4View1.moveImage(transform.x, transform.y);
            num4View2.moveImage(transform.x, transform.y);
            num4View4.moveImage(transform.x, transform.y);
        });
        num4View4.setTransformImageListener(transform -> {
            num4View1.moveImage(transform.x, transform.y);
            num4View2.moveImage(transform.x, transform.y);
            num4View3.moveImage(transform.x, transform.y);
        });
    }

    /**
     * Copies the four X/Y pairs of the pattern onto the four copies. View scaling pivots on the
     * view's centre by default, so -1 mirrors a copy in place without moving it in the grid.
     */
    private void setMirrorModelNum4(ShowImageScaleModel scaleModel) {
        num4View1.setScaleX(scaleModel.getImage_1_scaleX());
        num4View1.setScaleY(scaleModel.getImage_1_scaleY());

        num4View2.setScaleX(scaleModel.getImage_2_scaleX());
        num4View2.setScaleY(scaleModel.getImage_2_scaleY());

        num4View3.setScaleX(scaleModel.getImage_3_scaleX());
        num4View3.setScaleY(scaleModel.getImage_3_scaleY());

        num4View4.setScaleX(scaleModel.getImage_4_scaleX());
        num4View4.setScaleY(scaleModel.getImage_4_scaleY());
    }

    /**
     * Reads only the first two pairs of the pattern; the other pairs belong to layouts with more
     * copies.
     */
    private void setMirrorModelVerticalNum2(ShowImageScaleModel scaleModel) {
        verticalNum2View1.setScaleX(scaleModel.getImage_1_scaleX());
        verticalNum2View1.setScaleY(scaleModel.getImage_1_scaleY());

        verticalNum2View2.setScaleX(scaleModel.getImage_2_scaleX());
        verticalNum2View2.setScaleY(scaleModel.getImage_2_scaleY());
    }

    /**
     * Reads the first three pairs; the fourth pair is not used for this layout.
     */
    private void setMirrorModelVerticalMum3(ShowImageScaleModel scaleModel) {
        verticalNum3View1.setScaleX(scaleModel.getImage_1_scaleX());
        verticalNum3View1.setScaleY(scaleModel.getImage_1_scaleY());

        verticalNum3View2.setScaleX(scaleModel.getImage_2_scaleX());
        verticalNum3View2.setScaleY(scaleModel.getImage_2_scaleY());

        verticalNum3View3.setScaleX(scaleModel.getImage_3_scaleX());
        verticalNum3View3.setScaleY(scaleModel.getImage_3_scaleY());
    }

    /**
     * Works like the vertical two-copy case, but for the horizontal container's copies.
     */
    private void setMirrorModelHorizontalNum2(ShowImageScaleModel scaleModel) {
        horizontalNum2View1.setScaleX(scaleModel.getImage_1_scaleX());
        horizontalNum2View1.setScaleY(scaleModel.getImage_1_scaleY());

        horizontalNum2View2.setScaleX(scaleModel.getImage_2_scaleX());
        horizontalNum2View2.setScaleY(scaleModel.getImage_2_scaleY());
    }

    /**
     * Applies pairs one to three to the horizontal container's three copies.
     */
    private void setMirrorModelHorizontalMum3(ShowImageScaleModel scaleModel) {
        horizontalNum3View1.setScaleX(scaleModel.getImage_1_scaleX());
        horizontalNum3View1.setScaleY(scaleModel.getImage_1_scaleY());

        horizontalNum3View2.setScaleX(scaleModel.getImage_2_scaleX());
        horizontalNum3View2.setScaleY(scaleModel.getImage_2_scaleY());

        horizontalNum3View3.setScaleX(scaleModel.getImage_3_scaleX());
        horizontalNum3View3.setScaleY(scaleModel.getImage_3_scaleY());

    }

    /**
     * Moves the image in the first copy of the chosen container through moveImage, which walks it
     * in whole-pixel steps. Example: dispatchMove(4.5f, -2f, ShowNum_4) gives num4View1 four steps
     * in +x and two in -y. The type picks the container and is not checked against the one
     * showMirror made visible.
     */
    public final void dispatchMove(float dx, float dy, MirrorNumModel type) {
        switch (type) {
            case HorizontalNum_2:
                if (horizontalNum2View1 != null) {
                    horizontalNum2View1.moveImage(dx, dy);
                }
                break;
            case VerticalNum_2:
                if (verticalNum2View1 != null) {
                    verticalNum2View1.moveImage(dx, dy);
                }
                break;
            case HorizontalNum_3:
                if (horizontalNum3View1 != null) {
                    horizontalNum3View1.moveImage(dx, dy);
                }
                break;
            case VerticalNum_3:
                if (verticalNum3View1 != null) {
                    verticalNum3View1.moveImage(dx, dy);
                }
                break;
            case ShowNum_4:
                if (num4View1 != null) {
                    num4View1.moveImage(dx, dy);
                }
                break;
        }
    }

    /**
     * Switches to the given layout and refreshes it. It sets container visibility, starts a Glide
     * load of the current bitmap into each copy of that container, then applies the flip pattern
     * through that layout's own helper, so a two-copy type reads only the first two pairs of
     * scaleModel.
     */
    public final void showMirror(MirrorNumModel type, ShowImageScaleModel scaleModel) {
        // The bitmap is read once, so every copy in this call loads the same bitmap.
        Bitmap showBitmap = bitmap;
        switch (type) {
            case HorizontalNum_2:
                // All five visibilities are set in each branch, so the result does not depend on
                // which layout was shown before.
                horizontalNum2Layout.setVisibility(VISIBLE);
                verticalNum2Layout.setVisibility(GONE);
                horizontalNum3Layout.setVisibility(GONE);
                verticalNum3Layout.setVisibility(GONE);
                num4Layout.setVisibility(GONE);
                // Using the copy's current drawable as the placeholder keeps the old image on
                // screen until Glide delivers the new one, instead of showing a blank frame.
                Glide.with(context).load(showBitmap)
                        .placeholder(horizontalNum2View1.getDrawable())
                        .into(horizontalNum2View1);
                Glide.with(context).load(showBitmap)
                        .placeholder(horizontalNum2View2.getDrawable())
                        .into(horizontalNum2View2);
                // The flip is set right away and does not wait for the Glide loads, because it
                // changes the view's scale and not its drawable.
                setMirrorModelHorizontalNum2(scaleModel);
                break;
            case VerticalNum_2:
                horizontalNum2Layout.setVisibility(GONE);
                verticalNum2Layout.setVisibility(VISIBLE);
                horizontalNum3Layout.setVisibility(GONE);
                verticalNum3Layout.setVisibility(GONE);
                num4Layout.setVisibility(GONE);
                Glide.with(context).load(showBitmap)
                        .placeholder(verticalNum2View1.getDrawable())
                        .into(verticalNum2View1);
                Glide.with(context).load(showBitmap)
                        .placeholder(verticalNum2View2.getDrawable())
                        .into(verticalNum2View2);
                setMirrorModelVerticalNum2(scaleModel);
                break;
            case HorizontalNum_3:
                horizontalNum2Layout.setVisibility(GONE);
                verticalNum2Layout.setVisibility(GONE);
                horizontalNum3Layout.setVisibility(VISIBLE);
                verticalNum3Layout.setVisibility(GONE);
                num4Layout.setVisibility(GONE);
                Glide.with(context).load(showBitmap)
                        .placeholder(horizontalNum3View1.getDrawable())
                        .into(horizontalNum3View1);
                Glide.with(context).load(showBitmap)
                        .placeholder(horizontalNum3View2.getDrawable())
                        .into(horizontalNum3View2);
                Glide.with(context).load(showBitmap)
                        .placeholder(horizontalNum3View3.getDrawable())
                        .into(horizontalNum3View3);
                setMirrorModelHorizontalMum3(scaleModel);
                break;
            case VerticalNum_3:
                horizontalNum2Layout.setVisibility(GONE);
                verticalNum2Layout.setVisibility(GONE);
                horizontalNum3Layout.setVisibility(GONE);
                verticalNum3Layout.setVisibility(VISIBLE);
                num4Layout.setVisibility(GONE);
                Glide.with(context).load(showBitmap)
                        .placeholder(verticalNum3View1.getDrawable())
                        .into(verticalNum3View1);
                Glide.with(context).load(showBitmap)
                        .placeholder(verticalNum3View2.getDrawable())
                        .into(verticalNum3View2);
                Glide.with(context).load(showBitmap)
                        .placeholder(verticalNum3View3.getDrawable())
                        .into(verticalNum3View3);
                setMirrorModelVerticalMum3(scaleModel);
                break;
            case ShowNum_4:
                horizontalNum2Layout.setVisibility(GONE);
                verticalNum2Layout.setVisibility(GONE);
                horizontalNum3Layout.setVisibility(GONE);
                verticalNum3Layout.setVisibility(GONE);
                num4Layout.setVisibility(VISIBLE);
                Glide.with(context).load(showBitmap)
                        .placeholder(num4View1.getDrawable())
                        .into(num4View1);
                Glide.with(context).load(showBitmap)
                        .placeholder(num4View2.getDrawable())
                        .into(num4View2);
                Glide.with(context).load(showBitmap)
                        .placeholder(num4View3.getDrawable())
                        .into(num4View3);
                Glide.with(context).load(showBitmap)
                        .placeholder(num4View4.getDrawable())
                        .into(num4View4);
                setMirrorModelNum4(scaleModel);
                break;
        }
    }

    /**
     * Takes the photo's shape, the largest that fits the space given, so that the copies and the
     * captured result keep the photo's proportions.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with 1080 by 1920 available and a 2000 by 1000 bitmap, scale = min(0.54, 1.92)
        // = 0.54, so this view measures exactly 1080 by 540. With no bitmap, the incoming specs
        // pass through unchanged.
        if (bitmap != null) {
            float scale = Math.min(MeasureSpec.getSize(widthMeasureSpec) * 1.0f / bitmap.getWidth(),
                    MeasureSpec.getSize(heightMeasureSpec) * 1.0f / bitmap.getHeight());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(bitmap.getWidth() * scale), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(bitmap.getHeight() * scale), MeasureSpec.EXACTLY);
        }
        // Passing the EXACTLY specs on to RelativeLayout's measuring makes this view take the
        // fitted size and lays the containers out within it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the bitmap and neither relayouts nor redraws; the new image takes effect when
     * showMirror or the next measure pass reads it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
