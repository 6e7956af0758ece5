/*
 * Mutable float x and y pair with public fields, shared by reference wherever it is stored.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

@Keep
public class DraftPoint {
    public float x;
    public float y;

    public DraftPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
