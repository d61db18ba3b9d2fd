// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public interface AgentLoadBalancingService {
    default void mapTargetsToAgents(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget siteTarget, java.util.Set<java.lang.String> clusterAgents, java.util.Set<java.lang.String> orchestrationAgents) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {}
}
