/*
 * Packs many unrelated single-method callbacks into one class. The int given to the constructor
 * picks the behaviour in the two methods that switch on it. apply converts its argument in one of
 * several ways: a checked-function result, a float parse, the first long of the next cursor row, a
 * mapped list, a base URL or the limit-ad-tracking flag. h rebuilds either an ExoPlaybackException
 * or an n0_2 from a Bundle. The other overrides ignore the selector: several are empty and the
 * rest each make one fixed call.
 */
package app.ads.admob;

import java.io.IOException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.appcompat.widget.v0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.helper.AdManager;
import app.sticker.ui.MakerEditListener;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.welvelix.photoeditor.components.sticker.StickerList;
import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.stream.Collectors;

/**
 * One instance, built with the selector it needs, can be handed to any registry, player or parser
 * that expects one of these callback types.
 */
public final class AdDispatcher implements
        ListenerRegistry.ListenerAction,
        FeatureManager.a_2,
        p9.l_2.a_2,
        com.google.android.exoplayer2.g_2.a_2,
        ListenerSet.Event,
        x9.f_2.a_2.a_3,
        kd.a_2.a_3,
        Function,
        CheckedFunction,
        MakerEditListener,
        StickerModelItem.OnStickerItemListener,
        AdManager.AdCloseCallback,
        SwipeRefreshLayout.OnRefreshListener,
        StickerList.DataChangeListener,
        l.a_2
{
    /**
     * Set once in the constructor. Only apply and h read it, and values not listed in their
     * switches fall to the default branch.
     */
    public final int me;

    @Override
    public final Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return( Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(x9.h_2.class)
                .getConstructor() );

    }

    @Override
    public final Object apply(Object x) {
        // Each case casts x to a different type, so the caller must pass the type that matches me
        // or a ClassCastException follows. For example, me 11 with "2.5" gives the Float 2.5, and
        // a non-numeric string throws NumberFormatException.
        switch ( me )
        {
            case 10:
                return( CheckedFunctionUtils.c(x) );
            case 11:
                return( Float.parseFloat((String)x) );
            case 2:
                {
                    Cursor cursor = (Cursor) x;
                    // Advances one row and reads column 0 as a long, and an exhausted cursor gives
                    // null instead of throwing. The cursor is not closed here.
                    return( !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0)) );
                }
            case 16:
                // Each element goes through a ValueMapper built with 7 into a new list, so an
                // empty input gives an empty list.
                return( (List) ((List)x ).stream().map(new app.effects.callbacks.ValueMapper(7)).collect(Collectors.toList()) );
            case 17:
                return( ((SearchResult)x ).getBaseUrl() );
            case 9:
                return( ((Boolean)((GoogleAdvertisingClientInfo)x ).isLimitAdTrackingEnabled()) );
            default:
                // Any selector not matched above, such as 0 or 3, treats x as a SearchResult.
                return( ((SearchResult)x ).getBaseUrl() );

        }
    }

    @Override
    public final void onDataChanged() {
        v0_2.f(org.greenrobot.eventbus.EventBus.getDefault());

    }

    @Override
    public final void onComplete() {
        // Nothing to do on completion
    }

    @Override
    public final void accept( AdsManager.AdEventListener listener ) {
        listener.onAdLoaded();
    }

    /** The privacy page's refresh layout stays disabled, so a refresh never starts. */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onResult( boolean result) {
        // Nothing to do with the result
    }

    @Override
    public final Object f(JsonReader reader) throws IOException {
        // Parsing is left to kd.a_2.b, and an IOException from the reader propagates unchanged.
        return( kd.a_2.b(reader) );
    }

    @Override
    public final Object h( Bundle bundle) {
        // Selector 3 restores an ExoPlaybackException through its CREATOR, and every other
        // selector rebuilds an n0_2 field by field.
        switch ( me )
        {
            case 3:
                return( ExoPlaybackException.CREATOR.fromBundle(bundle) );
            default:
                {
                    n0_2.a_2 builder = new n0_2.a_2();
                    // Keys are the base-36 text of each index, so 0 to 9 give "0" to "9" and 10
                    // gives "a". A missing key leaves the field null.
                    builder.a = bundle.getCharSequence(Integer.toString(0, 36));
                    builder.b = bundle.getCharSequence(Integer.toString(1, 36));
                    builder.c = bundle.getCharSequence(Integer.toString(2, 36));
                    builder.d = bundle.getCharSequence(Integer.toString(3, 36));
                    builder.e = bundle.getCharSequence(Integer.toString(4, 36));
                    builder.f = bundle.getCharSequence(Integer.toString(5, 36));
                    builder.g = bundle.getCharSequence(Integer.toString(6, 36));
                    byte[] byteArray = bundle.getByteArray(Integer.toString(10, 36));
                    // Only a present key yields an Integer, so a missing key gives null rather
                    // than the 0 that getInt would return.
                    Integer integer = bundle.containsKey(Integer.toString(29, 36))
                            ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                    // Cloning keeps the built object from sharing the array held by the bundle,
                    // and null stays null.
                    builder.j = byteArray != null ? byteArray.clone() : null;
                    builder.k = integer;
                    builder.l = (Uri) bundle.getParcelable(Integer.toString(11, 36));
                    builder.w = bundle.getCharSequence(Integer.toString(22, 36));
                    builder.x = bundle.getCharSequence(Integer.toString(23, 36));
                    builder.y = bundle.getCharSequence(Integer.toString(24, 36));
                    builder.B = bundle.getCharSequence(Integer.toString(27, 36));
                    builder.C = bundle.getCharSequence(Integer.toString(28, 36));
                    builder.D = bundle.getCharSequence(Integer.toString(30, 36));
                    builder.E = bundle.getBundle(Integer.toString(1000, 36));
                    boolean containsKey = bundle.containsKey(Integer.toString(8, 36));
                    // Both nested entries are parsed by the same creator. A key that maps to null
                    // leaves the field unset.
                    cd.k_2 ratingCreator = a1_2.b;
                    if (containsKey) {
                        Bundle ratingBundle = bundle.getBundle(Integer.toString(8, 36));
                        if (ratingBundle != null) {
                            builder.h = (a1_2) ratingCreator.h(ratingBundle);
                        }
                    }
                    if (bundle.containsKey(Integer.toString(9, 36))) {
                        Bundle ratingBundle = bundle.getBundle(Integer.toString(9, 36));
                        if (ratingBundle != null) {
                            builder.i = (a1_2) ratingCreator.h(ratingBundle);
                        }
                    }
                    // Each int or boolean is copied only when its key exists, so an absent key
                    // keeps the builder's own default instead of 0 or false.
                    if (bundle.containsKey(Integer.toString(12, 36))) {
                        builder.m = bundle.getInt(Integer.toString(12, 36));
                    }
                    if (bundle.containsKey(Integer.toString(13, 36))) {
                        builder.n = bundle.getInt(Integer.toString(13, 36));
                    }
                    if (bundle.containsKey(Integer.toString(14, 36))) {
                        builder.o = bundle.getInt(Integer.toString(14, 36));
                    }
                    if (bundle.containsKey(Integer.toString(15, 36))) {
                        builder.p = bundle.getBoolean(Integer.toString(15, 36));
                    }
                    if (bundle.containsKey(Integer.toString(16, 36))) {
                        builder.q = bundle.getInt(Integer.toString(16, 36));
                    }
                    if (bundle.containsKey(Integer.toString(17, 36))) {
                        builder.r = bundle.getInt(Integer.toString(17, 36));
                    }
                    if (bundle.containsKey(Integer.toString(18, 36))) {
                        builder.s = bundle.getInt(Integer.toString(18, 36));
                    }
                    if (bundle.containsKey(Integer.toString(19, 36))) {
                        builder.t = bundle.getInt(Integer.toString(19, 36));
                    }
                    if (bundle.containsKey(Integer.toString(20, 36))) {
                        builder.u = bundle.getInt(Integer.toString(20, 36));
                    }
                    if (bundle.containsKey(Integer.toString(21, 36))) {
                        builder.v = bundle.getInt(Integer.toString(21, 36));
                    }
                    if (bundle.containsKey(Integer.toString(25, 36))) {
                        builder.z = bundle.getInt(Integer.toString(25, 36));
                    }
                    if (bundle.containsKey(Integer.toString(26, 36))) {
                        builder.A = bundle.getInt(Integer.toString(26, 36));
                    }
                    return( new n0_2(builder) );
                }
        }
    }

    /**
     * Each listener this is invoked for gets a freshly built unexpected-error ExoPlaybackException
     * that wraps an ExoTimeoutException.
     */
    @Override
    public final void invoke( Object listener) {
        ( (Player.Listener) listener).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public final void l( boolean enabled) {
        // A false argument does nothing.
        if (enabled) {
            // The work is skipped when t7.a_2.b returns true. Otherwise the static flag is set
            // before a() runs, so it stays set even if a() throws. Any Throwable, errors included,
            // goes to t7.a_2.a instead of escaping.
            if (!t7.a_2.b(h7.c_2.class)) {
                try {
                    h7.c_2.b = true;
                    h7.c_2.a_5.a();
                } catch (Throwable e) {
                    t7.a_2.a(h7.c_2.class, e);
                }
            }
        }
    }

    public AdDispatcher( int me ) {
        super();
        this.me = me;
    }

}
