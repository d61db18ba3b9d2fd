// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.util;

public class GUIDUtil {
    public GUIDUtil() {}
    public static java.lang.String getGUID(java.sql.Connection a0) { return null; }
}
