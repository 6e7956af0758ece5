/*
 * Plain mutable holder of a label and three integer fields.
 */
package app.meta;

public final class FileMeta {
    public String label;
    public int count;
    public int index;
    public int flags;
}
