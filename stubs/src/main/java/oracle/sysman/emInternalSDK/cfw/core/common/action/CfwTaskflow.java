// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.common.action;

public class CfwTaskflow {
    private java.lang.Object taskFlowId;
    public CfwTaskflow() {}
    public CfwTaskflow(java.lang.Object taskFlowId, boolean a1) { this.taskFlowId = taskFlowId; }
    public CfwTaskflow(java.lang.String taskFlowId, int a1, int a2, boolean a3, boolean a4) { this.taskFlowId = taskFlowId; }
    public java.lang.Object getTaskFlowId() { return taskFlowId; }
    public boolean isPopup() { return false; }
}
