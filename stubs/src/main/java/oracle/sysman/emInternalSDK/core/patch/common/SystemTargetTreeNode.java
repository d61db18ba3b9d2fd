// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class SystemTargetTreeNode {
    private boolean licensed;
    private java.lang.String planGuid;
    public SystemTargetTreeNode() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode> getChildren() { return new java.util.ArrayList<>(); }
    public java.lang.String getComponentType() { return null; }
    public java.lang.String getFullPatchTerm() { return null; }
    public boolean getLicensed() { return licensed; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.MosNote> getMosNotes() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.patch.common.ParentNode getParentNode() { return new oracle.sysman.emInternalSDK.core.patch.common.ParentNode(); }
    public java.lang.String getPatchTerm() { return null; }
    public java.lang.String getPlanGuid() { return planGuid; }
    public java.util.List<model.BaseClass> getSubTarget() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getTaskFlowId() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.TileData getTileData() { return new oracle.sysman.emInternalSDK.core.patch.common.TileData(); }
    public boolean isIsExaCheckVisible() { return false; }
    public void setLicensed(boolean result) { this.licensed = result; }
    public void setPlanGuid(java.lang.String prefrencePlanGuid) { this.planGuid = prefrencePlanGuid; }
}
