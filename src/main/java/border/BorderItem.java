/*
 * A change-background border preset with a name, a list icon and its styles.
 */
package border;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data.ChangeBgBorderType;

/**
 * One border preset of the change-background screen: its name, the icon in the border list, and
 * its line style, band style or both (type LINE, BG or ALL).
 */
public final class BorderItem {
    public String name;
    public int iconResId;
    public ChangeBgBorderType type;
    public LineBorderStyle lineStyle;
    public BgBorderStyle bgStyle;

    public BorderItem() {
    }

    /**
     * Sets type to LINE to match the single style given; the other style stays null.
     */
    public BorderItem(String name, int iconResId, LineBorderStyle lineStyle) {
        this.name = name;
        this.iconResId = iconResId;
        this.lineStyle = lineStyle;
        this.type = ChangeBgBorderType.LINE;
    }

    /**
     * Sets type to BG; the no-arg constructor leaves type null, so an ALL preset needs type and
     * both styles set by the caller.
     */
    public BorderItem(String name, int iconResId, BgBorderStyle bgStyle) {
        this.name = name;
        this.iconResId = iconResId;
        this.bgStyle = bgStyle;
        this.type = ChangeBgBorderType.BG;
    }
}
