/*
 * Prepares a VAST companion ad for display. It turns the companion's declared size into pixels,
 * falls back to the screen size when that is missing, and shrinks the result to fit the screen
 * while keeping its aspect ratio. It then asks the converter for a URI built for that exact size.
 * If a URI is produced, it loads the URI into the view and sizes the view to match. Otherwise it
 * reports a VastElementLoadingException to the error consumer and leaves the view untouched.
 */
package app.vast;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Size;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class CompanionPresentationManager implements VastElementPresentationManager {

    @NonNull
    public final VastCompanionScenario companion;
    @NonNull
    public final VastScenarioResourceDataConverter converter;

    public CompanionPresentationManager(@NonNull Logger logger,
                                        @NonNull VastCompanionScenario companion,
                                        @NonNull VastScenarioResourceDataConverter converter) {
        Objects.requireNonNull(logger);
        this.companion = Objects.requireNonNull(companion);
        this.converter = Objects.requireNonNull(converter);
    }

    @Override
    public final void prepare(@NonNull VastElementView companionView, @NonNull Consumer<VastElementException> onPreparingError) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        final float screenDensity = displayMetrics.density;

        // Declared sizes are normalized, then converted from dp to pixels using the system display
        // density.
        float companionWidth = UIUtils.dpToPx(UIUtils.getNormalizedSize(companion.width), screenDensity);
        float companionHeight = UIUtils.dpToPx(UIUtils.getNormalizedSize(companion.height), screenDensity);

        // A size of zero or less is replaced by the full screen dimension.
        companionWidth = companionWidth <= 0 ? screenWidth : companionWidth;
        companionHeight = companionHeight <= 0 ? screenHeight : companionHeight;

        // Example: screen 1080x1920 and companion 1440x960 px give height 960 / 1440 * 1080 = 720
        // and width 1080.
        if (companionWidth > screenWidth) {
            companionHeight = companionHeight / companionWidth * screenWidth;
            companionWidth = screenWidth;
        }

        // This runs after the width check, so a result that is still too tall is shrunk again.
        // Each step only scales down, so both bounds hold after the two checks.
        if (companionHeight > screenHeight) {
            companionWidth = companionWidth / companionHeight * screenHeight;
            companionHeight = screenHeight;
        }

        // The casts truncate, e.g. 720.6 becomes 720.
        final Size companionSize = new Size((int) companionWidth, (int) companionHeight);
        final VastScenarioResourceData htmlResource = companion.resourceData;
        final String uri = converter.getUriFromResources(
                htmlResource,
                companionSize.width,
                companionSize.height
        );

        // An empty URI means the resource could not be converted for this size.
        if (TextUtils.isEmpty(uri)) {
            onPreparingError.accept(new VastElementLoadingException(
                    String.format(
                            "Error while preparing Companion. Unable to convert Companion resource: %s",
                            htmlResource
                    )
            ));
            return;
        }
        // The view gets the same truncated size the URI was built for.
        companionView.load(uri);
        companionView.setSize(companionSize.width, companionSize.height);
    }
}
