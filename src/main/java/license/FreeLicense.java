/*
 * Free license kind, with a flag for whether ads are on.
 */
package license;

import com.welvelix.license.business.model.LicenseType;

public final class FreeLicense extends License {
    public boolean adsEnabled;

    @Override
    public LicenseType getLicenseType() {
        return LicenseType.Free;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // Beyond the base check, this is equal only to another free license with the same ads
        // flag.
        return o instanceof FreeLicense && ((FreeLicense) o).adsEnabled == adsEnabled;
    }
}
