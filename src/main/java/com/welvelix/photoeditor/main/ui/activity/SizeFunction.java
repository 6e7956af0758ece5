/*
 * Maps values to ints for stream code. Kind 0 returns the width of a FilterEditState's bitmap, and
 * any other kind unboxes an Integer as it is.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import java.util.function.ToIntFunction;

import app.filter.FilterEditState;

public final class SizeFunction implements ToIntFunction {

   public final int kind;


    public SizeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object object) {
        switch (this.kind) {
            case 0: {
                FilterEditState filterData = (FilterEditState) object;
                // A state with a null bitmap throws NullPointerException here.
                Bitmap originalBitmap = filterData.bitmap;
                return originalBitmap.getWidth();
            }
            default:
                return ((Integer) object).intValue();
        }
    }

}
