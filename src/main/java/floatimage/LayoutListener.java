/*
 * Implements LocalLayoutLoadTask's callback and only keeps the LocalLayoutStore that created it in
 * a final field.
 */
package floatimage;

import app.layout.task.LocalLayoutLoadTask;

public final class LayoutListener implements LocalLayoutLoadTask.LocalLayoutCallback {
    public LayoutListener(LocalLayoutStore controller) {
        this.controller = controller;
    }

    public final LocalLayoutStore controller;
}
