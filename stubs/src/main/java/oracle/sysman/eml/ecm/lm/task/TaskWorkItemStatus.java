// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.task;

public enum TaskWorkItemStatus {
    ACKNOWLEDGED, CANCELLED, COMPLETED, DEACTIVATED, IN_PROGRESS, NEW, UNKNOWN;
    public char getId() { return 0; }
    public static oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus valueOfId(java.lang.Character a0) { return null; }
}
