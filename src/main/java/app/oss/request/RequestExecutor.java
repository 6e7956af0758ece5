/*
 * Contract for starting an upload request with a callback and returning its task handle.
 */
package app.oss.request;

import operation.TaskHandle;

import transfer.ObjectUploadRequest;

import app.upload.ImageUploadCallback;

public interface RequestExecutor {
    TaskHandle execute(ObjectUploadRequest request, ImageUploadCallback callback);
}
