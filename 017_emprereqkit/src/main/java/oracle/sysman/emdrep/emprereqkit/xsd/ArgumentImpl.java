/*
 * Binds the Argument accessors to an XML element. The value is the element's text, and name and
 * type are attributes with no namespace, converted through JaxbDatatypeConverter. No child-element
 * slots are declared: _Argument is empty, and populateNodeArray records no children before it
 * hands the node to the base class.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ArgumentImpl extends JaxbNode implements Argument
{
	public ArgumentImpl()
	{
		super();
	}

	public ArgumentImpl(XMLDocument ownerDoc)
	{
		super("Argument", "", ownerDoc);
	}


	public ArgumentImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}


	public ArgumentImpl(XMLElement node)
	{
		super(node);
	}

	/**
	 * The value is stored as the element's text through setJaxbStringValue, not as an attribute.
	 * CaseVarTypeImpl instead keeps its value in an attribute.
	 */
	public void setValue(String value)
	{
		super.setJaxbStringValue(value);
	}

	public String getValue()
	{
		return super.getJaxbStringValue();
	}

	public void setName(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("name", "", lexval);
	}

	public String getName()
	{
		String lexval = super.getJaxbAttr("name", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setType(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("type", "", lexval);
	}

	public String getType()
	{
		String lexval = super.getJaxbAttr("type", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	@Override
	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode)node.getFirstChild();
		int i = 0;
		while(n != null)
		{
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			// Unnamed and named children alike are only stepped past; none is stored in a slot.
			if((name == null))
			{
				n = (XMLNode)n.getNextSibling();
				i++;
			}
			else
			{
				if(namespace == null)
				{
					namespace = "";
				}
				n = (XMLNode)n.getNextSibling();
				i++;
			}
		}
		super.populateNodeArray(node);
	}

	protected static final Object[] _Argument = {};

	protected Object[] getSchemaObject()
	{
		return _Argument;
	}
}
