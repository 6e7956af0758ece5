/*
 * Implements ParseLocalLayoutDataTask's local-layout listener and only stores, in a final field,
 * the LayoutListener given to its constructor.
 */
package floatimage;

import app.layout.task.ParseLocalLayoutDataTask;

public final class LayoutItemCallback implements ParseLocalLayoutDataTask.LocalLayoutListener {


    public LayoutItemCallback(LayoutListener controller) {
        this.controller = controller;
    }

    public final LayoutListener controller;
}
