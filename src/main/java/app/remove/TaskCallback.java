/*
 * Holds the remove fragment for a limit dialog's dismiss callback, with no methods of its own.
 */
package app.remove;

public final class TaskCallback implements RemoveLimitDialog.DismissCallback {
  public final RemoveFragment fragment;

  public TaskCallback(RemoveFragment fragment) {
    this.fragment = fragment;
  }
}
