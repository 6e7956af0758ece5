// Stand-in for Firebase's RolloutsState under its shrunk name ze.e_2 (firebase-config is not served): the rollouts
// assigned to this install, as Remote Config publishes them to its subscribers.
package ze;

import java.util.Collections;
import java.util.Set;

public final class e_2 {
    public final Set<Object> rolloutAssignments;

    public e_2(Set<Object> rolloutAssignments) {
        this.rolloutAssignments = Collections.unmodifiableSet(rolloutAssignments);
    }
}
