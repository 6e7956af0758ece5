// Stand-in for the aspect-ratio library's aspectratio.AspectRatioRecyclerView (not served): the
// list of crop ratios that the Croppy fragment_image_crop binding holds.
package com.elvalia.aspectratiorecyclerviewlib.aspectratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AspectRatioRecyclerView extends RecyclerView {
    public AspectRatioRecyclerView(Context context) {
        super(context);
    }

    public AspectRatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
