// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.notification.quota;

public class QuotaResourceUsageData {
    public QuotaResourceUsageData() {}
    public QuotaResourceUsageData(oracle.sysman.emInternalSDK.cfw.core.common.Localizable a0, java.lang.String a1) {}
    public void setDisplayName(oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString a0) {}
    public void setQuotaCriticalThresholdPercentSetByUser(java.lang.Float quotaCriticalThresholdValue) {}
    public void setQuotaResouceUsedByUser(float a0) {}
    public void setQuotaResourceValueForUser(float a0) {}
    public void setQuotaWarningThresholdPercentSetByUser(java.lang.Float quotaWarningThresholdValue) {}
    public void setResourceUnit(java.lang.String a0) {}
    public void setResourceUnitApplicable(boolean a0) {}
}
