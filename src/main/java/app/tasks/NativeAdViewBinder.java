/*
 * Holds two layout resource ids: one is wrapped in an AdPlacement together with fixed view ids
 * from the library's R class, and the other is inflated into a given container.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.AdPlacement;

import com.elvalia.croppylib.R;

public final class NativeAdViewBinder {
    public final int layoutId;
    public final int inflateLayoutId;

    public NativeAdViewBinder(int layoutId, int inflateLayoutId) {
        this.layoutId = layoutId;
        this.inflateLayoutId = inflateLayoutId;

    }

   

    public final AdPlacement buildViewBinder() {
        int i = this.layoutId;
        return new AdPlacement(i, R.id.v_mediaViewContainer, R.id.iv_icon, R.id.tv_title, R.id.tv_body, R.id.v_options, R.id.btn_cta);
    }

    public final void inflateInto(Context context, ViewGroup viewGroup) {
        int i = this.inflateLayoutId;
        // An id of 0 means there is no layout to inflate, so the container is left as it was.
        if (i == 0) {
            return;
        }
        View inflate = View.inflate(context, i, null);
        if (inflate != null) {
            // Existing children are removed first so the container holds only the new view, sized
            // to full width and content height.
            viewGroup.removeAllViews();
            viewGroup.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
