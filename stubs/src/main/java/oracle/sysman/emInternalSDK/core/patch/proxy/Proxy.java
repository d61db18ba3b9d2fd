// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.proxy;

public class Proxy {
    public Proxy() {}
    public java.lang.Object getHost() { return null; }
    public java.lang.Object getPort() { return null; }
    public java.lang.String getProxyPasswd() { return null; }
    public java.lang.Object getProxyRealm() { return null; }
    public java.lang.Object getProxyUser() { return null; }
}
