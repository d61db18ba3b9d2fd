// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.j2ee.ws.common.jaxws;

public class ServiceDelegateImpl {
    public ServiceDelegateImpl() {}
    public ServiceDelegateImpl(java.lang.Object a0, javax.xml.namespace.QName serviceQName, java.lang.Class<javax.xml.ws.Service> a2) {}
    public void addPort(javax.xml.namespace.QName portQName, java.lang.String a1, java.lang.String m_endpoint) {}
    public javax.xml.ws.Dispatch<javax.xml.soap.SOAPMessage> createDispatch(javax.xml.namespace.QName portQName, java.lang.Class<javax.xml.soap.SOAPMessage> a1, javax.xml.ws.Service.Mode a2) { return null; }
}
