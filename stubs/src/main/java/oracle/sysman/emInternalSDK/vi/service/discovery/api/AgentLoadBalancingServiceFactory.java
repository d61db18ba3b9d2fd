// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the service it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class AgentLoadBalancingServiceFactory {
    public AgentLoadBalancingServiceFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.AgentLoadBalancingService getAgentLoadBalancingService() { return new oracle.sysman.vi.service.discovery.impl.DefaultAgentLoadBalancingServiceImpl(); }
    public static oracle.sysman.emInternalSDK.vi.service.discovery.api.AgentLoadBalancingServiceFactory instance() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.AgentLoadBalancingServiceFactory(); }
}
