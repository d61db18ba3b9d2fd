// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.j2ee.ws.saaj.soap;

public class MessageFactoryImpl extends javax.xml.soap.MessageFactory {
    public MessageFactoryImpl() {}
    public javax.xml.soap.SOAPMessage createMessage() { return null; }
    public javax.xml.soap.SOAPMessage createMessage(javax.xml.soap.MimeHeaders a0, java.io.InputStream a1) { return null; }
}
