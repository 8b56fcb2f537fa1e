/*
 * Holder of Job; it cannot be instantiated.
 */
package core.worker.queue.task;

/** Holder of the queue's unit of work. */
public final class TaskQueue {
    private TaskQueue() {
    }

    /** A unit of work; RunnableTask runs it through {@link #execute(Job)}. */
    public interface Job {
        void run();

        /**
         * Runs the job at once on the calling thread; a null job throws NullPointerException.
         */
        static void execute(Job job) {
            job.run();
        }
    }
}
