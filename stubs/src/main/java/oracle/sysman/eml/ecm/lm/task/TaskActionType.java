// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.task;

public enum TaskActionType {
    DEPLOYMENT_PROCEDURE, JOB, MANUAL, PATCH_PLAN, SUBTASK_COMPLETION, UPGRADE_PLAN;
    public char getId() { return 0; }
    public static oracle.sysman.eml.ecm.lm.task.TaskActionType valueOfId(java.lang.Object a0) { return null; }
}
