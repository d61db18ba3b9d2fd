// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location;

public class LocationOfTargets implements java.lang.Iterable<oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets.TargetLocation> {
    public LocationOfTargets() {}
    public LocationOfTargets(int a0) {}
    public boolean isEmpty() { return false; }
    public java.util.Iterator<oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets.TargetLocation> iterator() { return java.util.Collections.emptyIterator(); }
    public void setLocationForTarget(oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier tntif, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor locd) {}
    public int size() { return 0; }
    public static class TargetLocation {
        public TargetLocation() {}
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocationDescriptor() { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor(); }
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.TargetId getTargetId() { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.TargetId(); }
    }
}
