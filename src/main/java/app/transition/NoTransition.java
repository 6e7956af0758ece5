/*
 * Provides a transition that does nothing, shared as one instance, and a factory that always
 * returns that instance.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public final class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> instance = new NoTransition<>();
    public static final NoTransitionFactory factory = new NoTransitionFactory<>();

    @Override
    public final boolean transition(R currentResource, ViewAdapter adapter) {
        // False tells Glide the target should set the new resource directly, with no animation.
        return false;
    }

    public static final class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public final Transition build(DataSource dataSource) {
            return NoTransition.instance;
        }
    }
}
