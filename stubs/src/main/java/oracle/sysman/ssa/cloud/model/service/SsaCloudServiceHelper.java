// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloud.model.service;

public class SsaCloudServiceHelper {
    public SsaCloudServiceHelper() {}
    public static boolean isEmpty(java.lang.String metricValue) { return false; }
}
