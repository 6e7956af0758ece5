/*
 * Reads the Messenger extra "ClientCallbackMessenger" through the class-typed getParcelableExtra
 * overload.
 */
package androidx.activity;

import android.content.Intent;
import android.os.Messenger;

public final class m_2 {
    public static Object b(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
