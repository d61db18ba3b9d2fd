package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

//When this is set to true and the backup is full, we pass "LEVEL 0"
//automatically to RMAN for this backup. When false, "LEVEL 0" is
//not passed to RMAN.
public class UseFullAsLevel0BackupImpl extends JaxbNode implements
        UseFullAsLevel0Backup {

    /**
     * Boolean element; "LEVEL 0" is added only when this is true and the backup is full.
     */
    public UseFullAsLevel0BackupImpl() {
    }

    public UseFullAsLevel0BackupImpl(XMLDocument ownerDoc) {
        super("UseFullAsLevel0Backup", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public UseFullAsLevel0BackupImpl(String name, String namespace,
            XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public UseFullAsLevel0BackupImpl(XMLElement node) {
        super(node);
    }

    public void setValue(boolean value) {
        // Stored as the element's text content.
        super.setJaxbBooleanValue(value);
    }

    public boolean isValue() {
        return super.getJaxbBooleanValue();
    }

    /**
     * Empty schema table, since only the boolean text is held.
     */
    protected static final Object[] _UseFullAsLevel0Backup = new Object[0];

    protected Object[] getSchemaObject() {
        return _UseFullAsLevel0Backup;
    }
}
