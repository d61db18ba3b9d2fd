// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class Zone {
    public Zone() {}
    public oracle.sysman.emInternalSDK.cloud.xaas.zone.Description getDescription() { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.Description(); }
    public java.util.Map<java.io.Serializable, java.io.Serializable> getMemberFilterValues() { return new java.util.HashMap<>(); }
    public java.util.Set<java.lang.String> getMembers() { return new java.util.HashSet<>(); }
    public java.lang.String getName() { return null; }
    public java.util.Map<java.io.Serializable, java.io.Serializable> getPlacementConstraintValues() { return new java.util.HashMap<>(); }
    public java.util.Set<java.lang.String> getRoles() { return new java.util.HashSet<>(); }
}
