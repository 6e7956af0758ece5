/*
 * Holds the settings of one gradient background, read by Gson with snake_case keys through
 * SerializedName, and turns them into an AngleGradientDrawable. toDrawable parses every hex string
 * in colorList into an int color. It uses explicit stop positions when there are any and otherwise
 * a center point. It then sets both an Orientation derived from the angle and the raw angle
 * itself. @Keep stops code shrinking from renaming or removing the fields that Gson fills by
 * reflection.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ads.helper.HexColorParser;

@Keep
public class GradientBackground implements Serializable {
    private String id;
    @SerializedName("is_local")
    private boolean isLocal;
    @SerializedName("is_pro")
    private boolean isPro;
    private String name;
    @SerializedName("thumb_url")
    private String thumbUrl;
    private String type;
    private String impl;
    private int priority;
    private int angle;
    @SerializedName("color_list")
    private List<String> colorList;
    /**
     * Used as the gradient center only when positions is null or empty.
     */
    private float centerX;
    private float centerY;
    /**
     * Explicit color stop offsets, passed unchanged to setColorPositions; a non-empty array takes
     * priority over centerX and centerY.
     */
    private float[] positions;

    /**
     * No-argument constructor so deserialization can create an empty instance and then fill its
     * fields.
     */
    public GradientBackground() {
    }

    /**
     * Maps the exact multiples of 45 from 0 to 315 to the eight directions; for example, 90 gives
     * LEFT_RIGHT and 225 gives TR_BL. Any other value, including 360 or a negative number, gives
     * NONE.
     */
    public static AngleGradientDrawable.Orientation angleToOrientation(int angle) {
        AngleGradientDrawable.Orientation orientation;
        switch (angle) {
            case 0:
                orientation = AngleGradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 45:
                orientation = AngleGradientDrawable.Orientation.BL_TR;
                break;
            case 90:
                orientation = AngleGradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 135:
                orientation = AngleGradientDrawable.Orientation.TL_BR;
                break;
            case 180:
                orientation = AngleGradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 225:
                orientation = AngleGradientDrawable.Orientation.TR_BL;
                break;
            case 270:
                orientation = AngleGradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 315:
                orientation = AngleGradientDrawable.Orientation.BR_TL;
                break;
            default:
                orientation = AngleGradientDrawable.Orientation.NONE;
                break;
        }
        return orientation;
    }

    public static AngleGradientDrawable toDrawable(GradientBackground backgroundInfo) {
        AngleGradientDrawable gradientDrawable = new AngleGradientDrawable();
        // Each color string goes through HexColorParser, and the result is cast to Integer;
        // colorList must be non-null for the stream to start.
        gradientDrawable.setColors(backgroundInfo.getColorList().stream()
                .map(new HexColorParser(6))
                .mapToInt(color -> (Integer) color)
                .toArray());
        // Stops take priority over the center: for example, positions {0, 0.5, 1} are used and
        // centerX and centerY are ignored.
        if (backgroundInfo.getPositions() != null && backgroundInfo.getPositions().length > 0) {
            gradientDrawable.setColorPositions(backgroundInfo.getPositions());
        } else {
            gradientDrawable.setCenterPosition(backgroundInfo.getCenterX(), backgroundInfo.getCenterY());
        }

        AngleGradientDrawable.Orientation orientation = angleToOrientation(backgroundInfo.getAngle());
        // Both the orientation and the numeric angle are set, so an angle that maps to NONE still
        // reaches the drawable as a number.
        gradientDrawable.setOrientationNew(orientation);
        gradientDrawable.setAngle(backgroundInfo.getAngle());
        return gradientDrawable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImpl() {
        return impl;
    }

    public void setImpl(String impl) {
        this.impl = impl;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] positions) {
        this.positions = positions;
    }
}
