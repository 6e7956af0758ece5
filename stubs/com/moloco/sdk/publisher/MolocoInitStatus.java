// Stand-in for the Moloco SDK's com.moloco.sdk.publisher.MolocoInitStatus (not served): how its initialization went.
package com.moloco.sdk.publisher;

public final class MolocoInitStatus {
    private final String description;

    public MolocoInitStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
