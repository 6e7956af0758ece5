// Stand-in for a Facebook SDK feature switch (not in the build) under the name that the program's merged dispatcher uses.
package featureflags;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureFlag {
    public static final FeatureFlag INSTANCE = new FeatureFlag();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
}
