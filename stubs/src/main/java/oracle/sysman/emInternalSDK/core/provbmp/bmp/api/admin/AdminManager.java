// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin;

public class AdminManager {
    public AdminManager() {}
    public void freeIPAddress(java.lang.String address) {}
    public java.util.HashMap<java.lang.String, java.lang.String> getAvailableIPs(oracle.sysman.emSDK.swlib.URN a0) { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.BootServer[] getBootServers() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.BootServer[0]; }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.DhcpServer[] getDhcpServers() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.DhcpServer[0]; }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile getNetworkProfile(oracle.sysman.emSDK.swlib.URN netprofileUrn) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile(); }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile[] getNetworkProfiles() throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile[0]; }
    public java.util.HashMap<java.lang.String, java.lang.String> getReservedIPs(oracle.sysman.emSDK.swlib.URN a0) { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.RpmRepository[] getRpmRepositories() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.RpmRepository[0]; }
    public java.util.HashMap<java.lang.String, java.lang.String> reserveIP(oracle.sysman.emSDK.swlib.URN a0) { return new java.util.HashMap<>(); }
    public void reserveIP(java.lang.String address, java.lang.String hostname, oracle.sysman.emSDK.swlib.URN a2) {}
}
