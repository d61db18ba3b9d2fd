// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getFullHostName answers this host's name (with its domain when the name service gives one), getDomainName the part of a host name after its first dot (null for a short name) and getMachineName the part before it.
package oracle.sysman.oii.oiix;

public class OiixNetOps {
    public OiixNetOps() {}
    public static java.lang.String getDomainName(java.lang.String hostname) { return hostname == null || hostname.indexOf('.') < 0 ? null : hostname.substring(hostname.indexOf('.') + 1); }
    public static java.lang.String getFullHostName() {
        // this host's name, with its domain when the name service gives one
        try {
            java.net.InetAddress local = java.net.InetAddress.getLocalHost();
            java.lang.String name = local.getHostName();
            java.lang.String canonical = local.getCanonicalHostName();
            return canonical.toLowerCase().startsWith(name.toLowerCase() + ".") ? canonical : name;
        } catch (java.net.UnknownHostException e) {
            return java.net.InetAddress.getLoopbackAddress().getHostName();
        }
    }
    public static java.lang.String getMachineName(java.lang.String a0) { return a0 == null || a0.indexOf('.') < 0 ? a0 : a0.substring(0, a0.indexOf('.')); }
}
