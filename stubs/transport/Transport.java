// Stand-in for Firebase transport's TransportContext (not in the build), under the name that the program's merged
// dispatcher uses: the backend that stored events go to.
package transport;

public final class Transport {
}
