// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.notification;

public class QuotaResourceUsageData {
    public QuotaResourceUsageData() {}
    public QuotaResourceUsageData(java.lang.String a0, java.lang.String a1) {}
    public void setDisplayName(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString a0) {}
    public void setQuotaResouceUsedByUser(float a0) {}
    public void setQuotaResourceThresholdPercentSetByUser(float a0) {}
    public void setQuotaResourceValueForUser(float a0) {}
    public void setResourceUnit(java.lang.String a0) {}
    public void setResourceUnitApplicable(boolean a0) {}
}
