// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.controller;

public class TaskFlowId {
    public TaskFlowId() {}
    public java.lang.Object getFullyQualifiedName() { return null; }
    public java.lang.String getLocalTaskFlowId() { return null; }
    public static oracle.adf.controller.TaskFlowId parse(java.lang.Object taskFlowId) { return new oracle.adf.controller.TaskFlowId(); }
}
