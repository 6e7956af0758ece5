package com.welvelix.photoeditor.ai;

import android.graphics.Bitmap;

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
    public float[] box;
    public Bitmap thumbBitmap;
    public Bitmap cropBitmap;
    public boolean isSelected;
    public boolean isUsed;
    public boolean isRemoved;
}
