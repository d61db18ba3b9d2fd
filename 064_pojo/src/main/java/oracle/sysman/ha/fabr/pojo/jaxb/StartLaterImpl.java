/*
 * Binds the StartLater element in the sbrm namespace onto DateTimeTypeImpl and adds nothing to it.
 * The document-only constructor fills in the element name and namespace, and the rest pass
 * through.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

//Start the job later
public class StartLaterImpl extends DateTimeTypeImpl implements StartLater {

    public StartLaterImpl() {
    }

    public StartLaterImpl(XMLDocument ownerDoc) {
        super("StartLater", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public StartLaterImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public StartLaterImpl(XMLElement node) {
        super(node);
    }
}
