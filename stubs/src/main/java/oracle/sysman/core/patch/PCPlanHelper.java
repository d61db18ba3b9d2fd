// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.patch;

public class PCPlanHelper {
    public PCPlanHelper() {}
    public static oracle.sysman.emInternalSDK.core.patch.common.Target getTargetObject(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.Target(); }
}
