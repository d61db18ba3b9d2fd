/*
 * Maps a dlfType element to Java by reading and writing its DOM through JaxbNode. The name is an
 * unqualified attribute. The display-name and description child elements sit in slots 0 and 1,
 * which are their positions in _DlfType. populateNodeArray scans an element's children and records
 * each match in that same slot. DlfImpl in ParTypeImpl reuses all of this under the element name
 * dlf.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class DlfTypeImpl extends JaxbNode implements DlfType
{

    public DlfTypeImpl()
    {
    }

    public DlfTypeImpl(XMLDocument ownerDoc)
    {
        super("dlfType", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
    }

    /**
     * Lets subclasses such as DlfImpl reuse these accessors under another element name.
     */
    public DlfTypeImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
    {
        super(localName, namespaceURI, ownerDoc);
    }

    public DlfTypeImpl(XMLElement node)
    {
        super(node);
    }

    /**
     * The value passes through the anySimpleType converter and is stored with an empty namespace
     * URI, so the attribute is unqualified.
     */
    public void setName(String value)
    {
        String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
        super.setJaxbAttr("name", "", lexval);
    }

    public String getName()
    {
        String lexval = super.getJaxbAttr("name", "");
        return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    public void setDisplayName(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        // Slot 0 is index 0 of _DlfType and the slot populateNodeArray gives display-name;
        // description uses slot 1 in the same way.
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
     * Walks the direct children once. Nodes with no local name, such as text, are skipped, and a
     * null namespace is treated as empty so the equals checks still work. A display-name child
     * goes to slot 0 and a description child to slot 1, and then JaxbNode's own pass runs on the
     * same node.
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
        return _DlfType;
    }

    /**
     * Slot numbers are positions in this array; reordering it would misalign indexes 0 and 1 in
     * the accessors and populateNodeArray.
     */
    protected static final Object _DlfType[] = {
        "display-name", "description"
    };

}
