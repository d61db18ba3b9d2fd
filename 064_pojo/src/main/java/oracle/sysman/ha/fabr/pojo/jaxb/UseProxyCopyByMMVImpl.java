/*
 * Holds the boolean content of a UseProxyCopyByMMV element in the sbrm namespace. setValue and
 * isValue go through JaxbNode's boolean-value methods, and the empty schema array means there are
 * no child elements to map.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class UseProxyCopyByMMVImpl extends JaxbNode implements UseProxyCopyByMMV {

    public UseProxyCopyByMMVImpl() {
    }

    public UseProxyCopyByMMVImpl(XMLDocument ownerDoc) {
        super("UseProxyCopyByMMV", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public UseProxyCopyByMMVImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public UseProxyCopyByMMVImpl(XMLElement node) {
        super(node);
    }

    public void setValue(boolean value) {
        super.setJaxbBooleanValue(value);
    }

    public boolean isValue() {
        return super.getJaxbBooleanValue();
    }

    protected static final Object[] _UseProxyCopyByMMV = new Object[0];

    protected Object[] getSchemaObject() {
        return _UseProxyCopyByMMV;
    }
}
