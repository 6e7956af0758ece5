/*
 * Holds no state; loading the class only creates a logger and discards it.
 */
package app.log2;

public final class TaskExecutor<ReturnValue, Task> {
   static {
      Logger.forClass(TaskExecutor.class);
   }
}
