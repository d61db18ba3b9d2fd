/*
 * Backs a prerequisite set element. scenario and runAsUser are string attributes and dormant is a
 * boolean attribute. The repeated prerequisiteRef children are held as a list in slot 0 rather
 * than in single slots. populateNodeArray registers each such child with setNodeVectorValue, and
 * createJaxbNode turns a prerequisiteRef element into the nested PrerequisiteRefImpl, which adds
 * the Element marker interface to the top-level reference class.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PrerequisiteSetImpl
	extends JaxbNode
	implements PrerequisiteSet
{
	public PrerequisiteSetImpl()
	{
		super();
	}

	public PrerequisiteSetImpl(XMLDocument ownerDoc)
	{
		super("PrerequisiteSet", "", ownerDoc);
	}

	public PrerequisiteSetImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public PrerequisiteSetImpl(XMLElement node)
	{
		super(node);
	}

	public void setScenario(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("scenario", "", lexval);
	}

	public String getScenario()
	{
		String lexval = super.getJaxbAttr("scenario", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setRunAsUser(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("runAsUser", "", lexval);
	}

	public String getRunAsUser()
	{
		String lexval = super.getJaxbAttr("runAsUser", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	/**
	 * Stored via printBoolean, so setDormant(true) writes the text true, and isDormant parses it
	 * back with parseBoolean.
	 */
	public void setDormant(boolean value)
	{
		String lexval = JaxbDatatypeConverter.printBoolean(value);
		super.setJaxbAttr("dormant", "", lexval);
	}

	public boolean isDormant()
	{
		String lexval = super.getJaxbAttr("dormant", "");
		return JaxbDatatypeConverter.parseBoolean(lexval);
	}

	public List getPrerequisiteRef()
	{
		return super.getList("prerequisiteRef", "", this, 0);
	}

	public Object createJaxbNode(XMLNode node)
	{
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		if (namespace == null)
			namespace = "";
		// The lower-case element name gets the nested wrapper. The capitalised type name is
		// instead built as a simple java.lang.Object from the element's text, and any other name
		// goes to the base class.
		if (name.equals("prerequisiteRef") && namespace.equals(""))
		{
			PrerequisiteRefImpl obj = new PrerequisiteRefImpl((XMLElement)node);
			return obj;
		}
		if (name.equals("PrerequisiteRef") && namespace.equals(""))
			return super.createSimpleType("java.lang.Object", node.getText());
		return super.createJaxbNode(node);
	}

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
			// Each matching child is passed to setNodeVectorValue under slot 0, the slot
			// getPrerequisiteRef reads, unlike the single-slot setNodeArrayValue used by the other
			// classes.
			if (name != null && name.equals("prerequisiteRef") && namespace.equals(""))
				super.setNodeVectorValue("prerequisiteRef", "", this, 0, n);
			n = (XMLNode) n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}

	/**
	 * Lets list entries satisfy PrerequisiteSet.PrerequisiteRef; its document constructor names
	 * the element prerequisiteRef in lower case, whereas the parent class uses PrerequisiteRef.
	 */
	public static class PrerequisiteRefImpl
		extends oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteRefImpl
		implements PrerequisiteRef
	{
		public PrerequisiteRefImpl()
		{
			super();
		}

		public PrerequisiteRefImpl(XMLDocument ownerDoc)
		{
			super("prerequisiteRef", "", ownerDoc);
		}

		public PrerequisiteRefImpl(String name, String namespace, XMLDocument ownerDoc)
		{
			super(name, namespace, ownerDoc);
		}

		public PrerequisiteRefImpl(XMLElement node)
		{
			super(node);
		}
	}

	protected static final Object _PrerequisiteRef[] = {};
	/**
	 * Its single entry, for slot 0, is the empty array above rather than a name string as in the
	 * single-element classes.
	 */
	protected static final Object _PrerequisiteSet[] = {_PrerequisiteRef};

	protected Object[] getSchemaObject()
	{
		return _PrerequisiteSet;
	}
}
