// Stand-in for a Facebook SDK feature monitor (not in the build) under the name that the program's merged dispatcher uses.
package featuremonitor;

public final class FeatureMonitor {
    public static final FeatureMonitor INSTANCE = new FeatureMonitor();
}
