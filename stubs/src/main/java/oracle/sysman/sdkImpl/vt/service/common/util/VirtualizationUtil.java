// Stand-in for a class of the project's own package sdkImpl.vt.service.common.util (part 259) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.common.util;

public class VirtualizationUtil {
    public VirtualizationUtil() {}
    public static java.util.List<java.lang.String> getGvmsInPool(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getPoolNamesFromZone(java.lang.String depTargetName) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getServersInPool(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getServersInZone(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getTargetInfoByGuid(java.lang.String a0) { return new java.lang.String[0]; }
    public static void initVirtualizationContext() throws java.sql.SQLException {}
}
