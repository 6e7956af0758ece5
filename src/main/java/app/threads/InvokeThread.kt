/*
 * Invokes the stored action on the new thread once start() is called; calling run() directly would
 * use the caller's thread instead.
 */
package app.threads

import app.actions.Action
import app.adapters.PosterAdapter
import com.moloco.sdk.internal.MolocoLogger

/**
 * Thread that runs the given action.
 */
class InvokeThread(action: MolocoLogger.b.a) : Thread() {
    val action: Action<PosterAdapter> = action

    override fun run() {
        action.invoke()
    }
}
