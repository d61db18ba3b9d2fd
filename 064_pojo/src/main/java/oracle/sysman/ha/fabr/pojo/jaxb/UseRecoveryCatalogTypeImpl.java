/*
 * Binds a recovery catalog element whose schema has no child elements: _UseRecoveryCatalogType is
 * empty and no accessors are declared. populateNodeArray walks the children without testing any
 * name, so nothing is registered before the base class processes the node.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class UseRecoveryCatalogTypeImpl extends JaxbNode implements
        UseRecoveryCatalogType
{
    protected static final Object[] _UseRecoveryCatalogType = new Object[0];


    public UseRecoveryCatalogTypeImpl()
    {
    }

    public UseRecoveryCatalogTypeImpl(XMLDocument ownerDoc)
    {
        super("UseRecoveryCatalog", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public UseRecoveryCatalogTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public UseRecoveryCatalogTypeImpl(XMLElement node)
    {
        super(node);
    }


    protected Object[] getSchemaObject()
    {
        return _UseRecoveryCatalogType;
    }


    public void populateNodeArray(XMLNode node)
    {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        while (n != null)
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();

            if (name == null)
            {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }

            // No name test follows, so after this point each named child is simply stepped past.
            if (namespace == null)
                namespace = "";


            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }
}//<-- end UseRecoveryCatalogTypeImpl -->
