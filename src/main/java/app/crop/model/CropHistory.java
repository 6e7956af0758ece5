/*
 * List of crop areas reachable through one shared static instance field.
 */
package app.crop.model;

import java.util.List;

public final class CropHistory {
    public static CropHistory instance;
    public List<CropArea> areas;
}
