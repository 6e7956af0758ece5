// Stand-in for the Smaato SDK's com.smaato.sdk.core.lifecycle.Lifecycle (not served): a lifecycle that observers watch.
package com.smaato.sdk.core.lifecycle;

public interface Lifecycle {

    interface Observer {
    }
}
