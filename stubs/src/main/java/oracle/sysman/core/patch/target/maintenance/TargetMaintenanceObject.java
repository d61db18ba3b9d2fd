// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.patch.target.maintenance;

public class TargetMaintenanceObject {
    public TargetMaintenanceObject() {}
    public java.lang.Object getAnalyseStatus() { return null; }
    public java.util.List<java.lang.Object> getAppliedPatches() { return new java.util.ArrayList<>(); }
    public java.lang.Object getCollectionInProgress() { return null; }
    public java.lang.Object getDeployStatus() { return null; }
    public java.lang.Object getLastAnalyzeDate() { return null; }
    public java.lang.Object getLastDeployDate() { return null; }
    public java.lang.String getPatchApplied() { return null; }
    public java.lang.Object getPlanGUID() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> getSelectedPatches() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetGUID() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetMaintenanceObjectBean.TargetOperations> getTargetOperationDetailsList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus.State getTargetState() { return new oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus.State(); }
}
