// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationActivityTarget {
    private java.lang.String mTargetGuid;
    private java.lang.String mSlotNumber;
    private java.lang.Object mTargetName;
    private java.lang.String mExecutionGuid;
    private java.lang.String mJobExecutionId;
    private java.lang.String mStatus;
    public FleetOperationActivityTarget() {}
    public FleetOperationActivityTarget(java.lang.String operationId, java.lang.String mTargetGuid, java.lang.String mSlotNumber, java.lang.String jobId, java.lang.String jobExecId, java.lang.String a5, java.lang.String dateCreated, java.lang.String a7, java.lang.Object mTargetName, java.lang.Object a9, java.lang.String a10, java.lang.String a11) { this.mTargetGuid = mTargetGuid; this.mSlotNumber = mSlotNumber; this.mTargetName = mTargetName; }
    public java.lang.Object getMExecutionGuid() { return mExecutionGuid; }
    public java.lang.Object getMJobExecutionId() { return mJobExecutionId; }
    public java.lang.Object getMJobGuid() { return null; }
    public java.lang.String getMSlotNumber() { return mSlotNumber; }
    public java.lang.String getMStatus() { return mStatus; }
    public java.lang.String getMTargetGuid() { return mTargetGuid; }
    public java.lang.Object getMTargetName() { return mTargetName; }
    public void setMExecutionGuid(java.lang.String execGuid) { this.mExecutionGuid = execGuid; }
    public void setMJobExecutionId(java.lang.String jobExecId) { this.mJobExecutionId = jobExecId; }
    public void setMStatus(java.lang.String mStatus) { this.mStatus = mStatus; }
}
