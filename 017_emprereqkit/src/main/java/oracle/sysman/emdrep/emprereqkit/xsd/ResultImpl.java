/*
 * Backs the Result contract with a DOM element, named Result when created in a document. Status,
 * errorstr and output are kept as unqualified string attributes through JaxbNode. Each setter
 * converts its value with JaxbDatatypeConverter.printString before calling setJaxbAttr, and each
 * getter reads the attribute with getJaxbAttr and parses it back. The class declares no fields of
 * its own.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ResultImpl extends JaxbNode implements Result {

    public ResultImpl() {

    }

    /**
     * Builds a new Result element in ownerDoc with the empty namespace; nothing here adds it to a
     * parent.
     */
    public ResultImpl(XMLDocument ownerDoc) {
        super("Result", "", ownerDoc);
    }

    public ResultImpl(String name, String namespace,
                              XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ResultImpl(XMLElement node) {
        super(node);
    }

    public void setStatus(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("status", "", lexval);
    }

    public String getStatus() {
        String lexval = super.getJaxbAttr("status", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Stored under the attribute name errorstr, the same spelling the Result contract uses.
     */
    public void setErrorstr(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("errorstr", "", lexval);
    }

    public String getErrorstr() {
        String lexval = super.getJaxbAttr("errorstr", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setOutput(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("output", "", lexval);
    }

    public String getOutput() {
        String lexval = super.getJaxbAttr("output", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

  
    /**
     * Visits every direct child but registers none, since _Result lists no child slots; the base
     * class then handles node.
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
     * Empty schema array, so this type exposes no child lists.
     */
    protected static final Object [] _Result = 
        new Object[] { 
        };

    protected Object[] getSchemaObject() {
        return _Result;
    }


}
