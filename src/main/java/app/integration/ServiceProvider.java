/*
 * Builds a component for a container, chosen by the integer given at construction: type 0 returns
 * the scheduled executor obtained from ExecutorsRegistrar.b, and every other value delegates to
 * FirebaseSessionsRegistrar.a with the container.
 */
package app.integration;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider implements ComponentFactory {
    public final int type;

    public ServiceProvider(final int type) {
        this.type = type;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        switch (type) {
            case 0:
                return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
            default:
                return FirebaseSessionsRegistrar.a(componentContainer);
        }
    }
}
