// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target); one made from a name only is of the cluster type.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class ClusterTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public ClusterTarget() {}
    public ClusterTarget(java.lang.Object instanceOrName) { super(instanceOrName); }
    /** The type of its target instance; one made from a name only is of the cluster type (oracle_nimbula_cluster, as TargetFactory makes a ClusterTarget for it). */
    public java.lang.String getType() { return super.getType() != null ? super.getType() : "oracle_nimbula_cluster"; }
    public void addPhysicalServer(oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget physicalServer) { physicalServers.add(physicalServer); }
}
