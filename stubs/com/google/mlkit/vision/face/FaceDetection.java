// Stand-in for com.google.mlkit.vision.face.FaceDetection of ML Kit (com.google.mlkit:face-detection),
// which the Maven registry here does not serve.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
