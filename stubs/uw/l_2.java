// Stand-in for InMobi's internal one-argument callback under its shrunk name uw.l_2 (the InMobi SDK is not served).
package uw;

public interface l_2 {
    Object invoke(Object value);
}
