/*
 * Lifetime pro license, equal only to another lifetime license that also passes the base check.
 */
package license;

import com.welvelix.license.business.model.LicenseType;

public final class LifetimeLicense extends License {
    @Override
    public LicenseType getLicenseType() {
        return LicenseType.ProLifetime;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof LifetimeLicense;
    }
}
