// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.util;

public class FMWHost {
    public FMWHost() {}
    public FMWHost(java.lang.String hostName) {}
    public void add(java.net.InetAddress lINetAddr) {}
    public void setHostProvider(java.lang.String a0, java.lang.String a1) {}
    public oracle.sysman.emSDK.emd.dtd.TargetInstance toTargetInstance() { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
}
