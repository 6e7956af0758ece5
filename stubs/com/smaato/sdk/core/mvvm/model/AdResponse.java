// Stand-in for the Smaato SDK's com.smaato.sdk.core.mvvm.model.AdResponse (not served): no ad is ever loaded (no fill).
package com.smaato.sdk.core.mvvm.model;

public final class AdResponse {
}
