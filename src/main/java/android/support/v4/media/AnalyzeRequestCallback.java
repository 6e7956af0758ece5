/*
 * An abstract callback whose subclasses must implement both outcomes of an analyze request. kind
 * is stored unchanged at construction and is final, so subclasses can read it and branch on it.
 */
package android.support.v4.media;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import analyze.AnalyzeResult;

/**
 * The program's own callback of an image-analyze request, which the shrinker moved into this
 * package: q gets the finished result, p the failure. kind tells the subclasses apart.
 */
public abstract class AnalyzeRequestCallback {
    public final int kind;

    public AnalyzeRequestCallback(int kind) {
        this.kind = kind;
    }

    public abstract void q(AnalyzeResult result);

    public abstract void p(OkHttpException failure);
}
