// Stand-in for Firebase Messaging's intent handler under its shrunk name ge.m_2 (Firebase is not on the build): no
// message is delivered here, so a handed-over intent has nothing to process.
package ge;

import android.content.Intent;

public final class m_2 {
    public static void a(Intent intent) {
    }
}
