/*
 * Lets the user pick a colour by moving a marker over a palette card, starting from a base hue
 * held in red, green and blue. A dispatch reads the marker's centre as fractions of the palette
 * width and height. The horizontal fraction lightens two channels toward white, and the vertical
 * fraction darkens all three toward black. The result goes to selectedColor and then to
 * colorChangeListener if one is set, while setSelectedColor replaces the base hue without
 * dispatching.
 */
package com.welvelix.photoeditor.main.ui.view.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.amazon.device.ads.ColorPaletteTouchListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import touch.ToolAdapter;

import app.colorpicker.SelectionListener;

import app.dispatch2.DispatchTask;

public class ColorPickerView extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;
    public final CardView paletteCard;
    public final View locationView;
    /**
     * This cast and the one for colorBarParams need both views to sit directly in RelativeLayouts
     * in the inflated layout, otherwise the constructor throws ClassCastException.
     */
    public final RelativeLayout.LayoutParams locationParams;
    public final View colorProgressView;
    public final View colorBarView;
    public final RelativeLayout.LayoutParams colorBarParams;
    public final LinearLayout progressLayout;
    /**
     * Base hue channels, each 0..255. They start as pure red, which matches the initial
     * selectedColor.
     */
    public int red = 0xFF;
    public int green = 0;
    public int blue = 0;
    /**
     * Read only by the dispatch switches, whose cases cover 0..6. Any other value matches no case,
     * so only the vertical darkening applies.
     */
    public int mode = DEFAULT_INDEX;
    public SelectionListener colorChangeListener;
    /** The colour last reported to colorChangeListener, or set by setSelectedColor. */
    public int selectedColor = 0xFFFF0000;
    /**
     * Becomes true only once a focus change sees a palette with non-zero width.
     */
    private boolean locationInitialized;

    @SuppressLint("ClickableViewAccessibility")
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Because this view is passed as the root, inflate attaches the children here and returns
        // this view, so colorProgressView can be found on this view directly.
        View view = LayoutInflater.from(context).inflate(R.layout.view_color_picker, this);

        this.paletteCard = view.findViewById(R.id.card_view_palette);

        this.progressLayout = view.findViewById(R.id.ll_progress);

        this.locationView = view.findViewById(R.id.view_location);
        this.locationParams = (RelativeLayout.LayoutParams) locationView.getLayoutParams();

        this.colorProgressView = findViewById(R.id.ll_color_progress);

        this.colorBarView = view.findViewById(R.id.view_color_bar);
        this.colorBarParams = (RelativeLayout.LayoutParams) colorBarView.getLayoutParams();

        colorProgressView.setOnTouchListener(new ToolAdapter(this, 3));

        paletteCard.setOnTouchListener(new ColorPaletteTouchListener(this, 2));
    }

    public final void dispatchColor() {
        int red = this.red;
        int green = this.green;
        int blue = this.blue;

        // Example with base (255,0,0), mode 0, and the marker centre at 25% of the width and 20%
        // of the height. v1 is 0.75, so green and blue become (int)(255 * 0.75) = 191. Darkening
        // then gives red (int)(255 - 51) = 204, and green and blue (int)(191 - 38.2) = 152.
        float locX = locationView.getX() + locationView.getWidth() / 2f;
        float ratioX = locX / paletteCard.getWidth();
        // v1 is 0 at the right edge, which leaves the hue unchanged, and it approaches 1 toward
        // the left edge.
        float v1 = 1 - ratioX;

        float locY = locationView.getY() + locationView.getHeight() / 2f;
        float ratioY = locY / paletteCard.getHeight();
        // the mode decides which two channels are lightened towards white by the horizontal position
        switch (mode) {
            case 1:
            case 2:
                red = (int) (this.red + (255 - red) * v1);
                blue = (int) (this.blue + (255 - blue) * v1);
                break;
            case 3:
            case 4:
                red = (int) (this.red + (255 - red) * v1);
                green = (int) (this.green + (255 - green) * v1);
                break;
            case 0:
            case 5:
            case 6:
                green = (int) (this.green + (255 - green) * v1);
                blue = (int) (this.blue + (255 - blue) * v1);
                break;
        }

        // Alpha is always 255. A ratioY of 0 keeps the lightened channels as they are, and larger
        // ratios scale every channel toward 0.
        int resultColor = Color.argb(255, (int) (red - red * ratioY),
                (int) (green - green * ratioY),
                (int) (blue - blue * ratioY));

        // selectedColor is set before the listener runs, so getSelectedColor called inside
        // onSelected already returns the new colour.
        selectedColor = resultColor;
        if (colorChangeListener != null) {
            colorChangeListener.onSelected(resultColor);
        }

    }

    /**
     * Same derivation as dispatchColor, but it also logs the mode. Here modes 1 and 2 lighten red
     * and green, and modes 3 and 4 lighten red and blue.
     */
    public final void dispatchColorWithLog() {
        int red = this.red;
        int green = this.green;
        int blue = this.blue;

        float locX = locationView.getX() + locationView.getWidth() / 2f;
        float ratioX = locX / paletteCard.getWidth();
        float v1 = 1 - ratioX;

        float locY = locationView.getY() + locationView.getHeight() / 2f;
        float ratioY = locY / paletteCard.getHeight();
        Log.d("ColorPickerView", "index is " + mode);
        switch (mode) {
            case 1:
            case 2:
                red = (int) (this.red + (255 - red) * v1);
                green = (int) (this.green + (255 - green) * v1);
                break;
            case 3:
            case 4:
                red = (int) (this.red + (255 - red) * v1);
                blue = (int) (this.blue + (255 - blue) * v1);
                break;
            case 0:
            case 5:
            case 6:
                green = (int) (this.green + (255 - green) * v1);
                blue = (int) (this.blue + (255 - blue) * v1);
                break;
        }

        int resultColor = Color.argb(255, (int) (red - red * ratioY),
                (int) (green - green * ratioY),
                (int) (blue - blue * ratioY));

        selectedColor = resultColor;
        if (colorChangeListener != null) {
            colorChangeListener.onSelected(resultColor);
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every event, the first down included, so a parent never takes over a drag that
        // started inside this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting to the palette card's queue runs the task after the current layout pass, and the
        // task is given the new height.
        paletteCard.post(new DispatchTask(this, h, 2));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (locationInitialized) {
            return;
        }
        // location init here
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) locationView.getLayoutParams();
        // Starts the marker at the right edge of the palette, which gives v1 = 0, the unlightened
        // hue. This runs only until the palette has been laid out, so later focus changes keep
        // the marker position.
        params.leftMargin = paletteCard.getWidth() - locationView.getWidth();
        locationInitialized = paletteCard.getWidth() > 0;
        locationView.setLayoutParams(params);
        // The colour bar is likewise moved to the right end of its track, and it is placed again
        // on each call until locationInitialized becomes true.
        colorBarParams.leftMargin = colorProgressView.getWidth() - colorBarView.getWidth();
        colorBarView.setLayoutParams(colorBarParams);
    }

    public void setOnColorChangeListener(SelectionListener listener) {
        this.colorChangeListener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Makes color the current one and the base hue that the palette lightens and darkens. */
    public void setSelectedColor(int color) {
        // Neither notifies colorChangeListener nor moves the marker. The next dispatch derives a
        // fresh colour from these channels and the marker position, and that colour replaces this
        // one.
        this.selectedColor = color;
        this.red = Color.red(color);
        this.green = Color.green(color);
        this.blue = Color.blue(color);
    }


}
