// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.controller;

public class TaskFlowContext {
    public TaskFlowContext() {}
    public oracle.adf.controller.TaskFlowId getTaskFlowId() { return new oracle.adf.controller.TaskFlowId(); }
}
