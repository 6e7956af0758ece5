// Stand-in for ExoPlayer's DefaultExtractorsFactory under its shrunk name x9.f_2: the loader of an optional
// extension's extractor, and the supplier of that extractor's constructor.
package x9;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class f_2 {

    public static final class a_2 {

        public interface a_3 {
            Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
        }
    }
}
