// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.controller.binding;

public class TaskFlowBindingAttributes {
    private java.lang.String id;
    public TaskFlowBindingAttributes() {}
    public java.lang.String getId() { return id; }
    public void setId(java.lang.String regId) { this.id = regId; }
    public void setParametersMap(java.lang.String a0) {}
    public void setTaskFlowId(oracle.adf.controller.TaskFlowId a0) {}
}
