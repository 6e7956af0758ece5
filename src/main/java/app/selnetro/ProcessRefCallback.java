/*
 * Holds the remove fragment for a process-helper callback and adds no methods of its own.
 */
package app.selnetro;

import app.process.ProcessHelper;
import app.remove.RemoveFragment;

public final class ProcessRefCallback implements ProcessHelper.Callback {
    public final RemoveFragment fragment;

    public ProcessRefCallback(RemoveFragment fragment) {
        this.fragment = fragment;
    }
}
