// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationTarget {
    public FleetOperationTarget() {}
    public java.util.Map<java.lang.String, java.lang.String> getMInputDataNVP() { return new java.util.HashMap<>(); }
    public java.lang.Object getMTargetName() { return null; }
    public java.lang.Object getMTargetType() { return null; }
    public int getmSlotNumber() { return 0; }
    public java.lang.String getmTargetGuid() { return null; }
    public void setMExecutionId(java.lang.String jobExecId) {}
    public void setMInputDataNVP(java.util.Map<java.lang.String, java.lang.String> tgtProps) {}
    public void setmSlotNumber(int slotIndex) {}
    public void setmStatus(java.lang.String a0) {}
}
