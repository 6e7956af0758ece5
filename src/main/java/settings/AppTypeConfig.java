/*
 * Holds an app type and three boolean flags as final fields, copied from a Builder whose public
 * fields the caller sets before passing it to the constructor.
 */
package settings;

import com.welvelix.photoeditor.common.apptype.AppType;

public final class AppTypeConfig {

    /**
     * Flags left unset in the builder come through as false, and the type as null.
     */
    public AppTypeConfig(Builder builder) {
        this.appType = builder.appType;
        this.flagOne = builder.flagOne;
        this.flagTwo = builder.flagTwo;
        this.flagThree = builder.flagThree;
    }

    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final AppType appType;

    public static final class Builder {
        public boolean flagOne;
        public boolean flagTwo;
        public boolean flagThree;
        public AppType appType;
    }
}
