// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class ResourceQuota {
    public ResourceQuota() {}
    public ResourceQuota(oracle.sysman.emInternalSDK.ssa.pojo.service.UserQuota.QuotaUsagePerResource value, oracle.sysman.emSDK.sec.authz.EMSecurityContext context) {}
}
