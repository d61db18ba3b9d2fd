// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel.nodeInfo (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo;

public class NodeAction {
    public NodeAction() {}
    public NodeAction(java.lang.String a0, java.lang.Object a1, java.lang.String message, boolean a3, int a4, int a5, java.lang.Object a6, java.lang.Object a7) {}
    public java.lang.Object getTaskFlowId() { return null; }
    public oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getTaskFlowParam() { return new oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters(); }
}
