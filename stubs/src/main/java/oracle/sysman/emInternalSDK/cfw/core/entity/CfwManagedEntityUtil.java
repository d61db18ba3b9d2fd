// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwManagedEntityUtil {
    public CfwManagedEntityUtil() {}
    public static void changeTargetDisplayName(java.sql.Connection a0, java.lang.String m_destTargetName, java.lang.String m_destTargetType, java.lang.String m_displayName) {}
}
