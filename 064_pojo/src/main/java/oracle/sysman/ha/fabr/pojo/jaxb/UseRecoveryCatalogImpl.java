/*
 * Binds the UseRecoveryCatalog element onto UseRecoveryCatalogTypeImpl and adds nothing. Its
 * document-only constructor passes the same name and namespace that the parent's default would
 * use.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class UseRecoveryCatalogImpl extends UseRecoveryCatalogTypeImpl
        implements UseRecoveryCatalog {

    public UseRecoveryCatalogImpl() {
    }

    public UseRecoveryCatalogImpl(XMLDocument ownerDoc) {
        super("UseRecoveryCatalog", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public UseRecoveryCatalogImpl(String name, String namespace,
            XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public UseRecoveryCatalogImpl(XMLElement node) {
        super(node);
    }
}
