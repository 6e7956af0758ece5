// Stand-in for ExoPlayer's internal gb.m_2 (not served): media source event dispatcher; it hands each event to its listener.
package gb;

public final class m_2 {

    public static final class a_2 {
        public final Listener b;

        public a_2(Listener listener) {
            this.b = listener;
        }
    }

    public interface Listener {
        void a(n_2 mediaLoadData);
    }
}
