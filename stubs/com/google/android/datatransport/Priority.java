// Stand-in for Google's com.google.android.datatransport.Priority (datatransport is not on the build).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
