// Stand-in for Firebase transport's cct log event (not in the build) under the name that the program's merged
// dispatcher uses.
package logevents;

public final class LogEvent {
}
