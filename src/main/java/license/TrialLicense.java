/*
 * Timed trial license, equal only to another trial license that also passes the timed checks.
 */
package license;

import com.welvelix.license.business.model.LicenseType;

public final class TrialLicense extends TimedLicense {
    @Override
    public LicenseType getLicenseType() {
        return LicenseType.Trial;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof TrialLicense;
    }
}
