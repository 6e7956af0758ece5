/*
 * Holds the latest StreamStatus, starting from the InProgress value passed in, along with three
 * optional callbacks and a flow. That flow is built on a StreamStatusCollector bound to this
 * object. setState stores a Failure and then hands it to onStateChanged when one is set. The
 * public fields can also be assigned directly.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

import core.UnitValue;

import functions.BinaryFunction;
import functions.UnaryFunction;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@link StreamSource} that keeps the current stream state and notifies listeners of changes.
 */
public final class MediaStreamSource implements StreamSource {
    @Nullable
    public BinaryFunction<? super File, ? super StreamStatus.Progress, UnitValue> onFileReady;
    /**
     * Despite its name, this callback takes a StreamStatus.Complete, not a Progress value.
     */
    @Nullable
    public UnaryFunction<? super StreamStatus.Complete, UnitValue> onProgress;
    @Nullable
    public UnaryFunction<? super StreamStatus.Failure, UnitValue> onStateChanged;
    @NotNull
    public StreamStatus state;
    @NotNull
    public final kotlinx.coroutines.flow.b_2 stateFlow;

    public MediaStreamSource(@NotNull StreamStatus.InProgress inProgress) {
        this.state = inProgress;
        // The collector is given this instance, so the flow is tied to this source.
        StreamStatusCollector collector = new StreamStatusCollector(this, null);
        this.stateFlow = new kotlinx.coroutines.flow.b_2<>(collector, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }

    public final void setState(@NotNull StreamStatus.Failure failure) {
        // State is assigned before the listener runs, so a listener that reads state sees the new
        // Failure. With no listener set, the change is only stored.
        this.state = failure;
        UnaryFunction<? super StreamStatus.Failure, UnitValue> listener = this.onStateChanged;
        if(listener != null) {
            listener.invoke(failure);
        }
    }
}
