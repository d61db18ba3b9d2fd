package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

//When this is set to true we use a stored key to establish SBT credentials
//and run backup/restore/delete operations. When false, we use the
//credentials provided from the GUI.
public class UseStoredKeyImpl extends JaxbNode implements UseStoredKey {

    /**
     * Boolean flag element that chooses the source of the SBT credentials.
     */
    public UseStoredKeyImpl() {
    }

    public UseStoredKeyImpl(XMLDocument ownerDoc) {
        super("UseStoredKey", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public UseStoredKeyImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public UseStoredKeyImpl(XMLElement node) {
        super(node);
    }

    public void setValue(boolean value) {
        super.setJaxbBooleanValue(value);
    }

    public boolean isValue() {
        return super.getJaxbBooleanValue();
    }

    /**
     * Empty schema table, since only the boolean text is held.
     */
    protected static final Object[] _UseStoredKey = new Object[0];

    protected Object[] getSchemaObject() {
        return _UseStoredKey;
    }
}
