// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationActivityTarget {
    public FleetOperationActivityTarget() {}
    public FleetOperationActivityTarget(java.lang.String operationId, java.lang.String a1, java.lang.String a2, java.lang.String jobId, java.lang.String jobExecId, java.lang.String a5, java.lang.String dateCreated, java.lang.String a7, java.lang.Object a8, java.lang.Object a9, java.lang.String a10, java.lang.String a11) {}
    public java.lang.Object getMExecutionGuid() { return null; }
    public java.lang.Object getMJobExecutionId() { return null; }
    public java.lang.Object getMJobGuid() { return null; }
    public java.lang.String getMSlotNumber() { return null; }
    public java.lang.String getMStatus() { return null; }
    public java.lang.String getMTargetGuid() { return null; }
    public java.lang.Object getMTargetName() { return null; }
    public void setMExecutionGuid(java.lang.String execGuid) {}
    public void setMJobExecutionId(java.lang.String jobExecId) {}
    public void setMStatus(java.lang.String a0) {}
}
