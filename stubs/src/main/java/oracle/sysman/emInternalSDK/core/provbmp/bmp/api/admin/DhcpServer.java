// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin;

public class DhcpServer {
    public DhcpServer() {}
    public java.lang.String getDhcpConfigDirectory() { return null; }
    public java.lang.String getDhcpHostname() { return null; }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.DhcpServerState getDhcpServerState() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.DhcpServerState(); }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
}
