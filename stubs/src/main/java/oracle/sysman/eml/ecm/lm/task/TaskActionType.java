// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Each task action type has its own id, found back by valueOfId; no file shows the ids, so they are the types' initials of this stand-in.
package oracle.sysman.eml.ecm.lm.task;

public enum TaskActionType {
    DEPLOYMENT_PROCEDURE('D'), JOB('J'), MANUAL('M'), PATCH_PLAN('P'), SUBTASK_COMPLETION('S'), UPGRADE_PLAN('U');
    private final char id;
    TaskActionType(char id) { this.id = id; }
    public char getId() { return id; }
    /** The constant whose id is this one; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.task.TaskActionType valueOfId(java.lang.Object id) {
        for (TaskActionType t : values()) {
            if (id instanceof java.lang.Character && t.id == (java.lang.Character) id) return t;
        }
        return null;
    }
}
