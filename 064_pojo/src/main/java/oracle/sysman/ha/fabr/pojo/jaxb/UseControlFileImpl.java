/*
 * Binds the UseControlFile element onto AnyTypeImpl with no members of its own. The document-only
 * constructor supplies its name and namespace, and the other constructors pass through.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class UseControlFileImpl extends AnyTypeImpl implements UseControlFile {

    public UseControlFileImpl() {
    }

    public UseControlFileImpl(XMLDocument ownerDoc) {
        super("UseControlFile", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public UseControlFileImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public UseControlFileImpl(XMLElement node) {
        super(node);
    }
}
