// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.quota;

public class QuotaType {
    public static final oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType CPU = new oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType();
    public static final oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType MEMORY = new oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType();
    public static final oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType SERVICE_INSTANCES = new oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType();
    public static final oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType STORAGE = new oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType();
    public QuotaType() {}
}
