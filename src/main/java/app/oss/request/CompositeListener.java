package app.oss.request;

import core.CoreService;

import inject.Provider;

import logging.LogListener;

import module.ServiceModule;

import operation.TaskHandle;

import transfer.ObjectUploadRequest;

import app.upload.ImageUploadCallback;

/**
 * Wraps a single delegate that is, depending on the role in use, a listener array,
 * another request executor or a module holding a service.
 */
public final class CompositeListener implements RequestExecutor, LogListener, Provider {
    public Object listeners;

    public CompositeListener(Object listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void dispatch(int priority, String tag, String logMessage) {
        // Valid only when listeners holds a LogListener array. Any other delegate throws
        // ClassCastException. Listeners are called in array order.
        for (LogListener listener : (LogListener[]) this.listeners) {
            listener.dispatch(priority, tag, logMessage);
        }
    }

    @Override
    public final TaskHandle execute(ObjectUploadRequest request, ImageUploadCallback callback) {
        // Requires listeners to be a RequestExecutor. The call is passed through unchanged.
        return ((RequestExecutor) this.listeners).execute(request, callback);
    }

    @Override
    public final Object get() {
        // Requires listeners to be a ServiceModule. The service field it holds is returned.
        CoreService service = ((ServiceModule) this.listeners).service;
        com.moloco.sdk.internal.publisher.nativead.d_2.g(service);
        return service;
    }

    public CompositeListener() {}
}
