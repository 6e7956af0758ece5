// Stand-in for the Smaato SDK's com.smaato.sdk.core.di.DiRegistry (not served): the SDK's dependency registry.
package com.smaato.sdk.core.di;

public final class DiRegistry {
}
