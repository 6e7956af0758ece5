// Stand-in for the Verve/PubNative SDK's net.pubnative.lite.sdk.vpaid.helpers.FileLoader (the SDK
// is not served); no ad files are ever downloaded.
package net.pubnative.lite.sdk.vpaid.helpers;

public final class FileLoader {

    public static void a(FileLoader loader) {
    }

    public static void b(FileLoader loader) {
    }

    public static void c(FileLoader loader) {
    }
}
