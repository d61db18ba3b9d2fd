// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.osutils;

public class SolarisOperatingSystemUtils {
    public static final java.lang.Object GLOBAL_ZONE_NAME = null;
    public SolarisOperatingSystemUtils() {}
    public static java.lang.String getOsRelease(java.util.Properties requestEnv) { return null; }
}
