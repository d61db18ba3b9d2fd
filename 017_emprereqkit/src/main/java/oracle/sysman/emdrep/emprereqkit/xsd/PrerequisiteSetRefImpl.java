/*
 * Backs PrerequisiteSetRef with an element that carries one unqualified refid string attribute and
 * has no child-element slots; its schema array is empty.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PrerequisiteSetRefImpl
	extends JaxbNode
	implements PrerequisiteSetRef
{
	public PrerequisiteSetRefImpl()
	{
		super();
	}

	public PrerequisiteSetRefImpl(XMLDocument ownerDoc)
	{
		super("PrerequisiteSetRef", "", ownerDoc);
	}

	public PrerequisiteSetRefImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public PrerequisiteSetRefImpl(XMLElement node)
	{
		super(node);
	}

	/**
	 * As in the other classes, the value is converted to lexical text first and stored with an
	 * empty namespace.
	 */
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

	/**
	 * With no child slots, the walk over the children records nothing, and the node is then handed
	 * to the base class.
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
			n = (XMLNode) n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}

	protected static final Object _PrerequisiteSetRef[] = {};

	protected Object[] getSchemaObject()
	{
		return _PrerequisiteSetRef;
	}
}
