/*
 * Binds the TapeBackup element onto TapeBackupTypeImpl and declares no members. Its document-only
 * constructor passes the same name and namespace that the parent's own constructor would use.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TapeBackupImpl extends TapeBackupTypeImpl implements TapeBackup {

    public TapeBackupImpl() {
    }

    public TapeBackupImpl(XMLDocument ownerDoc) {
        super("TapeBackup", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public TapeBackupImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public TapeBackupImpl(XMLElement node) {
        super(node);
    }
}
