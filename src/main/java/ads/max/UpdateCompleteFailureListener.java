/*
 * Gathers unrelated callback bodies in one class selected by an int type. accept, onFailure,
 * extractValue and f ignore type. apply, l and h switch on it: apply handles cursors, an activity,
 * a string and a VAST beacon; l handles SDK feature toggles; h rebuilds ExoPlayer objects from a
 * Bundle. A type with no case takes each switch's default branch.
 */
package ads.max;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.gms.tasks.OnFailureListener;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.welvelix.common.appupdate.UpdateByGPController;
import com.welvelix.license.business.IabController;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

import app.config2.ConditionProcessor;
import persistence.EventStore;
import com.velvotra.director.ActivityContextCallback;
import encoding.Encoding;
import com.google.common.base.MoreObjects;
import crashguard.CrashGuard;

// Shared implementation of several callback interfaces; the type selects the behaviour
public final class UpdateCompleteFailureListener implements ListenerRegistry.ListenerAction
        , FeatureManager.a_2
        , EventStore.CursorFunction
        , com.google.android.exoplayer2.g_2.a_2
        , kd.a_2.a_3
        , IabController.ConsumeCallback
        , Function
        , CheckedFunction
        , OnFailureListener
        , ConditionProcessor.ValueExtractor {
    /**
     * Fixed at construction; any value without a case in a switch takes that switch's default
     * branch.
     */
    public final int type;

    public UpdateCompleteFailureListener(int type) {
        this.type = type;
    }

    @Override
    public void accept(AdsManager.AdEventListener adEventListener) {
        AdType adType = AdType.Interstitial;
        adEventListener.onAdLoaded();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 4: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                // Reads column 0 of the first row only; an empty cursor gives 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }

            // Two passes: first collect the blobs and sum their lengths, then copy them in row
            // order. Blobs of 3 and 5 bytes give an 8-byte array with the second starting at
            // offset 3; an empty cursor gives an empty array.
            case 5: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                ArrayList blobs = new ArrayList();
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                byte[] result = new byte[total];
                int current = 0;
                for (int j = 0; j < blobs.size(); j++) {
                    byte[] chunk = (byte[]) blobs.get(j);
                    System.arraycopy(chunk, 0, result, current, chunk.length);
                    current += chunk.length;
                }
                return result;
            }

            case 13:
                return new ActivityContextCallback((Activity) obj);

            case 14:
                // A non-numeric string throws NumberFormatException.
                return Integer.parseInt((String) obj);
            default:
                // Every other type, including 1 and 6, treats the argument as a VastBeacon.
                return VastBeaconTrackerCreator.a((VastBeacon) obj);
        }
    }

    @Override
    public void l(boolean enabled) {
        // Type 1 passes the flag straight to FacebookSdk; other types act only when enabled is
        // true.
        switch (this.type) {
            case 1:
                FacebookSdk.c(enabled);
                return;
            default:
                if (enabled) {
                    ModelManager modelManager = ModelManager.a;
                    // Skipped while CrashGuard marks ModelManager as crashing; any throwable from
                    // the call is handed to CrashGuard instead of propagating.
                    if (!CrashGuard.isCrashing(ModelManager.class)) {
                        try {
                            com.facebook.internal.c0_2.L(new com.facebook.appevents.a_2(2));
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(ModelManager.class, th);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        UpdateByGPController.LOGGER.error("completeUpdate failure. ", exc);
    }

    @Override
    public Object extractValue(JSONObject object) {
        // optString gives an empty string instead of throwing when "Value" is absent.
        return object.optString("Value");
    }

    @Override
    public Object f(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            name.getClass();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP; a malformed value throws IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
            } else {
                String value = jsonReader.nextString();
                if (value == null) {
                    throw new NullPointerException("Null filename");
                }
                filename = value;
            }
        }
        jsonReader.endObject();
        // Collects every missing key before failing; with both missing the message ends " filename
        // contents".
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (missing.isEmpty()) {
            return new com.google.firebase.crashlytics.internal.model.g_2(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public Object h(Bundle bundle) {
        // The keys Integer.toString(n, 36) for n from 0 to 4 are the strings "0" to "4".
        Bundleable.Creator<TrackGroup> trackGroupCreator = TrackGroup.CREATOR;
        switch (this.type) {
            case 6: {
                Bundleable.Creator<MediaItem.ClippingProperties> creator = MediaItem.ClippingConfiguration.CREATOR;
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                // Start defaults to 0 and must not be negative; checkArgument throws
                // IllegalArgumentException otherwise.
                long start = bundle.getLong(Integer.toString(0, 36), 0L);
                Assertions.checkArgument(start >= 0);
                builder.setStartPositionMs(start);
                // End defaults to Long.MIN_VALUE, which ExoPlayer uses for end of source, and is
                // otherwise required to be non-negative.
                long end = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0);
                builder.setEndPositionMs(end);
                builder.setRelativeToLiveWindow(bundle.getBoolean(Integer.toString(2, 36), false));
                builder.setRelativeToDefaultPosition(bundle.getBoolean(Integer.toString(3, 36), false));
                builder.setStartsAtKeyFrame(bundle.getBoolean(Integer.toString(4, 36), false));
                return builder.buildClippingProperties();
            }
            case 8: {
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                // The nested group bundle is required; getClass throws NullPointerException when
                // it is absent.
                groupBundle.getClass();
                TrackGroup group = trackGroupCreator.fromBundle(groupBundle);
                // Missing arrays default to zero-filled arrays as long as the group, so each track
                // gets 0 and false.
                int[] intValues = MoreObjects.firstNonNull(bundle.getIntArray(Integer.toString(1, 36)), new int[group.length]);
                boolean[] booleanValues = MoreObjects.firstNonNull(bundle.getBooleanArray(Integer.toString(3, 36)), new boolean[group.length]);
                return new Tracks.Group(group, bundle.getBoolean(Integer.toString(4, 36), false), intValues, booleanValues);
            }
            default: {
                TrackGroupArray empty = TrackGroupArray.EMPTY;
                // A missing list yields an empty TrackGroupArray; otherwise each bundle is rebuilt
                // into a TrackGroup, in list order.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return parcelableArrayList == null ? new TrackGroupArray()
                        : new TrackGroupArray((TrackGroup[]) BundleableUtil.fromBundleList(trackGroupCreator, parcelableArrayList).toArray(new TrackGroup[0]));
            }
        }
    }
}
