// Stand-in for the Smaato SDK's com.smaato.sdk.core.di.ClassFactory (the SDK is not served): a factory that the
// SDK's dependency registry asks for an instance, handing it the constructor to resolve what the instance needs.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
