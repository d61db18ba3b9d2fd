/*
 * Maps a configuration element onto a JaxbNode-based object that carries a type attribute and any
 * number of unqualified parameter child elements. populateNodeArray files each such parameter
 * child under list slot 0, and createJaxbNode wraps such a child in a ParameterTypeImpl.
 * getParameter reads its list from that same slot 0. That index is the position of _Parameter in
 * the schema array returned by getSchemaObject.
 */
package oracle.sysman.emdrep.emprereqkit.xsd.config;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ConfigurationTypeImpl extends JaxbNode implements ConfigurationType {

    public ConfigurationTypeImpl() {

    }

    public ConfigurationTypeImpl(XMLDocument ownerDoc) {
        super("ConfigurationType", "", ownerDoc);
    }

    public ConfigurationTypeImpl(String name, String namespace,
                              XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ConfigurationTypeImpl(XMLElement node) {
        super(node);
    }

    public void setType(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("type", "", lexval);
    }

    public String getType() {
        String lexval = super.getJaxbAttr("type", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Returns the list held in slot 0 for this node; because the List is raw, its entries come
     * back typed as Object.
     */
    public List getParameter() {
        return super.getList("parameter", "",this, 0);
    }

    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if (namespace == null)
            namespace = ""; 
        // A null namespace URI was turned into "" above, so unqualified elements match this test.
        if (name.equals("parameter") && namespace.equals(""))
            { ParameterTypeImpl obj = new ParameterTypeImpl((XMLElement)node);  return obj; }
        return super.createJaxbNode(node);
    }


  
    /**
     * Scans direct children in document order and passes each unqualified parameter element to
     * setNodeVectorValue for slot 0 before the base populateNodeArray runs. Nodes whose local name
     * is null, such as text nodes, are passed over.
     */
    public void populateNodeArray(XMLNode node) {

        int i = 0;
        XMLNode n = (XMLNode)node.getFirstChild();
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (name == null) {
            } else {
                if (namespace == null)
                    namespace = "";
                if (name.equals("parameter") && namespace.equals(""))
                    super.setNodeVectorValue("parameter","", this, 0, n); 
            }
            n = (XMLNode)n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }

    protected static final Object [] _Parameter = 
        new Object[] { 
        };
 
    /**
     * Its single entry, _Parameter, sits at index 0, matching the 0 given to getList and
     * setNodeVectorValue.
     */
    protected static final Object [] _ConfigurationType = 
        new Object[] { 
            _Parameter, 
        };

    protected Object[] getSchemaObject() {
        return _ConfigurationType;
    }


}
