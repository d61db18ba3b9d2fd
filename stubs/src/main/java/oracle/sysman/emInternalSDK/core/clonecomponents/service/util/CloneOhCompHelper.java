// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.clonecomponents.service.util;

public class CloneOhCompHelper {
    public CloneOhCompHelper() {}
    public static java.lang.String getExcludeFilePatterns(java.lang.String homeInternalType, java.lang.String pluginId) throws java.sql.SQLException { return null; }
}
