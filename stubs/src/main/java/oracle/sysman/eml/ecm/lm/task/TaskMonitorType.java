// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.task;

public enum TaskMonitorType {
    COMPLIANCE, DEPLOYMENT_PROCEDURE, JOB, MANUAL, SUBTASK_COMPLETION;
    public char getId() { return 0; }
    public static oracle.sysman.eml.ecm.lm.task.TaskMonitorType valueOfId(java.lang.Character a0) { return null; }
}
