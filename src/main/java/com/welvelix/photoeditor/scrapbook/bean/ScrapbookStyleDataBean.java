/*
 * Mutable record for one placed element of a scrapbook style: width and height, rotation degree,
 * scale, translation and skew as floats, plus integer row and column ids. Nothing here validates
 * or derives a value, so every field stays zero until its setter runs.
 */
package com.welvelix.photoeditor.scrapbook.bean;

import androidx.annotation.Keep;

@Keep
public class ScrapbookStyleDataBean {
    private float width;
    private float height;
    private float degree;
    private float scale;
    private float translate_x;
    private float translate_y;
    private float skew_y;
    private float skew_x;
    /**
     * Grid position as ints, unlike the float geometry fields above; no range is enforced for
     * either id.
     */
    private int row_id;
    private int column_id;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Accessors use camelCase names over snake_case fields, so getTranslateX reads translate_x and
     * setSkewY writes skew_y.
     */
    public float getTranslateX() {
        return translate_x;
    }

    public void setTranslateX(float translate_x) {
        this.translate_x = translate_x;
    }

    public float getTranslateY() {
        return translate_y;
    }

    public void setTranslateY(float translate_y) {
        this.translate_y = translate_y;
    }

    public float getSkewY() {
        return skew_y;
    }

    public void setSkewY(float skew_y) {
        this.skew_y = skew_y;
    }

    public float getSkewX() {
        return skew_x;
    }

    public void setSkewX(float skew_x) {
        this.skew_x = skew_x;
    }

    public int getRowId() {
        return row_id;
    }

    public void setRowId(int row_id) {
        this.row_id = row_id;
    }

    public int getColumnId() {
        return column_id;
    }

    public void setColumnId(int column_id) {
        this.column_id = column_id;
    }
}
