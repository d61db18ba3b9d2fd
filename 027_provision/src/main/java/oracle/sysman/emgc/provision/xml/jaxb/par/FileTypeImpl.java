/*
 * Maps a fileType element to its DOM through JaxbNode. The filename is an unqualified attribute,
 * and display-name and description are child elements in slots 0 and 1, following the order of
 * _FileType. populateNodeArray fills those same slots from an existing element's children, so
 * reading and writing use one index scheme.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class FileTypeImpl extends JaxbNode implements FileType
{

    public FileTypeImpl()
    {
    }

    public FileTypeImpl(XMLDocument ownerDoc)
    {
        super("fileType", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
    }

    /**
     * Lets callers or subclasses place these accessors under a different element name and
     * namespace.
     */
    public FileTypeImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
    {
        super(localName, namespaceURI, ownerDoc);
    }

    public FileTypeImpl(XMLElement node)
    {
        super(node);
    }

    /**
     * The filename goes through the anySimpleType converter, not the string one, and is stored
     * with an empty namespace URI.
     */
    public void setFilename(String value)
    {
        String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
        super.setJaxbAttr("filename", "", lexval);
    }

    public String getFilename()
    {
        String lexval = super.getJaxbAttr("filename", "");
        return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    public void setDisplayName(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        // Index 0 ties this element to the first entry of _FileType; description uses index 1.
        super.setJaxbElement("display-name", "http://xmlns.oracle.com/ProvisioningArchive", lexval, 0);
    }

    public String getDisplayName()
    {
        String lexval = super.getJaxbElement("display-name", "http://xmlns.oracle.com/ProvisioningArchive", 0);
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setDescription(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("description", "http://xmlns.oracle.com/ProvisioningArchive", lexval, 1);
    }

    public String getDescription()
    {
        String lexval = super.getJaxbElement("description", "http://xmlns.oracle.com/ProvisioningArchive", 1);
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Scans direct children once, skipping nodes without a local name and treating a null
     * namespace as empty. It records display-name in slot 0 and description in slot 1, ignores any
     * other child, and then hands the node to JaxbNode.
     */
    public void populateNodeArray(XMLNode node)
    {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        for(; n != null; i++)
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if(name == null)
            {
                n = (XMLNode)n.getNextSibling();
                continue;
            }
            if(namespace == null)
                namespace = "";
            if(name != null && name.equals("display-name") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
                super.setNodeArrayValue(0, n);
            if(name != null && name.equals("description") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
                super.setNodeArrayValue(1, n);
            n = (XMLNode)n.getNextSibling();
        }

        super.populateNodeArray(node);
    }

    protected Object[] getSchemaObject()
    {
        return _FileType;
    }

    /**
     * The order here fixes the slot numbers that the accessors and populateNodeArray rely on.
     */
    protected static final Object _FileType[] = {
        "display-name", "description"
    };

}
