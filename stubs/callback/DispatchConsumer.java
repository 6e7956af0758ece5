// Stand-in for a Smaato SDK lambda that the shrinker moved into this package (the SDK is not
// served): kind 8 shows the interstitial's close button. No interstitial is ever shown (no fill).
package callback;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

public final class DispatchConsumer implements Consumer<View> {
    public final int kind;

    public DispatchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
