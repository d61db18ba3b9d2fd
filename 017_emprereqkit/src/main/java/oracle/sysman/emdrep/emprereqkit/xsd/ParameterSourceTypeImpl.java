/*
 * Maps an element with a type attribute and a body child element, both read and written as
 * strings. The attribute goes through setJaxbAttr and getJaxbAttr. The body goes through
 * setJaxbElement and getJaxbElement at slot 0, which matches the single "body" entry in
 * _ParameterSourceType and the slot that populateNodeArray fills.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/** This class represents the following data elements
	attribute "type"(type)
	element "body"(body)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.ParameterSourceTypeImpl
	This class is a schema derived implementation interface.
**/
public class ParameterSourceTypeImpl extends JaxbNode implements ParameterSourceType 
{
	public ParameterSourceTypeImpl() { 
		super();
	}
	public ParameterSourceTypeImpl(XMLDocument ownerDoc) {
		// Creates an element named ParameterSourceType in the empty namespace;
		// ParameterImpl.getParameterSource builds one this way with its own owner document.
		super("ParameterSourceType", "", ownerDoc);
	}
	public ParameterSourceTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}
	public ParameterSourceTypeImpl(XMLElement node) {
		super(node);
	}
	public void setType(String value) {
		String lexval= JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("type", "", lexval);
	}
	public String getType() {
		String lexval= super.getJaxbAttr("type", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}
	/** @order 1 **/
	public void setBody(String value) {
		// The body value is converted with printString, like the attributes, but it is stored as a
		// named child element at slot 0 instead of as an attribute.
		String lexval= JaxbDatatypeConverter.printString(value);
		super.setJaxbElement("body", "", lexval, 0);
	}
	/** @order 1 **/
	public String getBody() {
		String lexval= super.getJaxbElement("body", "", 0);
		return JaxbDatatypeConverter.parseString(lexval);
	}
	public void populateNodeArray(XMLNode node) {
		XMLNode n = (XMLNode)node.getFirstChild();
		for (int i = 0; n !=  null; ) {
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			if (name == null ) {
				n = (XMLNode)n.getNextSibling();
				i++;
				continue;
			} 
			if (namespace == null) {
				namespace = "";
			} 
			// Only an unqualified body child reaches slot 0.
			if ((name != null) && (name.equals("body")) && (namespace.equals(""))) {
				super.setNodeArrayValue(0, n);
			}
			n = (XMLNode)n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}
	protected static final Object[] _ParameterSourceType = new Object[] {"body"}; 
	protected Object[] getSchemaObject() {
		return _ParameterSourceType;
	}
}
