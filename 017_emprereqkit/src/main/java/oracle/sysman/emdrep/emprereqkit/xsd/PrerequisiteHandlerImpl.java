/*
 * Maps an XML element onto typed accessors: two string attributes, className and extensions, and
 * four child elements, prereqAction, outputActions, correctiveActions and postCorrectiveActions.
 * Attribute values pass through JaxbDatatypeConverter and are stored as unqualified attributes.
 * Each child has a fixed slot index from 0 to 3. Its accessors, populateNodeArray and the name
 * order in getSchemaObject all use that index, so the three must stay aligned.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PrerequisiteHandlerImpl
	extends JaxbNode
	implements PrerequisiteHandler
{
	public PrerequisiteHandlerImpl()
	{
		super();
	}

	/**
	 * Builds a new element named PrerequisiteHandler in no namespace, owned by the given document.
	 */
	public PrerequisiteHandlerImpl(XMLDocument ownerDoc)
	{
		super("PrerequisiteHandler", "", ownerDoc);
	}

	public PrerequisiteHandlerImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public PrerequisiteHandlerImpl(XMLElement node)
	{
		super(node);
	}

	/**
	 * The value is first turned into its lexical string form and then stored as the className
	 * attribute with an empty namespace; extensions below follows the same pattern.
	 */
	public void setClassName(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("className", "", lexval);
	}

	public String getClassName()
	{
		String lexval = super.getJaxbAttr("className", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setExtensions(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("extensions", "", lexval);
	}

	public String getExtensions()
	{
		String lexval = super.getJaxbAttr("extensions", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setPrereqAction(PrereqAction value)
	{
		super.setElement("prereqAction", "", (JaxbNode) value, 0);
	}

	/**
	 * Each call builds a new PrereqActionImpl on the same owner document and passes it to
	 * getElement with slot 0, the slot setPrereqAction writes; the other child getters do the same
	 * with slots 1 to 3.
	 */
	public PrereqAction getPrereqAction()
	{
		PrereqActionImpl obj = new PrereqActionImpl(super.getOwnerDocument());
		return (PrereqAction) super.getElement("prereqAction", "", obj, 0);
	}

	public void setOutputActions(OutputActions value)
	{
		super.setElement("outputActions", "", (JaxbNode) value, 1);
	}

	public OutputActions getOutputActions()
	{
		OutputActionsImpl obj = new OutputActionsImpl(super.getOwnerDocument());
		return (OutputActions) super.getElement("outputActions", "", obj, 1);
	}

	public void setCorrectiveActions(CorrectiveActions value)
	{
		super.setElement("correctiveActions", "", (JaxbNode) value, 2);
	}

	public CorrectiveActions getCorrectiveActions()
	{
		CorrectiveActionsImpl obj = new CorrectiveActionsImpl(super.getOwnerDocument());
		return (CorrectiveActions) super.getElement("correctiveActions", "", obj, 2);
	}

	public void setPostCorrectiveActions(CorrectiveActions value)
	{
		super.setElement("postCorrectiveActions", "", (JaxbNode) value, 3);
	}

	public CorrectiveActions getPostCorrectiveActions()
	{
		CorrectiveActionsImpl obj = new CorrectiveActionsImpl(super.getOwnerDocument());
		return (CorrectiveActions) super.getElement("postCorrectiveActions", "", obj, 3);
	}

	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode) node.getFirstChild();
		int i = 0;
		while (n != null)
		{
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			// Under DOM rules, text and comment children have a null local name, so they are
			// stepped over without matching any slot.
			if (name == null)
			{
				n = (XMLNode) n.getNextSibling();
				i++;
				continue;
			}
			// An unqualified child reports a null namespace; mapping it to the empty string lets
			// it match the empty namespace used throughout.
			if (namespace == null)
				namespace = "";
			if (name != null && name.equals("prereqAction") && namespace.equals(""))
				super.setNodeArrayValue(0, n);
			if (name != null && name.equals("outputActions") && namespace.equals(""))
				super.setNodeArrayValue(1, n);
			if (name != null && name.equals("correctiveActions") && namespace.equals(""))
				super.setNodeArrayValue(2, n);
			if (name != null && name.equals("postCorrectiveActions") && namespace.equals(""))
				super.setNodeArrayValue(3, n);
			n = (XMLNode) n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}

	protected static final Object _PrerequisiteHandler[] = {"prereqAction", "outputActions", "correctiveActions", "postCorrectiveActions"};

	protected Object[] getSchemaObject()
	{
		return _PrerequisiteHandler;
	}
}
