/*
 * Maps a parameter element with five string attributes (default, secured, extern, name, type), all
 * in the empty namespace, plus one parameterSource child held in node-array slot 0. Each attribute
 * setter passes its value through JaxbDatatypeConverter.printString before storing it, and each
 * getter passes the stored text back through parseString, so both directions use one lexical form.
 * populateNodeArray records a parsed parameterSource child in slot 0, which is the index the
 * accessors use and the position of "parameterSource" in _Parameter.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/** This class represents the following data elements
	attribute "default"(default)
	attribute "secured"(secured)
	attribute "extern"(extern)
	attribute "name"(name)
	attribute "type"(type)
	element "parameterSource"(parameterSource)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.ParameterImpl
	This class is a schema derived implementation interface.
**/
public class ParameterImpl extends JaxbNode implements Parameter 
{
	public ParameterImpl() { 
		super();
	}
	/**
	 * Creates a new element named Parameter in the empty namespace under the given owner document;
	 * ObjectFactory.createParameter calls this.
	 */
	public ParameterImpl(XMLDocument ownerDoc) {
		super("Parameter", "", ownerDoc);
	}
	public ParameterImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}
	/**
	 * Wraps an element from an existing tree instead of creating a new one.
	 */
	public ParameterImpl(XMLElement node) {
		super(node);
	}
	public void setDefault(String value) {
		String lexval= JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("default", "", lexval);
	}
	public String getDefault() {
		String lexval= super.getJaxbAttr("default", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}
	public void setSecured(String value) {
		String lexval= JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("secured", "", lexval);
	}
	public String getSecured() {
		String lexval= super.getJaxbAttr("secured", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}
	public void setExtern(String value) {
		String lexval= JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("extern", "", lexval);
	}
	public String getExtern() {
		String lexval= super.getJaxbAttr("extern", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}
	public void setName(String value) {
		String lexval= JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("name", "", lexval);
	}
	public String getName() {
		String lexval= super.getJaxbAttr("name", "");
		return JaxbDatatypeConverter.parseString(lexval);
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
	public void setParameterSource(ParameterSourceType value) {
		super.setElement("parameterSource", "", (JaxbNode)value, 0);
	}
	/** @order 1 **/
	public ParameterSourceType getParameterSource() {
		// A ParameterSourceTypeImpl bound to this node's owner document is built on each call and
		// passed with slot 0, the slot that populateNodeArray fills from a parameterSource child.
		ParameterSourceTypeImpl obj = new ParameterSourceTypeImpl(getOwnerDocument());
		return (ParameterSourceType)super.getElement("parameterSource", "", (JaxbNode)obj, 0);
	}
	public void populateNodeArray(XMLNode node) {
		XMLNode n = (XMLNode)node.getFirstChild();
		for (int i = 0; n !=  null; ) {
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			// Nodes whose local name is null are skipped, and a null namespace is then treated as
			// empty, so only an unqualified parameterSource child is recorded.
			if (name == null ) {
				n = (XMLNode)n.getNextSibling();
				i++;
				continue;
			} 
			if (namespace == null) {
				namespace = "";
			} 
			if ((name != null) && (name.equals("parameterSource")) && (namespace.equals(""))) {
				super.setNodeArrayValue(0, n);
			}
			n = (XMLNode)n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}
	protected static final Object[] _Parameter = new Object[] {"parameterSource"}; 
	protected Object[] getSchemaObject() {
		return _Parameter;
	}
}
