// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class SimpleTaskName {
    public SimpleTaskName() {}
    public static oracle.sysman.gcagent.task.TaskName generateTaskName(java.lang.String a0) { return new oracle.sysman.gcagent.task.TaskName(); }
}
