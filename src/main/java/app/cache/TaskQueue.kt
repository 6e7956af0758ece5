/*
 * Holds one mutable list of QueuedTask entries; the class adds no synchronization.
 */
package app.cache

class TaskQueue {
    val tasks = arrayListOf<QueuedTask>()
}
