// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class SystemTargetTreeNode {
    public SystemTargetTreeNode() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode> getChildren() { return new java.util.ArrayList<>(); }
    public java.lang.String getComponentType() { return null; }
    public java.lang.String getFullPatchTerm() { return null; }
    public boolean getLicensed() { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.MosNote> getMosNotes() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.patch.common.ParentNode getParentNode() { return new oracle.sysman.emInternalSDK.core.patch.common.ParentNode(); }
    public java.lang.String getPatchTerm() { return null; }
    public java.lang.String getPlanGuid() { return null; }
    public java.util.List<model.BaseClass> getSubTarget() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getTaskFlowId() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.TileData getTileData() { return new oracle.sysman.emInternalSDK.core.patch.common.TileData(); }
    public boolean isIsExaCheckVisible() { return false; }
    public void setLicensed(boolean result) {}
    public void setPlanGuid(java.lang.String prefrencePlanGuid) {}
}
