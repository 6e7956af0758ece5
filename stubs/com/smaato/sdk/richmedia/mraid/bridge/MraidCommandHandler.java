// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler (not served): handles one
// MRAID command from the ad's JavaScript with its parameters.
package com.smaato.sdk.richmedia.mraid.bridge;

import java.util.Map;

public interface MraidCommandHandler {
    void handle(Map params, boolean userClicked);
}
