/*
 * Binds the StartImmediate element in the sbrm namespace onto AnyTypeImpl, with no content of its
 * own. The document-only constructor supplies that name and namespace, and the other constructors
 * pass their arguments through.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

//Start the job immediately.
public class StartImmediateImpl extends AnyTypeImpl implements StartImmediate {

    public StartImmediateImpl() {
    }

    public StartImmediateImpl(XMLDocument ownerDoc) {
        super("StartImmediate", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public StartImmediateImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public StartImmediateImpl(XMLElement node) {
        super(node);
    }
}
