// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class CloudQuotaUsage {
    public CloudQuotaUsage() {}
    public CloudQuotaUsage(java.lang.String key, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.String a5) {}
}
