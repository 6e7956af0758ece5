/*
 * An empty Fragment subclass whose only member is the constant DEFAULT_INDEX, zero.
 */
package app.license;

import androidx.fragment.app.Fragment;

/**
 * A page of the pro upgrade screen (ProLicenseUpgradeActivity); its close button
 * (CodedClickListener kind 3) finishes the host screen.
 */
public class LicenseManager extends Fragment {
    public static final int DEFAULT_INDEX = 0;
}
