// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public interface Action<T> {
    default T call() throws java.lang.Exception { return null; }
    default boolean cancel() { return false; }
    default boolean isInterruptible() { return false; }
}
