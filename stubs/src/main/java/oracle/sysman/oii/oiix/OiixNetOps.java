// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixNetOps {
    public OiixNetOps() {}
    public static java.lang.String getDomainName(java.lang.String hostname) { return null; }
    public static java.lang.String getFullHostName() { return ""; }
    public static java.lang.String getMachineName(java.lang.String a0) { return null; }
}
