// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getEmSiteUrl answers the console URL the platform is set up with, the setting EM_SITE_URL (the environment's, else the system property; null without it), as 294's LoaderJobCommand reads EM_HOST; the rest does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.util;

public class CommonUtil {
    public CommonUtil() {}
    public static oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary createMiscellaneousPropertyDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary(); }
    public static oracle.sysman.emSDK.swlib.component.properties.PropertySetter createNetworkPropertySetter(java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface> a0, java.util.List<java.lang.String> ipAddressesReservedForThisDeployment) { return new oracle.sysman.emSDK.swlib.component.properties.PropertySetter(); }
    public static void encryptPassword(java.util.ArrayList<oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser> a0) {}
    public static java.util.List getCredsetList() { return new java.util.ArrayList<>(); }
    public static java.util.List getCredtypeList() { return new java.util.ArrayList<>(); }
    public static java.lang.String getEmSiteUrl() { return System.getenv("EM_SITE_URL") != null ? System.getenv("EM_SITE_URL") : System.getProperty("EM_SITE_URL"); }
    public static void setDiskLayoutBeanToCompState(java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile> a0, java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration> a1, java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration> a2, oracle.sysman.emSDK.swlib.component.properties.PropertySetter propertySetter, boolean a4) {}
    public static java.lang.String testCredentials(java.util.HashMap<oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean, java.lang.String> targetMap) { return null; }
    public static boolean validMac(java.lang.Object a0) { return false; }
}
