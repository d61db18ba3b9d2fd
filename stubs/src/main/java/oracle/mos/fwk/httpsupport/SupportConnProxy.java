// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.httpsupport;

public class SupportConnProxy {
    public SupportConnProxy() {}
    public void setProxyHostName(java.lang.Object a0) {}
    public void setProxyPassword(char[] a0) {}
    public void setProxyPort(java.lang.Object a0) {}
    public void setProxyRealm(java.lang.Object a0) {}
    public void setProxyUserName(java.lang.Object a0) {}
}
