// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin;

public class NetworkProfile {
    public NetworkProfile() {}
    public java.lang.String[] getDnsServerAddresses() { return new java.lang.String[0]; }
    public java.lang.String getDomainName() { return null; }
    public java.lang.String[] getGatewayAddresses() { return new java.lang.String[0]; }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.IPAddressRange[] getIPAddressRanges() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.IPAddressRange[0]; }
    public java.util.Date getLastModified() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getSubnetMask() { return null; }
    public int getTotalAvailableIPAddresses() { return 0; }
    public long getTotalIPAddresses() { return 0; }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
    public boolean isEmpty() { return false; }
}
