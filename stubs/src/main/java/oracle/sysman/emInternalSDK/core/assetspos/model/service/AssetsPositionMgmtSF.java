// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.assetspos.model.service;

public class AssetsPositionMgmtSF {
    public AssetsPositionMgmtSF() {}
    public void freeContainer(java.lang.String rackName, java.lang.String a1) {}
    public long getCountOfComponentTargetsInsideContainerTarget(java.lang.String a0, java.lang.String a1) { return 0; }
    public java.lang.Long getCountOfOccupiedSlots(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public java.util.Collection<java.lang.String> getGuidsOfTargetsInsideContainerTarget(java.lang.String targetName, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public java.util.Collection<oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier> getIdsOfTargetsInsideContainerTarget(java.lang.String containerTargetName, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.model.config.si.TargetLocationInfoConfig getLocationOfComponentTarget(java.lang.String targetName, java.lang.Object targetType) { return new oracle.sysman.emInternalSDK.core.model.config.si.TargetLocationInfoConfig(); }
    public java.util.Collection<java.lang.String> getNamesOfTargetsInsideContainerTarget(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return new java.util.ArrayList<>(); }
    public void moveTargetIntoContainer(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.Object a3, java.lang.Object a4, long a5, java.lang.String a6) {}
    public void placeTargetIntoContainer(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4, long a5, java.lang.String a6) {}
    public void placeTargetsIntoContainer(java.lang.String rackName, java.lang.String a1, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets locs) {}
    public void removeTargetFromContainer(java.lang.String a0, java.lang.Object a1) {}
}
