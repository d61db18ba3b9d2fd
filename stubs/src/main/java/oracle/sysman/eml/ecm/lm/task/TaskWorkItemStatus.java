// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. The work item statuses, in the order 131's TaskNLSUtils names them (131's WorkItem.getStatusList walks them as a range from IN_PROGRESS through COMPLETED to CANCELLED), each with its own id, found back by valueOfId; no file shows the ids, so they are the statuses' initials of this stand-in, CANCELLED taking 'X' as COMPLETED has 'C'.
package oracle.sysman.eml.ecm.lm.task;

public enum TaskWorkItemStatus {
    UNKNOWN('U'), NEW('N'), ACKNOWLEDGED('A'), IN_PROGRESS('I'), COMPLETED('C'), CANCELLED('X'), DEACTIVATED('D');
    private final char id;
    TaskWorkItemStatus(char id) { this.id = id; }
    public char getId() { return id; }
    /** The constant whose id is this one; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus valueOfId(java.lang.Character id) {
        for (TaskWorkItemStatus t : values()) {
            if (id != null && t.id == id) return t;
        }
        return null;
    }
}
