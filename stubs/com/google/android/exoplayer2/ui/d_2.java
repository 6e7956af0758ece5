// Stand-in for ExoPlayer UI's player control view under its shrunk name com.google.android.exoplayer2.ui.d_2
// (exoplayer-ui is not in the build): only what the program's merged dispatcher (testmode d_2 kind 3, CodedClickListener kind 0) reads.
// No video player is shown here, so the view holds no player and its track menu never opens.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public final class d_2 extends FrameLayout {
    /** The attached player; none is attached here. */
    public Player j0;
    /** The settings menu's texts. */
    public final Settings h = new Settings();
    /** The settings popup. */
    public PopupWindow m;

    public d_2(Context context) {
        super(context);
    }

    /** The settings button's click (testmode b_2 kind 1): opens the settings popup, when there is one. */
    public static void a(d_2 view) {
        if (view.m != null) {
            view.m.showAsDropDown(view);
        }
    }

    public static final class Settings {
        public final String[] j = new String[2];
    }

    /** The player's track-selection calls: n() reads the parameters, g() applies new ones. */
    public interface Player {
        Parameters n();

        void g(Parameters parameters);
    }

    public interface Parameters {
        Builder a();
    }

    public interface Builder {
        Builder b(int trackType);

        Builder g(int trackType);

        /** Sets the text-track selection flags back to their defaults (the subtitles "None" row). */
        Builder c();

        Parameters a();
    }

    /** The subtitles "None" row of the track menu (the program's CodedClickListener kind 0). */
    public static final class i_2 {
        public final d_2 this$0$;

        public i_2(d_2 view) {
            this.this$0$ = view;
        }
    }

    /** The "auto" row of the track menu. */
    public static final class a_2 {
        public final d_2 this$0$;

        public a_2(d_2 view) {
            this.this$0$ = view;
        }
    }
}
