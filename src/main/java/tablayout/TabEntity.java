/*
 * An immutable value handed to the tab layout, which reads the title and icons back through the
 * three getters.
 */
package tablayout;

import com.welvelix.lib_flycotablayout.listener.CustomTabEntity;

/**
 * One store tab: its title and its selected and unselected icons.
 */
public final class TabEntity implements CustomTabEntity {
    public final String title;
    /**
     * The icon ints are stored and returned as given; no lookup happens here.
     */
    public final int selectedIcon;
    public final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
