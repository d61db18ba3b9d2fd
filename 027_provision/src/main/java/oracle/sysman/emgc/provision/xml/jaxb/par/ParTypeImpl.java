/*
 * Maps parType and its nested modules element to the DOM through JaxbNode. The outer class keeps
 * requirePassword as an unqualified attribute, with display-name, description and modules in slots
 * 0, 1 and 2, following the order of _ParType. ModulesTypeImpl has one repeating slot that gathers
 * sql, swlib, dlf and xmlCode children into a single list. Its createJaxbNode turns each of those
 * elements into the matching nested class, and each nested class only gives a shared type its
 * element name and the Element marker.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParTypeImpl extends JaxbNode implements ParType
{

    public ParTypeImpl()
    {
    }

    /**
     * Creates a parType element in the provisioning-archive namespace; ParImpl uses the
     * three-argument form to name it par instead.
     */
    public ParTypeImpl(XMLDocument ownerDoc)
    {
        super("parType", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
    }

    public ParTypeImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
    {
        super(localName, namespaceURI, ownerDoc);
    }

    public ParTypeImpl(XMLElement node)
    {
        super(node);
    }

    /**
     * This attribute goes through the string converter, unlike the name attributes of the dlf and
     * file types, which use anySimpleType.
     */
    public void setRequirePassword(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("requirePassword", "", lexval);
    }

    public String getRequirePassword()
    {
        String lexval = super.getJaxbAttr("requirePassword", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setDisplayName(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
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
     * value must be a JaxbNode, such as one from ObjectFactory.createParTypeModulesType, or the
     * cast throws ClassCastException; it is stored in slot 2.
     */
    public void setModules(ParType.ModulesType value)
    {
        super.setElement("modules", "http://xmlns.oracle.com/ProvisioningArchive", (JaxbNode)value, 2);
    }

    /**
     * Builds a new ModulesTypeImpl on this node's owner document on every call and passes it to
     * getElement with slot 2, then casts the result to ModulesType.
     */
    public ParType.ModulesType getModules()
    {
        ModulesTypeImpl obj = new ModulesTypeImpl((XMLDocument)getOwnerDocument());
        return (ParType.ModulesType)super.getElement("modules", "http://xmlns.oracle.com/ProvisioningArchive", obj, 2);
    }

    /**
     * Every node gets JaxbNode's default handling; the wrappers for module entries come from
     * ModulesTypeImpl.createJaxbNode.
     */
    public Object createJaxbNode(XMLNode node)
    {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if(namespace == null)
            namespace = "";
        return super.createJaxbNode(node);
    }

    /**
     * Scans direct children once, skipping nodes with no local name and treating a null namespace
     * as empty. display-name, description and modules children fill slots 0, 1 and 2, and then
     * JaxbNode's own pass runs on the same node.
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
            if(name != null && name.equals("modules") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
                super.setNodeArrayValue(2, n);
            n = (XMLNode)n.getNextSibling();
        }

        super.populateNodeArray(node);
    }

    protected Object[] getSchemaObject()
    {
        return _ParType;
    }

    /**
     * Slot numbers are positions in this array: display-name 0, description 1, modules 2.
     * Reordering it without changing the indexes in the accessors and populateNodeArray would
     * point them at the wrong elements.
     */
    protected static final Object _ParType[];

    static 
    {
        _ParType = (new Object[] {
            "display-name", "description", "modules"
        });
    }

    /**
     * Holds the modules element, whose only slot is a mixed list of module entries.
     */
    public static class ModulesTypeImpl extends JaxbNode
        implements ParType.ModulesType
    {
        /**
         * Each of the four nested classes gives one shared type a fixed element name (xmlCode,
         * dlf, swlib or sql) plus the Element marker, so createJaxbNode can return a distinct
         * class for each entry kind.
         */
        public static class XmlCodeImpl extends XmlTypeImpl
            implements ParType.ModulesType.XmlCode
        {

            public XmlCodeImpl()
            {
            }

            public XmlCodeImpl(XMLDocument ownerDoc)
            {
                super("xmlCode", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
            }

            public XmlCodeImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
            {
                super(localName, namespaceURI, ownerDoc);
            }

            public XmlCodeImpl(XMLElement node)
            {
                super(node);
            }
        }

        public static class DlfImpl extends DlfTypeImpl
            implements ParType.ModulesType.Dlf
        {

            public DlfImpl()
            {
            }

            public DlfImpl(XMLDocument ownerDoc)
            {
                super("dlf", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
            }

            public DlfImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
            {
                super(localName, namespaceURI, ownerDoc);
            }

            public DlfImpl(XMLElement node)
            {
                super(node);
            }
        }

        public static class SwlibImpl extends SwlibTypeImpl
            implements ParType.ModulesType.Swlib
        {

            public SwlibImpl()
            {
            }

            public SwlibImpl(XMLDocument ownerDoc)
            {
                super("swlib", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
            }

            public SwlibImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
            {
                super(localName, namespaceURI, ownerDoc);
            }

            public SwlibImpl(XMLElement node)
            {
                super(node);
            }
        }

        public static class SqlImpl extends SqlTypeImpl
            implements ParType.ModulesType.Sql
        {

            public SqlImpl()
            {
            }

            public SqlImpl(XMLDocument ownerDoc)
            {
                super("sql", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
            }

            public SqlImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
            {
                super(localName, namespaceURI, ownerDoc);
            }

            public SqlImpl(XMLElement node)
            {
                super(node);
            }
        }


        /**
         * Backed by slot 0, which populateNodeArray fills with sql, swlib, dlf and xmlCode
         * children; the name and namespace are passed empty.
         */
        public List getSqlOrSwlibOrDlf()
        {
            return super.getList("", "", this, 0);
        }

        /**
         * Picks the wrapper class for a child by its local name within the provisioning-archive
         * namespace; for example, a sql element becomes a SqlImpl around that same element. node
         * must have a local name, because name is dereferenced without a null check. An
         * unqualified SqlOrSwlibOrDlf element has its text turned into a simple java.lang.Object
         * value, and everything else goes to JaxbNode.
         */
        public Object createJaxbNode(XMLNode node)
        {
            String name = node.getLocalName();
            String namespace = node.getNamespaceURI();
            if(namespace == null)
                namespace = "";
            if(name.equals("sql") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
            {
                SqlImpl obj = new SqlImpl((XMLElement)node);
                return obj;
            }
            if(name.equals("swlib") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
            {
                SwlibImpl obj = new SwlibImpl((XMLElement)node);
                return obj;
            }
            if(name.equals("dlf") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
            {
                DlfImpl obj = new DlfImpl((XMLElement)node);
                return obj;
            }
            if(name.equals("xmlCode") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
            {
                XmlCodeImpl obj = new XmlCodeImpl((XMLElement)node);
                return obj;
            }
            if(name.equals("SqlOrSwlibOrDlf") && namespace.equals(""))
                return super.createSimpleType("java.lang.Object", node.getText());
            else
                return super.createJaxbNode(node);
        }

        /**
         * Unlike the outer class, each recognised child goes into the single vector slot 0 under
         * its own element name, so all four entry kinds share one list. Any other child is passed
         * over, and then JaxbNode's own pass runs.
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
                if(name != null)
                {
                    if(name.equals("sql") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
                        super.setNodeVectorValue("sql", "http://xmlns.oracle.com/ProvisioningArchive", this, 0, n);
                    if(name.equals("swlib") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
                        super.setNodeVectorValue("swlib", "http://xmlns.oracle.com/ProvisioningArchive", this, 0, n);
                    if(name.equals("dlf") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
                        super.setNodeVectorValue("dlf", "http://xmlns.oracle.com/ProvisioningArchive", this, 0, n);
                    if(name.equals("xmlCode") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
                        super.setNodeVectorValue("xmlCode", "http://xmlns.oracle.com/ProvisioningArchive", this, 0, n);
                }
                n = (XMLNode)n.getNextSibling();
            }

            super.populateNodeArray(node);
        }

        protected Object[] getSchemaObject()
        {
            return _ModulesType;
        }

        public ModulesTypeImpl()
        {
        }

        /**
         * Creates an empty modules element; getModules builds one of these on each call to hand to
         * getElement.
         */
        public ModulesTypeImpl(XMLDocument ownerDoc)
        {
            super("modules", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
        }

        public ModulesTypeImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
        {
            super(localName, namespaceURI, ownerDoc);
        }

        public ModulesTypeImpl(XMLElement node)
        {
            super(node);
        }

        /**
         * _ModulesType holds a single entry, this empty array, which gives the class exactly one
         * slot, index 0, used by getSqlOrSwlibOrDlf and populateNodeArray.
         */
        protected static final Object _SqlOrSwlibOrDlf[] = new Object[0];
        protected static final Object _ModulesType[] = {
            _SqlOrSwlibOrDlf
        };

    }

}
