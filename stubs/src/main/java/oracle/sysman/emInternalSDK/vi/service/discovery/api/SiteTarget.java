// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class SiteTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public SiteTarget() {}
    public SiteTarget(java.lang.Object siteTargetName) { super(siteTargetName); }
    /** The type of its target instance; one made from a name only is of the site type (oracle_nimbula_site, as TargetFactory makes a SiteTarget for it). */
    public java.lang.String getType() { return super.getType() != null ? super.getType() : "oracle_nimbula_site"; }
    public void addCluster(oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget cluster) { clusters.add(cluster); }
    public void addOrchestration(oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget orchestration) { orchestrations.add(orchestration); }
}
