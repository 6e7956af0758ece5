package app.license;

import androidx.fragment.app.Fragment;

/**
 * The about page's fragment; its privacy-policy link opens PrivacyPolicyActivity through
 * db.ClickDispatcher kind 3.
 */
public class AboutFragment extends Fragment {
}
