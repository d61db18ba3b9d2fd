// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.webservices;

public class WsMetaFactory {
    public WsMetaFactory() {}
    public oracle.webservices.ClientFactory createClientFactory() { return new oracle.webservices.ClientFactory(); }
    public static oracle.webservices.WsMetaFactory newInstance(java.lang.Object a0) { return new oracle.webservices.WsMetaFactory(); }
}
