// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Each task monitor type has its own id, found back by valueOfId; no file shows the ids, so they are the types' initials of this stand-in.
package oracle.sysman.eml.ecm.lm.task;

public enum TaskMonitorType {
    COMPLIANCE('C'), DEPLOYMENT_PROCEDURE('D'), JOB('J'), MANUAL('M'), SUBTASK_COMPLETION('S');
    private final char id;
    TaskMonitorType(char id) { this.id = id; }
    public char getId() { return id; }
    /** The constant whose id is this one; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.task.TaskMonitorType valueOfId(java.lang.Character id) {
        for (TaskMonitorType t : values()) {
            if (id != null && t.id == id) return t;
        }
        return null;
    }
}
