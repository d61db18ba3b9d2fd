// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class TaskSuspension {
    public TaskSuspension() {}
    public java.lang.Object getPointTS() { return null; }
    public java.lang.Object getPoints() { return null; }
    public java.lang.Object getReason() { return null; }
    public java.lang.Object getSuspendedUntil() { return null; }
    public boolean isSuspended() { return false; }
}
