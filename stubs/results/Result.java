// Stand-in for an SDK's result (the SDK is not on the build), under the name that the program's merged dispatcher uses.
package results;

public final class Result {
}
