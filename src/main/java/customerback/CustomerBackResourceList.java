/*
 * Pairs an offer list with the id of a preferred offer. Both are stored as given, so the list is
 * shared with the caller.
 */
package customerback;

import java.util.List;

/** The customer-back offers and the id of the one to show first (may be null or empty). */
public final class CustomerBackResourceList {
    public final String highPriorityId;
    public final List<CustomerBackResource> items;

    public CustomerBackResourceList(String highPriorityId, List<CustomerBackResource> items) {
        this.highPriorityId = highPriorityId;
        this.items = items;
    }
}
