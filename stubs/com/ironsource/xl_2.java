// Stand-in for the ironSource SDK's internal ad-loading task com.ironsource.xl_2 (the SDK is not
// served); the stand-in loaders never create one.
package com.ironsource;

public final class xl_2 {
}
