// Stand-in for the Smaato SDK's dependency registry (the SDK is not served).
package com.smaato.sdk.core.di;

public final class DiRegistry {
}
