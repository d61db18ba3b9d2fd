// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.task;

public class TaskAssignmentType {
    public TaskAssignmentType() {}
    public java.lang.Object getId() { return null; }
    public static oracle.sysman.eml.ecm.lm.task.TaskAssignmentType valueOfId(char assignmentType) throws java.sql.SQLException { return new oracle.sysman.eml.ecm.lm.task.TaskAssignmentType(); }
}
