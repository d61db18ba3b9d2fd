/*
 * Represents one parameter element, named ParameterType when created in a document, as a name and
 * value pair kept in two unqualified attributes through JaxbNode. ConfigurationTypeImpl creates
 * these wrappers for its parameter children, and ObjectFactory.createParameterType builds them in
 * the factory's owner document. Values pass through JaxbDatatypeConverter.printString on write and
 * parseString on read.
 */
package oracle.sysman.emdrep.emprereqkit.xsd.config;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParameterTypeImpl extends JaxbNode implements ParameterType {

    public ParameterTypeImpl() {

    }

    public ParameterTypeImpl(XMLDocument ownerDoc) {
        super("ParameterType", "", ownerDoc);
    }

    public ParameterTypeImpl(String name, String namespace,
                              XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    /**
     * Used when wrapping a parsed parameter child, so the name and value getters read the
     * attributes already in the source.
     */
    public ParameterTypeImpl(XMLElement node) {
        super(node);
    }

    public void setName(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("name", "", lexval);
    }

    public String getName() {
        String lexval = super.getJaxbAttr("name", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setValue(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("value", "", lexval);
    }

    public String getValue() {
        String lexval = super.getJaxbAttr("value", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

  
    /**
     * Leaf type: children are visited but none are registered, and JaxbNode handles the rest of
     * node.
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
            }
            n = (XMLNode)n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }

    /**
     * Empty, since this leaf type has no child slots.
     */
    protected static final Object [] _ParameterType = 
        new Object[] { 
        };

    protected Object[] getSchemaObject() {
        return _ParameterType;
    }


}
