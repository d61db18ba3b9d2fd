// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.host;

public class HostUtils {
    public HostUtils() {}
    public static java.lang.String getCommandShell(java.sql.Connection a0, java.lang.String m_targetName, java.lang.String m_targetType) throws java.sql.SQLException { return null; }
}
