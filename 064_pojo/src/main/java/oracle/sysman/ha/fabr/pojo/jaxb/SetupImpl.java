/*
 * Binds the Setup element in the sbrm namespace onto SetupTypeImpl and adds no members of its own.
 * The constructor that takes only a document supplies the Setup name and namespace, and the other
 * constructors pass their arguments straight up.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SetupImpl extends SetupTypeImpl implements Setup {

    public SetupImpl() {
    }

    public SetupImpl(XMLDocument ownerDoc) {
        super("Setup", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public SetupImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public SetupImpl(XMLElement node) {
        super(node);
    }
}
