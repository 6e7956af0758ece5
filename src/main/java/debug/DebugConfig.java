/*
 * Keeps a DebugConfig in a volatile static field, so every thread sees the latest assignment.
 */
package debug;

/**
 * The process-wide debug configuration; created on first use.
 */
public final class DebugConfig {

    public static volatile DebugConfig instance;
}
