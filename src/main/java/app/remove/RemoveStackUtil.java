package app.remove;

import android.util.Log;

import java.util.Stack;

import app.remove.mask.MaskRegion;

/**
 * Process-wide undo and redo stacks of removal mask regions.
 */
public final class RemoveStackUtil {
    public static volatile RemoveStackUtil instance;

    public RemoveStackUtil() {
        removeStack = new Stack<>();
        redoStack = new Stack<>();
    }

    /**
     * Double-checked locking with a volatile field ensures a single shared instance.
     */
    public static RemoveStackUtil getInstance() {

        if (instance == null) {
            synchronized (RemoveStackUtil.class) {
                if (instance == null) {
                    instance = new RemoveStackUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Only push and peek lock on this object; direct access to the stacks does not.
     */
    public final Stack<MaskRegion> removeStack;

    public final Stack<MaskRegion> redoStack;

    /**
     * Pushes a MaskRegion onto the remove stack and logs its id.
     * @param item The MaskRegion to push onto the stack.
     */
    public synchronized void push(MaskRegion item) {
        // A null item is pushed, then the log line throws NullPointerException.
        removeStack.push(item);
        Log.d("RemoveStackUtil", "item id = " + item.key);
    }

    /**
     * Peeks at the top item of the remove stack without removing it.
     * @return The top MaskRegion item, or null if the stack is empty.
     */
    public synchronized MaskRegion peek() {
        if (removeStack.isEmpty()) {
            return null;
        }
        // Returns the top without removing it, so repeated calls give the same region.
        return removeStack.peek();
    }
}
