// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps each target's location in the order set and hands them back through its iterator (which can remove), and does no other work.
package oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location;

public class LocationOfTargets implements java.lang.Iterable<oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets.TargetLocation> {
    private final java.util.List<oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets.TargetLocation> locations;
    public LocationOfTargets() { locations = new java.util.ArrayList<>(); }
    public LocationOfTargets(int initialCapacity) { locations = new java.util.ArrayList<>(initialCapacity); }
    public boolean isEmpty() { return locations.isEmpty(); }
    public java.util.Iterator<oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets.TargetLocation> iterator() { return locations.iterator(); }
    public void setLocationForTarget(oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier tntif, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor locd) { locations.add(new TargetLocation(tntif, locd)); }
    public int size() { return locations.size(); }
    public static class TargetLocation {
        private oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier targetId;
        private oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor locationDescriptor;
        public TargetLocation() {}
        TargetLocation(oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier targetId, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor locationDescriptor) { this.targetId = targetId; this.locationDescriptor = locationDescriptor; }
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocationDescriptor() { return locationDescriptor; }
        public oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier getTargetId() { return targetId; }
    }
}
