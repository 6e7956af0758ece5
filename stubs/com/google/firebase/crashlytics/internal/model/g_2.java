// Stand-in for Firebase Crashlytics' report file under its shrunk name com.google.firebase.crashlytics.internal.model.g_2
// (not served): a file of a crash report, its name and bytes.
package com.google.firebase.crashlytics.internal.model;

public final class g_2 {
    public final String filename;
    public final byte[] contents;

    public g_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
