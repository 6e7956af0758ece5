// Stand-in for the Smaato SDK's com.smaato.sdk.core.di.DiConstructor (the SDK is not served): the handle that
// ClassFactory.get receives. The program's files only pass it on, so it has no members here.
package com.smaato.sdk.core.di;

public final class DiConstructor {
}
