/*
 * Carries one final field, so subscribers know which product the closed dialog was offering.
 */
package events;

import com.welvelix.license.business.model.ThinkSku;

/**
 * Posted when the user closes the unlock-for-save dialog without buying, with the product it
 * offered.
 */
public final class ProLicenseClosedEvent {
    public final ThinkSku product;

    public ProLicenseClosedEvent(ThinkSku product) {
        this.product = product;
    }
}
