/*
 * Holds the componentName attribute and the repeated unqualified configuration children of a
 * configurations element, on top of JaxbNode. populateNodeArray registers each configuration child
 * in list slot 0. createJaxbNode wraps such a child in a ConfigurationTypeImpl, which in turn
 * wraps its own parameter children, and getConfiguration reads the list from slot 0. That index
 * lines up with _Configuration, the only entry of the array returned by getSchemaObject.
 */
package oracle.sysman.emdrep.emprereqkit.xsd.config;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ConfigurationsTypeImpl extends JaxbNode implements ConfigurationsType {

    public ConfigurationsTypeImpl() {

    }

    public ConfigurationsTypeImpl(XMLDocument ownerDoc) {
        super("ConfigurationsType", "", ownerDoc);
    }

    public ConfigurationsTypeImpl(String name, String namespace,
                              XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ConfigurationsTypeImpl(XMLElement node) {
        super(node);
    }

    public void setComponentName(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("componentName", "", lexval);
    }

    public String getComponentName() {
        String lexval = super.getJaxbAttr("componentName", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public List getConfiguration() {
        return super.getList("configuration", "",this, 0);
    }

    /**
     * Only an unqualified element named configuration gets the ConfigurationTypeImpl wrapper; a
     * configuration element in some namespace, or any other name, is left to JaxbNode.
     */
    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if (namespace == null)
            namespace = ""; 
        if (name.equals("configuration") && namespace.equals(""))
            { ConfigurationTypeImpl obj = new ConfigurationTypeImpl((XMLElement)node);  return obj; }
        return super.createJaxbNode(node);
    }
  
    /**
     * Each unqualified configuration child is passed to setNodeVectorValue for slot 0 in document
     * order. Elements with other names or in a namespace are not added, and the base
     * populateNodeArray runs last.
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
                if (name.equals("configuration") && namespace.equals(""))
                    super.setNodeVectorValue("configuration","", this, 0, n); 
            }
            n = (XMLNode)n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }

    protected static final Object [] _Configuration = 
        new Object[] { 
        };
 
    /**
     * Slot 0 here corresponds to the 0 used by getConfiguration and populateNodeArray.
     */
    protected static final Object [] _ConfigurationsType = 
        new Object[] { 
            _Configuration, 
        };

    protected Object[] getSchemaObject() {
        return _ConfigurationsType;
    }


}
