/*
 * Maps each RequestFeatureType constant, by its ordinal, to a fixed case number from 1 to 12, so a
 * switch can branch on a stable int rather than on the ordinal itself. The static initializer
 * fills the table once, when the class is first used.
 */
package ai.featuremap;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

// Case index for each feature type, used by switches over RequestFeatureType.
public final class FeatureTypeSwitchMap {
    /**
     * The array is sized to the current number of constants, and any slot not assigned below keeps
     * the default 0, outside the 1 to 12 range used here. For example, REMOVE sits at some ordinal
     * k, and slot k receives 2.
     */
    public static final int[] $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType = new int[RequestFeatureType.values().length];

    static {
        // Each assignment has its own try. A constant missing from the enum at run time then
        // raises NoSuchFieldError for that entry only: its slot stays 0, and the remaining entries
        // are still filled instead of class initialization failing.
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.ENHANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.DETECT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.AI_FILTER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.HAIR_STYLE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.HAIR_COLOR.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.OPEN_EYES.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.AI_AGING.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.AI_SKY.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.LIPSTICK.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.SWAP_FACE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welvelix$photoeditor$ai$request$RequestFeatureType[RequestFeatureType.CUTOUT.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
