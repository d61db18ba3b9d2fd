// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class OSBHostCredentials {
    public OSBHostCredentials() {}
    public oracle.sysman.sbrm.impl.parser.generated.HostCredentials getHostCredentials() { return new oracle.sysman.sbrm.impl.parser.generated.HostCredentials(); }
    public oracle.sysman.sbrm.impl.parser.generated.OSBCredentials getOSBCredentials() { return new oracle.sysman.sbrm.impl.parser.generated.OSBCredentials(); }
}
