// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.jobs.create;

public class MultiTaskBean {
    public MultiTaskBean() {}
    public java.util.Map<java.lang.String, oracle.sysman.emdrep.jobs.multitask.TaskNode> getTasksMap() { return new java.util.HashMap<>(); }
}
