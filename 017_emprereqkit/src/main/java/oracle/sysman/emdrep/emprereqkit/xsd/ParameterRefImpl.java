/*
 * Maps an element that refers to a parameter through two string attributes, component and name.
 * Both are in the empty namespace, written through JaxbDatatypeConverter.printString and read back
 * through parseString. The element declares no child elements: _ParameterRef is empty and
 * populateNodeArray records nothing itself.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/** This class represents the following data elements
	attribute "component"(component)
	attribute "name"(name)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.ParameterRefImpl
	This class is a schema derived implementation interface.
**/
public class ParameterRefImpl extends JaxbNode implements ParameterRef 
{
	public ParameterRefImpl() { 
		super();
	}
	/**
	 * Creates a new element named ParameterRef in the empty namespace;
	 * ObjectFactory.createParameterRef calls this with the factory's shared owner document.
	 */
	public ParameterRefImpl(XMLDocument ownerDoc) {
		super("ParameterRef", "", ownerDoc);
	}
	public ParameterRefImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}
	public ParameterRefImpl(XMLElement node) {
		super(node);
	}
	public void setComponent(String value) {
		String lexval= JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("component", "", lexval);
	}
	public String getComponent() {
		String lexval= super.getJaxbAttr("component", "");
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
			// No child name is tested here, so the loop only walks the siblings; all child
			// handling is left to the superclass call after the loop.
			n = (XMLNode)n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}
	protected static final Object[] _ParameterRef = new Object[] {}; 
	protected Object[] getSchemaObject() {
		return _ParameterRef;
	}
}
