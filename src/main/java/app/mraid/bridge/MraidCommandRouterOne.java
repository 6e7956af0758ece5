/*
 * Adapts the command-handler interface to two static targets, chosen by the int given at
 * construction. When handle runs, the stored target, the parameter map and the user-click flag go
 * to one static method. 0 casts the target to MraidJsMethods and calls a; any other value casts it
 * to MraidJsProperties and calls b.
 */
package app.mraid.bridge;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

public final class MraidCommandRouterOne implements MraidCommandHandler {
    /**
     * Selects the branch in handle; only 0 picks the methods target.
     */
    public final int switching_field;
    public final Object target;

    public MraidCommandRouterOne(Object target, int switchingField) {
        this.switching_field = switchingField;
        this.target = target;
    }

    @Override // com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler
    public final void handle(Map map, boolean userClicked) {
        int index = this.switching_field;
        Object target = this.target;
        switch (index) {
            case 0:
                MraidJsMethods.a((MraidJsMethods) target, map, userClicked);
                return;
            default:
                // Every non-zero index, negatives included, lands here, so the target must then be
                // a MraidJsProperties or the cast throws ClassCastException.
                MraidJsProperties.b((MraidJsProperties) target, map, userClicked);
                return;
        }
    }
}
