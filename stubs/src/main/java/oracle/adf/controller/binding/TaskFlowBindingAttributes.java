// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.controller.binding;

public class TaskFlowBindingAttributes {
    public TaskFlowBindingAttributes() {}
    public java.lang.String getId() { return null; }
    public void setId(java.lang.String regId) {}
    public void setParametersMap(java.lang.String a0) {}
    public void setTaskFlowId(oracle.adf.controller.TaskFlowId a0) {}
}
