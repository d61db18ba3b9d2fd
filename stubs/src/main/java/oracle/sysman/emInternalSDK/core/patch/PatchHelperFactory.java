// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch;

public class PatchHelperFactory {
    public PatchHelperFactory() {}
    public static oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper getDefaultProcedureHelper() { return new oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper(); }
    public static oracle.sysman.emInternalSDK.core.patch.fu.FeatureUsageHelper getFeatureUsageHelper() { return new oracle.sysman.emInternalSDK.core.patch.fu.FeatureUsageHelper(); }
    public static oracle.sysman.emInternalSDK.core.patch.swlib.OPlanStepsStoreHelper getOPlanStepsStoreHelper() { return new oracle.sysman.emInternalSDK.core.patch.swlib.OPlanStepsStoreHelper(); }
    public static oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper getPatchProcedureHelper() { return new oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper(); }
    public static oracle.sysman.emInternalSDK.core.patch.recom.PatchRecomHelper getPatchRecomHelper() { return new oracle.sysman.emInternalSDK.core.patch.recom.PatchRecomHelper(); }
    public static oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreHelper getPatchStoreHelper() { return new oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreHelper(); }
    public static oracle.sysman.emInternalSDK.core.patch.proxy.ProxyHelper getProxyHelper() { return new oracle.sysman.emInternalSDK.core.patch.proxy.ProxyHelper(); }
}
