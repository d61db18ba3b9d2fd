// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw;

public class FleetOperationActivityManager {
    public FleetOperationActivityManager() {}
    public FleetOperationActivityManager(java.sql.Connection a0) {}
    public void addFleetOperationTargetInstanceData(java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActTgtData> targetActivityData) {}
    public void addTargetToFleetOperationExecution(java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityTarget> executionTargets) {}
    public void createFleetOperationExecutionDetail(java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationInstanceDetObj> fleetActivityDetails) {}
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityTarget> getFleetOperationExecutionTargets(java.lang.String operationId, int a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityTarget> getFleetOperationExecutionTargetsCompleted(java.lang.String operationId, int a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityTarget> getFleetOperationExecutionTargetsInProgress(java.lang.String operationId, int a1, java.lang.Object a2, java.lang.Object a3) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityTarget> getFleetOperationExecutionTargetsPending(java.lang.String operationId, int a1, java.lang.Object a2, java.lang.Object a3) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityObj> getFleetOperationExecutions(java.lang.String operationId, java.lang.Object a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public void setTargetExecStatusToNA(java.lang.String operationId) {}
    public void updateFleetOperationExecution(java.lang.String operationId, java.lang.String a1, java.lang.Object a2, int a3, java.util.Date a4) {}
    public void updateFleetOperationExecution(java.lang.String operationId, java.lang.String a1, java.lang.String jobExecId, int a3, boolean a4, java.lang.Object a5) {}
    public void updateTargetDataInFleetOperationExecution(java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityTarget> intList) {}
    public void updateTgtExecutionStatusBasedOnJobStatus(java.lang.String operationId) {}
}
