// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.groups;

public class GroupSysPerfLogger {
    public GroupSysPerfLogger() {}
    public void doPerfLog(java.lang.String m_targetName, java.lang.String m_targetType, java.lang.String a2, java.lang.String a3) {}
    public static oracle.sysman.emInternalSDK.core.groups.GroupSysPerfLogger getInstance() { return new oracle.sysman.emInternalSDK.core.groups.GroupSysPerfLogger(); }
}
