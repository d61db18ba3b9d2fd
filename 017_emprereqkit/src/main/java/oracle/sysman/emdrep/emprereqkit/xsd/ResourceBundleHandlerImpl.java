/*
 * Binds an element, named ResourceBundleHandler when created in a document, to a Java object with
 * two string properties, className and extensions. Both properties are kept as unqualified
 * attributes through JaxbNode. Setters turn the value into its lexical form with
 * JaxbDatatypeConverter.printString before writing, and getters parse the attribute text back with
 * parseString. The type has no child elements of its own.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ResourceBundleHandlerImpl extends JaxbNode implements ResourceBundleHandler {

    public ResourceBundleHandlerImpl() {

    }

    /**
     * Creates a new element in ownerDoc with the default local name and the empty namespace.
     */
    public ResourceBundleHandlerImpl(XMLDocument ownerDoc) {
        super("ResourceBundleHandler", "", ownerDoc);
    }

    public ResourceBundleHandlerImpl(String name, String namespace,
                              XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    /**
     * Wraps an already parsed element, so the getters read the attributes it already holds.
     */
    public ResourceBundleHandlerImpl(XMLElement node) {
        super(node);
    }

    public void setClassName(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("className", "", lexval);
    }

    public String getClassName() {
        String lexval = super.getJaxbAttr("className", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setExtensions(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("extensions", "", lexval);
    }

    public String getExtensions() {
        String lexval = super.getJaxbAttr("extensions", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

  
    /**
     * Visits each direct child without registering any of them, then leaves the population of node
     * to JaxbNode.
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
     * Has no entries, unlike the config types, whose arrays hold one entry per repeated child
     * element.
     */
    protected static final Object [] _ResourceBundleHandler = 
        new Object[] { 
        };

    protected Object[] getSchemaObject() {
        return _ResourceBundleHandler;
    }


}
