package oss.upload;

import okhttp3.f_2;

public final class CancelState {
    /**
     * Current HTTP call, volatile so another thread sees the latest one.
     */
    public volatile f_2 call;
    // Set once the task is cancelled; checked by the running request
    public volatile boolean cancelled;
}
