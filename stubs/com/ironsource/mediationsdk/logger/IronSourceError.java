// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.logger.IronSourceError (not served): the error of a failed load.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
}
