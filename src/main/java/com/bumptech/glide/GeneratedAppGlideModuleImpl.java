/*
 * Configures Glide's request managers for the app. Manifest module parsing is off, no module
 * classes are excluded, and the factory wraps every lifecycle and tree node in a GlideRequests,
 * passing Glide's own arguments straight through.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import app.glide.GlideRequests;

/**
 * The app's Glide module, as Glide's annotation processor writes it for the generated API: Glide
 * finds it by this name, and its factory makes every RequestManager a GlideRequests, so the
 * program's casts to GlideRequests and GlideRequest hold.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * The context is unused; the constructor takes a Context because that is the signature Glide
     * looks up when it creates this class reflectively.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for meta-data modules.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Called for each lifecycle scope Glide manages, with no extra options added to
                // the manager.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
