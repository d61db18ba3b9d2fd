// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.util;

public class WLTargetsUtil {
    public WLTargetsUtil() {}
    public static java.lang.String getTargetNameWithOutFarmprefix(java.lang.String lName, java.lang.String lFarmprefix, boolean a2) { return null; }
}
