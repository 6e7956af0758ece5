/*
 * Mutable holder with public fields; the three state flags start false and isValid starts true.
 */
package com.welvelix.photoeditor.ai;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One object found by a detect request: its label, confidence, mask (cached as a PNG) and box,
 * and the state the remove screen keeps for it.
 */
public class ResultDetectInfo {

    public String id;
    public String label;
    public float confidence;
    public String maskPath;
    public String imagePath;
    /**
     * Read by getRectf as left, top, right, bottom.
     */
    public float[] box;
    public Bitmap thumbBitmap;
    public Bitmap cropBitmap;
    public boolean isSelected;
    public boolean isUsed;
    public boolean isRemoved;
    /**
     * Whether maskPath still holds the mask at the detect size; the remove screen clears it once
     * it has saved the mask scaled to its view.
     */
    public boolean isValid = true;

    /**
     * The box as a rect; empty when the response had no box.
     */
    public RectF getRectf() {
        // A null or short array gives a zero rect, and extra entries are ignored; for example,
        // {10, 20, 110, 220} gives a 100 by 200 rect.
        return box == null || box.length < 4 ? new RectF() : new RectF(box[0], box[1], box[2], box[3]);
    }
}
