// Stand-in for the aspect-ratio library's aspectratio.AspectRatioViewState (not served): one ratio
// row of item_aspect_ratio - its name and whether it is the chosen one.
package com.elvalia.aspectratiorecyclerviewlib.aspectratio;

public class AspectRatioViewState {
    private final String name;
    private final boolean selected;

    public AspectRatioViewState(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
