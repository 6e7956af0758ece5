/*
 * Wraps a bid's JSON text as an InAppBid value and rejects null at construction. Equality and
 * hashing rest only on that text, so any InAppBid with the same getJson() result compares equal.
 */
package app.bid;

import androidx.annotation.NonNull;

import com.smaato.sdk.iahb.InAppBid;

public final class JsonBid extends InAppBid {
    public final String json;

    public JsonBid(String json) {
        if (json == null) {
            throw new NullPointerException("Null json");
        } else {
            this.json = json;
        }
    }

    @Override
    @NonNull
    public final String getJson() {
        return json;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any InAppBid, not only JsonBid, by its JSON text.
        if (o instanceof InAppBid) {
            InAppBid that = (InAppBid) o;
            return json.equals(that.getJson());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        h = h ^ json.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a_2.k(new StringBuilder(""), json, "}");
    }
}
