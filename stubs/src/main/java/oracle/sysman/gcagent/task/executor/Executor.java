// Stand-in for a class of the project's own package gcagent.task.executor (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.executor;

public class Executor {
    public Executor() {}
    public int getActiveThreadSlot(long a0) { return 0; }
}
