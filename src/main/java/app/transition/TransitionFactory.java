/*
 * Picks a transition for a load from its data source.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface TransitionFactory<R> {
    Transition build(DataSource dataSource);
}
