// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class CurrentTask {
    public CurrentTask() {}
    public static void cancelAfter(int timeout, java.util.concurrent.TimeUnit a1, oracle.sysman.gcagent.util.TimeoutException a2) {}
    public static oracle.sysman.gcagent.task.Future getFuture() { return new oracle.sysman.gcagent.task.Future(); }
}
