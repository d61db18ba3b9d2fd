// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class OSBAdminServer {
    public OSBAdminServer() {}
    public java.lang.String getDomainTargetName() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.OSBHostCredentials getOSBHostCredentials() { return new oracle.sysman.sbrm.impl.parser.generated.OSBHostCredentials(); }
}
