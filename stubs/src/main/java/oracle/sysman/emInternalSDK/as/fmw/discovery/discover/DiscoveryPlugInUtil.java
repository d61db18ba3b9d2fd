// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.discover;

public class DiscoveryPlugInUtil {
    public DiscoveryPlugInUtil() {}
    public static void replaceTargetRelationshipsInTargetInstanceList(oracle.sysman.emSDK.emd.dtd.TargetInstance j2eeAppClusterInst, oracle.sysman.emSDK.emd.dtd.TargetInstance domainAppInstance, java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> mwInstances) {}
}
