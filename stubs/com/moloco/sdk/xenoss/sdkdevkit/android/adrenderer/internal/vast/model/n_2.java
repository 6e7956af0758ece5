// Stand-in for the Moloco SDK's VAST model class under its shrunk name (not served): the one field that
// app.ui.segment.SortingComparator kind 3 sorts by.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public class n_2 {
    public Integer h;
}
