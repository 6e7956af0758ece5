/*
 * Has no instances or members; only its Class object is used as a lock.
 */
package layouts;

/**
 * The class whose monitor LayoutFactory holds while it reads the layout store and builds a list,
 * so that concurrent builders see one consistent pass.
 */
public final class LayoutLock {
    private LayoutLock() {
    }
}
