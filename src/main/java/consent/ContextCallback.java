package consent;

import android.app.Activity;

/** The screen the consent code asks its questions on (UmpConsent.handleUmp/requestUmp take its activity). */
public interface ContextCallback {
    Activity getActivity();
}
