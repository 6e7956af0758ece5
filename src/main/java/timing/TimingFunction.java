/*
 * Names a timing function; every instance is named "identity", which toString returns. PRESETS
 * lists four other names.
 */
package timing;

public class TimingFunction {
    public static final String[] PRESETS = {"standard", "accelerate", "decelerate", "linear"};

    public final String name;

    public TimingFunction() {
        this.name = "identity";
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
