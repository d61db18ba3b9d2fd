// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class TaskState {
    public TaskState() {}
    public static void resumeInterrupts() {}
    public static void setTaskEcid(java.lang.String ecid) {}
    public static void suspendInterrupts() {}
}
