/*
 * Sizes a VAST icon and loads it into its element view. The icon's width and height are
 * normalized, clamped to between 12 and 50 dp and turned into pixels. The converter then produces
 * a URI for those pixel dimensions. A usable URI is loaded and the view is sized to the same
 * pixels; otherwise the error consumer receives a loading exception and the view is left
 * untouched.
 */
package app.vast.icon;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class IconPresentationManager implements VastElementPresentationManager {
    @NonNull
    public final VastScenarioResourceDataConverter converter;
    @NonNull
    public final VastIconScenario icon;

    /**
     * The logger is checked for null but not kept.
     */
    public IconPresentationManager(@NonNull Logger logger, @NonNull VastIconScenario icon, @NonNull VastScenarioResourceDataConverter converter) {
        Objects.requireNonNull(logger);
        this.icon = Objects.requireNonNull(icon);
        this.converter = Objects.requireNonNull(converter);
    }

    @Override // com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager
    public final void prepare(@NonNull VastElementView elementView, @NonNull Consumer<VastElementException> onError) {
        // The density comes from the system resources rather than an app context.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Each side is clamped to 12 to 50 dp: a normalized width of 80 becomes 50 and 5 becomes
        // 12. At density 2.0, a 50 dp icon is requested and sized as 100 px.
        float width = Math.max(Math.min(UIUtils.getNormalizedSize(this.icon.width), 50.0f), 12.0f);
        float height = Math.max(Math.min(UIUtils.getNormalizedSize(this.icon.height), 50.0f), 12.0f);
        String iconUri = this.converter.getUriFromResources(this.icon.resourceData, UIUtils.dpToPx(width, density), UIUtils.dpToPx(height, density));
        // Only an empty or null result reports an error; any non-empty URI is loaded into the view
        // at the clamped size without further checks.
        if (TextUtils.isEmpty(iconUri)) {
            onError.accept(new VastElementLoadingException(String.format("Error while preparing Icon. Unable to convert Icon resource: %s", iconUri)));
            return;
        }
        elementView.load(iconUri);
        elementView.setSize(UIUtils.dpToPx(width, density), UIUtils.dpToPx(height, density));
    }
}
