// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory (not served):
// only the MRAID ad states.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidStateMachineFactory {

    public enum State {
        LOADING,
        DEFAULT,
        RESIZED,
        EXPANDED,
        HIDDEN
    }
}
