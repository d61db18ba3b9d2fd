// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.userportal;

public class CfwUsageItem {
    public CfwUsageItem() {}
    public CfwUsageItem(oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder usageInfoValueHolder, java.lang.Object a1, java.lang.Object a2, oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow popupLink, java.lang.String a4) {}
    public CfwUsageItem(java.lang.String a0, oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType a1, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.Double> valueHolder, java.lang.Object dbsMax, java.lang.String a4, oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow a5, java.lang.String a6) {}
}
