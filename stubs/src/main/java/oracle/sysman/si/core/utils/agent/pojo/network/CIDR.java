// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.network;

public class CIDR {
    public CIDR() {}
    public CIDR(java.lang.String a0) {}
    public CIDR(java.io.Serializable ipAddr, java.lang.Object a1) throws java.net.UnknownHostException {}
    public boolean contains(java.lang.Object c) { return false; }
    public java.lang.String getNetmaskAddr() { return null; }
    public java.lang.String getNetworkCidr() { return null; }
}
