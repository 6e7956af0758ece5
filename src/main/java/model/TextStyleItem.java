/*
 * Holds one row's label, fixed at creation, and two flags that start false.
 */
package model;

/**
 * One row of a text chooser: its label, whether it is chosen, and whether it shows the pro badge.
 */
public class TextStyleItem {

    public final String text;
    public boolean isSelected;
    public boolean showVipIcon;

    public TextStyleItem(String text) {
        this.text = text;
    }
}
