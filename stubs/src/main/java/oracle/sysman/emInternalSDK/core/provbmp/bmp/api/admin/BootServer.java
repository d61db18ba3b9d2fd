// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin;

public class BootServer {
    public BootServer() {}
    public java.lang.String getBootConfigDirectory() { return null; }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.BootServerState getBootServerState() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.BootServerState(); }
    public java.lang.String getTftpHostname() { return null; }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
}
