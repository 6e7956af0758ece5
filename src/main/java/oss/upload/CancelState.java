package oss.upload;

import okhttp3.Call;

public final class CancelState {
    /**
     * Current HTTP call, volatile so another thread sees the latest one.
     */
    public volatile Call call;
    // Set once the task is cancelled; checked by the running request
    public volatile boolean cancelled;
}
