/*
 * Represents the par root element, giving it ParTypeImpl's attribute and child accessors under the
 * element name par instead of parType.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ParImpl extends ParTypeImpl implements Par
{

    public ParImpl()
    {
    }

    public ParImpl(XMLDocument ownerDoc)
    {
        super("par", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
    }

    public ParImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
    {
        super(localName, namespaceURI, ownerDoc);
    }

    public ParImpl(XMLElement node)
    {
        super(node);
    }

}
