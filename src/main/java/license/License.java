/*
 * Base value type for a user's license. Subclasses supply the kind, while the source and status
 * are public, mutable fields.
 */
package license;

import com.welvelix.license.business.model.LicenseSourceType;
import com.welvelix.license.business.model.LicenseStatus;
import com.welvelix.license.business.model.LicenseType;

/**
 * A license of the user (free, trial, subscription or lifetime): where it came from and whether
 * it was checked. Two licenses are equal when their kind, source and status match.
 */
public abstract class License {
    public LicenseSourceType sourceType;
    public LicenseStatus status;

    public abstract LicenseType getLicenseType();

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof License)) {
            return false;
        }
        License l = (License) o;
        return l.getLicenseType() == getLicenseType() && l.sourceType == sourceType && l.status == status;
    }

    @Override
    public int hashCode() {
        // Status is left out of the hash. Equal licenses still hash alike, and licenses that
        // differ only in status share a hash.
        return getLicenseType().hashCode() * 31 + (sourceType == null ? 0 : sourceType.hashCode());
    }
}
