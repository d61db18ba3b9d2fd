// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.webservices;

public class ClientFactory {
    public ClientFactory() {}
    public javax.xml.ws.Service create(java.net.URL localwdsl, javax.xml.namespace.QName svcQName) { return null; }
}
