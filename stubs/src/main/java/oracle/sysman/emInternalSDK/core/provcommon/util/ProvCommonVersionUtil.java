// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonVersionUtil {
    public ProvCommonVersionUtil() {}
    public static java.util.List<java.lang.String> getSupportDatabaseVersions() { return new java.util.ArrayList<>(); }
}
