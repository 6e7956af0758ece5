// Stand-in for Firebase components' internal dd.a_2 (not served): an optional provider, with its delegate and waiting handlers.
package dd;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public gd.b_2 b = new gd.c_2();
    public final List<gd.a_2> c = new ArrayList<>();
}
