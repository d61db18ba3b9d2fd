// Stand-in for a class of the platform this code runs on, which is not part of this source tree: 210's SsaCommonUtil loads it by name; it holds only the members that code looks up (static, with those parameter types); it knows no cluster's nodes and no host's node name (none is held here), so it answers an empty node list and no node name.
package oracle.sysman.emInternalSDK.db.provapp.util;

public class DbProvisioningUtil {
    public DbProvisioningUtil() {}
    public static java.util.ArrayList<java.lang.String> getNodeList(java.lang.String clusterName) { return new java.util.ArrayList<>(); }
    public static java.lang.String getNodeNameForHost(java.lang.String hostName) { return null; }
}
