/*
 * A static, mutable slot for the image loader; it stays null until something assigns it.
 */
package config;

import app.photo.GlideImageLoader;

/**
 * Settings the editors are opened with; the image loader is set before an editor starts.
 */
public final class EditConfig {
    public static GlideImageLoader imageLoader;

    private EditConfig() {
    }
}
