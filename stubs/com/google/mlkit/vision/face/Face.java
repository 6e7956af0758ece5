// Stand-in for com.google.mlkit.vision.face.Face of ML Kit (com.google.mlkit:face-detection),
// which the Maven registry here does not serve: a found face's bounds.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public final class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
