/*
 * One enhance model choice. A variant equal to "default", in any letter case, is the non-custom
 * entry and starts selected; every other variant is custom and starts unselected.
 */
package app.enhance;

import com.welvelix.photoeditor.ai.enhance.data.EnhanceModelType;

public final class EnhanceModel {
    public boolean selected;
    public final String name;
    public final String variant;
    public final EnhanceModelType modelType;
    public final boolean custom;

    public EnhanceModel(String name, String variant, EnhanceModelType modelType) {
        this.name = name;
        this.variant = variant;
        this.modelType = modelType;

        if (variant.equalsIgnoreCase("default")) {
            custom = false;
            selected = true;
        } else {
            custom = true;
            selected = false;
        }
    }
}
