// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationTarget {
    private java.util.Map<java.lang.String, java.lang.String> mInputDataNVP = new java.util.HashMap<>();
    private int mSlotNumber;
    public FleetOperationTarget() {}
    public java.util.Map<java.lang.String, java.lang.String> getMInputDataNVP() { return mInputDataNVP; }
    public java.lang.Object getMTargetName() { return null; }
    public java.lang.Object getMTargetType() { return null; }
    public int getmSlotNumber() { return mSlotNumber; }
    public java.lang.String getmTargetGuid() { return null; }
    public void setMExecutionId(java.lang.String jobExecId) {}
    public void setMInputDataNVP(java.util.Map<java.lang.String, java.lang.String> tgtProps) { this.mInputDataNVP = tgtProps; }
    public void setmSlotNumber(int slotIndex) { this.mSlotNumber = slotIndex; }
    public void setmStatus(java.lang.String a0) {}
}
