// Stand-in for the Smaato SDK's VAST parse error (the SDK is not served).
package com.smaato.sdk.video.vast.parser;

public final class ParseError {
}
