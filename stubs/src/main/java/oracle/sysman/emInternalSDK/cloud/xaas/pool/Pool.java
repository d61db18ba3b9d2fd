// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class Pool {
    public Pool() {}
    public oracle.sysman.emInternalSDK.cloud.xaas.pool.Description getDescription() { return new oracle.sysman.emInternalSDK.cloud.xaas.pool.Description(); }
    public java.util.Set<java.lang.String> getInfrastructure() { return new java.util.HashSet<>(); }
    public java.util.Map<java.io.Serializable, java.io.Serializable> getMemberFilterValues() { return new java.util.HashMap<>(); }
    public java.lang.String getMemberTargetType() { return null; }
    public java.util.Set<java.lang.String> getMembers() { return new java.util.HashSet<>(); }
    public java.lang.String getName() { return null; }
    public java.util.Map<java.io.Serializable, java.io.Serializable> getPlacementConstraintValues() { return new java.util.HashMap<>(); }
}
