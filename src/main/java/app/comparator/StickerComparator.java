/*
 * Both names lose their last extension and are parsed as longs. If either is not a number, the
 * stripped names are compared as strings, so "2.png" comes before "10.png", while "a.png" against
 * "10.png" compares "a" with "10".
 */
package app.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the image files of a downloaded pattern brush (kind 4, PreviewLoadTask) by name, so the
 * brush draws its images in their numbered order: names that are numbers ("2.png", "10.png")
 * compare by value, others alphabetically.
 */
public final class StickerComparator implements Comparator<File> {
    public final int kind;

    public StickerComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        String nameA = stripExtension(a.getName());
        String nameB = stripExtension(b.getName());
        try {
            return Long.compare(Long.parseLong(nameA), Long.parseLong(nameB));
        } catch (NumberFormatException e) {
            return nameA.compareTo(nameB);
        }
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name whose only dot comes first, such as ".png", whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
