/*
 * Wraps an Application so it can be passed wherever FrequencyLimiter.ApplicationProvider is
 * expected, holding no other state.
 */
package com.velvotra.director;

import android.app.Application;

public final class ApplicationHolder implements FrequencyLimiter.ApplicationProvider {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
