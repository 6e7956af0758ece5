/*
 * Maps an exception to a MediaError.Reason.Kind by testing its type in a fixed order and returning
 * the first match, with Unknown for anything that matches none.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.jetbrains.annotations.NotNull;

public final class MediaErrorMapper {
    @NotNull
    public static final MediaError.Reason.Kind toMediaError(@NotNull Exception e) {
        // Order matters because UnknownHostException, SocketException and SSLHandshakeException
        // all extend IOException. If the IOException test came first, all three would be classed
        // as Io. NumberFormatException is not an IOException, so its position only matters
        // relative to MediaException.
        if (e instanceof UnknownHostException) {
            return MediaError.Reason.Kind.UnknownHost.INSTANCE;
        } else if (e instanceof SocketException) {
            return MediaError.Reason.Kind.Socket.INSTANCE;
        } else if (e instanceof SSLHandshakeException) {
            return MediaError.Reason.Kind.SslHandshake.INSTANCE;
        } else if (e instanceof IOException) {
            return MediaError.Reason.Kind.Io.INSTANCE;
        } else if (e instanceof SecurityException) {
            return MediaError.Reason.Kind.Security.INSTANCE;
        } else if (e instanceof MediaException) {
            return MediaError.Reason.Kind.Custom.INSTANCE;
        } else if (e instanceof NumberFormatException) {
            return MediaError.Reason.Kind.NumberFormat.INSTANCE;
        } else {
            return MediaError.Reason.Kind.Unknown.INSTANCE;
        }
    }
}
