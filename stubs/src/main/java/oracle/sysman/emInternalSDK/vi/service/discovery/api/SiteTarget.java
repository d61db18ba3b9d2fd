// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class SiteTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public SiteTarget() {}
    public SiteTarget(java.lang.Object siteTargetName) { super(siteTargetName); }
    public void addCluster(oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget cluster) { clusters.add(cluster); }
    public void addOrchestration(oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget orchestration) { orchestrations.add(orchestration); }
}
