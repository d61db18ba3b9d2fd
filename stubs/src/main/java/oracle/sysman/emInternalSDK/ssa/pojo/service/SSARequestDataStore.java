// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SSARequestDataStore {
    public SSARequestDataStore() {}
    public static java.util.List<oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType> getAllInstanceTypes() { return new java.util.ArrayList<>(); }
    public static void getIaasUserQuota(java.lang.String userName, oracle.sysman.emInternalSDK.ssa.pojo.service.UserQuota userQuota) {}
    public static oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType getInstanceTypeById(int id) { return new oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType(); }
    public static java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone> getOVMZonesForSSAUser() { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone> getZonesForSSAUser() { return new java.util.ArrayList<>(); }
    public static boolean quotaDefExistsForUser(java.lang.String userName) { return false; }
    public static boolean quotaUsageExistsForUser(java.lang.String userName) { return false; }
}
