// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.ecm.lm;

public class PatchObjectType {
    public static final oracle.sysman.emInternalSDK.core.ecm.lm.PatchObjectType PATCH_PLAN = new oracle.sysman.emInternalSDK.core.ecm.lm.PatchObjectType();
    public static final oracle.sysman.emInternalSDK.core.ecm.lm.PatchObjectType PATCH_TEMPLATE = new oracle.sysman.emInternalSDK.core.ecm.lm.PatchObjectType();
    public PatchObjectType() {}
}
