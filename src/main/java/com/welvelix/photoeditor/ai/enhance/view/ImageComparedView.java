/*
 * Stacks a draggable divider layer (OuterLayerView) over a BitmapLayerView inside a ZoomLayout to
 * compare two bitmaps. When the divider is dragged, its x is converted into effect-view
 * coordinates, the current zoom and pan are passed to the effect view, and then its split is
 * moved. The setters store their value here and forward it to the outer layer or the effect view.
 * Setting the before bitmap also sizes the effect view once; if the container's height is not yet
 * known, it waits for the container's layout.
 */
package com.welvelix.photoeditor.ai.enhance.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ImageComparedView extends RelativeLayout {

    public final OuterLayerView outerLayer;
    public final ZoomLayout zoomLayout;
    public final BitmapLayerView effectView;
    public Bitmap beforeBitmap;
    public Bitmap afterBitmap;
    /**
     * Last divider position given to the effect view; setAfterBitmap reapplies it.
     */
    public float centerLinePosition = 0F;
    public boolean showTip = false;
    public boolean showText = true;
    /**
     * Stays true until setEffectViewSize runs with a laid-out container, so the size is set only
     * once.
     */
    public boolean needsEffectSize = true;
    public boolean centerIconShadow = true;
    public OuterLayerViewCenterChangeListener centerChangeListener;
    /**
     * Field initializers run after super() and before the constructor body, which then pushes
     * these texts to the outer layer.
     */
    public String leftText = getResources().getString(R.string.enhance_before);
    public String rightText = getResources().getString(R.string.enhance_after);
    public boolean showResolution = true;

    public ImageComparedView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this view as root attaches the layout's children directly to it.
        View rootView = View.inflate(context, R.layout.view_image_compared, this);
        outerLayer = rootView.findViewById(R.id.outer_effect);
        zoomLayout = rootView.findViewById(R.id.zoom_container);
        effectView = rootView.findViewById(R.id.effect_content);
        //ZoomLayout监听
        zoomLayout.setZoomLayoutGestureListener(new ZoomGestureListener(this));
        // Converts the divider x into a fraction of the outer layer's width and maps it onto the
        // effect view. Example: left 540 on a 1080-wide outer layer is 0.5; with effect width 900,
        // zoomScale 1 and margin 0, centerLeft is 450.
        outerLayer.setOnCenterChangedListener(left -> {
            float leftPerecnt = ImageComparedView.this.getLeftAndRight();
            float centerLeft = leftPerecnt + ImageComparedView.this.getZoomScale() * (ImageComparedView.this.effectView.getWidth() * (left / (float) (ImageComparedView.this.outerLayer.getWidth())));
            centerLinePosition = centerLeft;
            // Zoom and pan must be pushed first because setCenterLinePosition reads them.
            final float scale = zoomLayout.getCurrentZoom();
            effectView.setScrollX(zoomLayout.getMoveX());
            effectView.setScale(scale);
            effectView.setCenterLinePosition(centerLinePosition);
        });

        effectView.setBeforeBitmap(beforeBitmap);
        effectView.setAfterBitmap(afterBitmap);
        // Both bitmap fields are still null during construction, so this sizing step is skipped
        // here.
        if (this.beforeBitmap != null) {
            setEffectViewSize(beforeBitmap);
        }
        // Default divider at half the screen width, e.g. 540 on a 1080 px wide screen.
        centerLinePosition = ScreenUtils.getScreenWidth() / 2F;
        effectView.setCenterLinePosition(centerLinePosition);
        setIsNeedShowText(showText);
        setIsNeedShowTip(showTip);
        setLeftText(leftText);
        setRightText(rightText);
        setOutLayoutCenterIconHaveShadow(centerIconShadow);
    }

    /**
     * Fits the bitmap into the screen width and the container height minus SizeUtils.dp2px(30). Portrait
     * images fit by height first and landscape images by width, each falling back to the other
     * limit if it overflows. Example: width 1080, height 1500, bitmap 1000x2000 gives 750x1500.
     */
    private void setEffectViewSize(Bitmap bitmap) {
        int height = ((ZoomLayout) this.findViewById(R.id.zoom_container)).getHeight();
        // Before the first layout the height is 0. A one-shot listener removes itself and posts a
        // retry, which checks needsEffectSize and uses the current beforeBitmap field rather than
        // this argument.
        if (height <= 0) {
            zoomLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                // Runs once, on the container's next layout pass.
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    v.post(() -> {
                        if (needsEffectSize && beforeBitmap != null) {
                            setEffectViewSize(beforeBitmap);
                        }
                    });
                }
            });
            return;
        }
        // Cleared once the container has a height, so the size is set only once, from the
        // before bitmap at that point.
        needsEffectSize = false;
        int[] showSize;
        int width = ScreenUtils.getScreenWidth();
        int aftBitmapWidth = bitmap.getWidth();
        int afterBitmapHeight = bitmap.getHeight();
        height -= SizeUtils.dp2px(30.0F);
        if (afterBitmapHeight > aftBitmapWidth) {
            int scaledWidth = (int) (height * 1.0F / afterBitmapHeight * aftBitmapWidth);
            if (scaledWidth > width) {
                showSize = new int[]{width, (int) (width * 1.0F / aftBitmapWidth * afterBitmapHeight)};
            } else {
                showSize = new int[]{scaledWidth, height};
            }
        } else {
            int scaledHeight = (int) (width * 1.0F / aftBitmapWidth * afterBitmapHeight);
            if (scaledHeight > height) {
                showSize = new int[]{(int) (height * 1.0F / afterBitmapHeight * aftBitmapWidth), height};
            } else {
                showSize = new int[]{width, scaledHeight};
            }
        }
        int[] effectBitmapSize = showSize;
        final int effectSizeW = effectBitmapSize[0];
        final int effectSizeH = effectBitmapSize[1];
        // The cast requires LinearLayout.LayoutParams on the effect view; if the params are null,
        // the size is left unchanged.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) effectView.getLayoutParams();
        if (params != null) {
            params.width = effectSizeW;
            params.height = effectSizeH;
            effectView.setLayoutParams(params);
        }
    }//设置BitmapLayerView大小

    public float getLeftAndRight() {
        return effectView.getLeftAndRight();
    }

    /**
     * Falls back to 1.0 when there is no zoom container.
     */
    public float getScale() {
        if (zoomLayout != null) {
            return zoomLayout.getCurrentZoom();
        }
        return 1.0F;
    }

    public float getTopAndBottom() {
        return effectView.getTopAndBottom();
    }

    public float getZoomScale() {
        return effectView.getZoomScale();
    }

    /**
     * The stored divider is reapplied after the effect view's setter, so the split is recomputed
     * with the effect view's current scale and scroll.
     */
    public void setAfterBitmap(@NonNull Bitmap afterBitmap) {
        this.afterBitmap = afterBitmap;
        if (effectView != null) {
            effectView.setAfterBitmap(afterBitmap);
            effectView.setCenterLinePosition(centerLinePosition);
        }
    }

    public void setAfterResolutionText(String text) {
        if (outerLayer != null) {
            outerLayer.setAfterResolutionText(text);
        }
    }

    /**
     * Resizes the effect view only while needsEffectSize is still true.
     */
    public void setBeforeBitmap(@NonNull Bitmap beforeBitmap) {
        this.beforeBitmap = beforeBitmap;
        if (effectView != null) {
            effectView.setBeforeBitmap(beforeBitmap);
            if (needsEffectSize) {
                this.setEffectViewSize(beforeBitmap);
            }
        }
    }

    public void setBeforeResolutionText(String text) {
        if (outerLayer != null) {
            outerLayer.setBeforeResolutionText(text);
        }
    }

    /**
     * Keeps the outer divider, the stored value and the effect split in step. Unlike a drag, left
     * goes to the effect view without conversion, and scale and scroll are not updated.
     */
    public void setCenterLinePosition(float left) {
        if (outerLayer != null) {
            outerLayer.setCenterLinePosition(left);
        }
        centerLinePosition = left;
        if (effectView != null) {
            effectView.setCenterLinePosition(left);
        }
    }

    public void setIsDrawResolution(boolean isDraw) {
        if (outerLayer != null) {
            outerLayer.setIsDrawResolution(isDraw);
        }
    }

    public void setIsNeedShowText(boolean isShow) {
        showText = isShow;
        if (outerLayer != null) {
            outerLayer.setIsNeedShowText(isShow);
        }
    }

    public void setIsNeedShowTip(boolean isShow) {
        showTip = isShow;
        if (outerLayer != null) {
            outerLayer.setIsNeedShowTip(isShow);
        }
    }

    public void setLeftText(String text) {
        leftText = text;
        if (outerLayer != null) {
            outerLayer.setLeftText(text);
        }
    }

    public void setOnOuterLayerViewCenterChangeListener(OuterLayerViewCenterChangeListener listener) {
        centerChangeListener = listener;
    }

    public void setOutLayoutCenterIconHaveShadow(boolean have) {
        centerIconShadow = have;
        if (outerLayer != null) {
            outerLayer.setCenterIconIsNeedShadow(have);
        }
    }

    public void setRightText(String text) {
        rightText = text;
        if (outerLayer != null) {
            outerLayer.setRightText(text);
        }
    }

    public interface OuterLayerViewCenterChangeListener {
    }
}
