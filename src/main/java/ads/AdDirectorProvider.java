/*
 * Gate that implementations answer per AdType, returning true when ads of that type may be loaded.
 */
package ads;

import androidx.annotation.NonNull;

import com.velvotra.core.model.AdType;

/**
 * Decides whether ads of a type may be loaded at all.
 */
public interface AdDirectorProvider {
    boolean canLoadAd(@NonNull AdType adType);
}
