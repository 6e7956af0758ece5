/*
 * The single output hook that Logger hands each finished message to.
 */
package logprinter;

/** Where Logger writes when a custom printer is in use; level is Logger's (1 debug .. 4 error). */
public interface LogPrinter {
    void print(int level, String message);
}
