/*
 * Backs the PrerequisiteRef contract with an XML element. onSuccessOf, component and refid are
 * string attributes, and order is an int attribute converted with printInt and parseInt. condition
 * and prerequisiteSetRef are child elements held in slots 0 and 1, and populateNodeArray and the
 * name array from getSchemaObject use the same slot order as the accessors. PrerequisiteSetImpl
 * subclasses this class for the entries in its list.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PrerequisiteRefImpl
	extends JaxbNode
	implements PrerequisiteRef
{
	public PrerequisiteRefImpl()
	{
		super();
	}

	public PrerequisiteRefImpl(XMLDocument ownerDoc)
	{
		super("PrerequisiteRef", "", ownerDoc);
	}

	public PrerequisiteRefImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public PrerequisiteRefImpl(XMLElement node)
	{
		super(node);
	}

	public void setOnSuccessOf(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("onSuccessOf", "", lexval);
	}

	public String getOnSuccessOf()
	{
		String lexval = super.getJaxbAttr("onSuccessOf", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	/**
	 * The int is stored as its lexical text: setOrder(3) writes the attribute order with value 3,
	 * and getOrder parses that text back to 3.
	 */
	public void setOrder(int value)
	{
		String lexval = JaxbDatatypeConverter.printInt(value);
		super.setJaxbAttr("order", "", lexval);
	}

	public int getOrder()
	{
		String lexval = super.getJaxbAttr("order", "");
		return JaxbDatatypeConverter.parseInt(lexval);
	}

	public void setComponent(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("component", "", lexval);
	}

	public String getComponent()
	{
		String lexval = super.getJaxbAttr("component", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setRefid(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("refid", "", lexval);
	}

	public String getRefid()
	{
		String lexval = super.getJaxbAttr("refid", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setCondition(Condition value)
	{
		super.setElement("condition", "", (JaxbNode) value, 0);
	}

	public Condition getCondition()
	{
		// A new ConditionImpl on the owner document serves as the template for slot 0 on each
		// call; prerequisiteSetRef below does the same with slot 1.
		ConditionImpl obj = new ConditionImpl(super.getOwnerDocument());
		return (Condition) super.getElement("condition", "", obj, 0);
	}

	public void setPrerequisiteSetRef(PrerequisiteSetRef value)
	{
		super.setElement("prerequisiteSetRef", "", (JaxbNode) value, 1);
	}

	public PrerequisiteSetRef getPrerequisiteSetRef()
	{
		PrerequisiteSetRefImpl obj = new PrerequisiteSetRefImpl(super.getOwnerDocument());
		return (PrerequisiteSetRef) super.getElement("prerequisiteSetRef", "", obj, 1);
	}

	/**
	 * Only unqualified condition and prerequisiteSetRef children are recorded, each in its slot;
	 * nodes without a local name are skipped, and the base class still receives the whole node
	 * afterward.
	 */
	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode) node.getFirstChild();
		int i = 0;
		while (n != null)
		{
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			if (name == null)
			{
				n = (XMLNode) n.getNextSibling();
				i++;
				continue;
			}
			if (namespace == null)
				namespace = "";
			if (name != null && name.equals("condition") && namespace.equals(""))
				super.setNodeArrayValue(0, n);
			if (name != null && name.equals("prerequisiteSetRef") && namespace.equals(""))
				super.setNodeArrayValue(1, n);
			n = (XMLNode) n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}

	/**
	 * Slot order: condition is 0, prerequisiteSetRef is 1.
	 */
	protected static final Object _PrerequisiteRef[] = {"condition", "prerequisiteSetRef"};

	protected Object[] getSchemaObject()
	{
		return _PrerequisiteRef;
	}
}
