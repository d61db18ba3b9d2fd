// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class UserQuota {
    private boolean quotaDefinedForUser;
    private boolean quotaUsageDefinedForUser;
    public UserQuota() {}
    public java.lang.Object getAllowedSaveAsTemplate() { return null; }
    public java.lang.Object getAllowedSaveToSwlib() { return null; }
    public java.lang.Object getAllowedSaveToSwlibOnExpiry() { return null; }
    public java.util.HashMap<java.lang.String, oracle.sysman.emInternalSDK.ssa.pojo.service.UserQuota.QuotaUsagePerResource> getQuotaUsagePerResource() { return new java.util.HashMap<>(); }
    public boolean isQuotaDefinedForUser() { return quotaDefinedForUser; }
    public boolean isQuotaUsageDefinedForUser() { return quotaUsageDefinedForUser; }
    public void setExternalStorageUsage(java.lang.String externalUsage) {}
    public void setLocalStorageUsage(java.lang.String localUsage) {}
    public void setMemoryUsage(java.lang.String a0) {}
    public void setNoOfServersUsage(java.lang.String a0) {}
    public void setNoOfVcpuUsage(java.lang.String a0) {}
    public void setQuotaDefinedForUser(boolean quotaDefinedForUser) { this.quotaDefinedForUser = quotaDefinedForUser; }
    public void setQuotaUsageDefinedForUser(boolean quotaUsageDefinedForUser) { this.quotaUsageDefinedForUser = quotaUsageDefinedForUser; }
    public void setSwlibStorageUsage(java.lang.String a0) {}
    public static class QuotaUsagePerResource {
        public QuotaUsagePerResource() {}
        public java.lang.Object getMaxAllowed() { return null; }
        public java.lang.Object getName() { return null; }
        public java.lang.Object getUnit() { return null; }
        public java.lang.Object getUsed() { return null; }
    }
}
