// Stand-in for a class of the project's own package emas.sdk.view.discovery (part 004) that is not in this source tree: it holds only the members this code uses; getDomainRefreshDisplayTime hands on to 004's DiscoverWLS.getDomainRefreshDisplayTime for the domain target as TargetManager.getTargetInstance answers it.
package oracle.sysman.emas.sdk.view.discovery;

public class FmwDiscoveryUtil {
    public FmwDiscoveryUtil() {}
    public static java.lang.String getDomainRefreshDisplayTime(java.lang.String domainName, java.lang.String targetType, java.sql.Connection connection) throws java.lang.Exception {
        return oracle.sysman.emas.mwc.epc.uimodel.function.DiscoverWLS.getDomainRefreshDisplayTime(oracle.sysman.emSDK.tgt.targetaccess.TargetManager.getInstance().getTargetInstance(domainName, targetType, connection), connection);
    }
}
