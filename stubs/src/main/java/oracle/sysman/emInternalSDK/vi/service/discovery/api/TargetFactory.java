// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getTarget answers a target of the type and name asked (a site or cluster as such).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class TargetFactory {
    public TargetFactory() {}
    /** A target of the type and name given, as the kind of target its type is (a site or a cluster; else a plain target). */
    public static oracle.sysman.emInternalSDK.vi.service.discovery.api.Target getTarget(java.lang.String targetType, java.lang.String targetName) {
        oracle.sysman.emSDK.emd.dtd.TargetInstance instance = new oracle.sysman.emSDK.emd.dtd.TargetInstance(targetType, targetName);
        oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target = "oracle_nimbula_site".equals(targetType) ? new SiteTarget(instance)
            : "oracle_nimbula_cluster".equals(targetType) ? new ClusterTarget(instance)
            : new oracle.sysman.emInternalSDK.vi.service.discovery.api.Target();
        target.setTargetInstance(instance);
        return target;
    }
}
