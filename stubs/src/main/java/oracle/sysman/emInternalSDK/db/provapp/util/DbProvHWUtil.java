// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.provapp.util;

public class DbProvHWUtil {
    public DbProvHWUtil() {}
    public static oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNIC getHostNICByHostAliase(java.util.List<oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNIC> hostNICList, java.lang.String vipNode) { return new oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNIC(); }
    public static oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNetIntf getNetIntfByHostAliaseInNIC(oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNIC publicHostNIC, java.lang.String vipNode) { return new oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNetIntf(); }
    public static java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.db.provapp.util.bean.HostNIC>> getNicForHosts(java.lang.String[] a0) throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public static java.lang.String getNodeName(java.lang.String hostName) { return null; }
}
