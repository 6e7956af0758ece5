/*
 * A consent-flow callback that, when the flow completes, only writes a debug line to
 * AdDirectorUtils' logger; kind serves only to tag that line.
 */
package director;

import com.velvotra.director.AdDirectorUtils;

import consent.UmpCallback;

/**
 * The consent flow's callback for a screen that asks for consent once it shows (kind 10: the home
 * screen); when the flow ends the ads may be requested under the consent given.
 */
public final class DirectorCallback implements UmpCallback {
    public final int kind;

    public DirectorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        AdDirectorUtils.logger.debug("==> consent flow complete, kind " + kind);
    }
}
