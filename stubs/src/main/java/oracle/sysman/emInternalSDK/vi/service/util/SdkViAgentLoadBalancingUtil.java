// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.util;

public class SdkViAgentLoadBalancingUtil {
    public SdkViAgentLoadBalancingUtil() {}
    public static void assignAgentToTargetRecursively(oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget clusterTarget, java.lang.String a1) {}
    public static int getMaxClustersPerAgent() { return 0; }
    public static int getMaxOrchestrationsPerAgent() { return 0; }
    public static boolean isMultiAgentOnClusterEnabled() { return false; }
}
