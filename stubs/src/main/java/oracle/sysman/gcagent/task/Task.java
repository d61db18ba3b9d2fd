// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public interface Task<T> {
    default java.lang.Void call() throws java.lang.Exception { return null; }
    default long getProcessLifespan() { return 0; }
    default java.lang.Object getProcessOutputVolume() { return null; }
}
