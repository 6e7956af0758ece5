/*
 * Factory contract that builds an AdMediation from the application and a listener registry.
 */
package ads;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvotra.core.AdMediation;
import com.velvotra.core.ListenerRegistry;

public interface AdCreator{

    @NonNull
    AdMediation createAd(@NonNull Application application, @NonNull ListenerRegistry registry);

}
