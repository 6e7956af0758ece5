/*
 * Builds a ConfigKey whose postfix holds, in order, district_country, district, then country, each
 * added only when its parts are non-empty; with both empty, the postfix from ConfigKey stays as it
 * was. For example "d1" and "US" give d1_US, d1, US.
 */
package app.config2;

import android.text.TextUtils;

import java.util.ArrayList;

public final class KeyCandidates extends ConfigKey {
    public KeyCandidates(String key, String districtId, String[] candidates, String country) {
        super(key, candidates);
        // combined suffix first, then each part on its own
        ArrayList<String> postfix = new ArrayList<>();
        if (!TextUtils.isEmpty(districtId) && !TextUtils.isEmpty(country)) {
            postfix.add(districtId + '_' + country);
        }
        if (!TextUtils.isEmpty(districtId)) {
            postfix.add(districtId);
        }
        if (!TextUtils.isEmpty(country)) {
            postfix.add(country);
        }
        if (postfix.size() > 0) {
            super.postfix = postfix.toArray(new String[0]);
        }
    }
}
