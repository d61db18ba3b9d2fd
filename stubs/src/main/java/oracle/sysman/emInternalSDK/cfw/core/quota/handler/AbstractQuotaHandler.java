// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.quota.handler;

public class AbstractQuotaHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractQuotaHandler() {}
    public java.lang.Object generateCfwUsageItem(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.Long totalVserverUsed, java.lang.Long totalVserverAllowed, boolean a5) { return null; }
    public java.lang.String getTaskFlowId() { return null; }
}
