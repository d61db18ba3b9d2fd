/*
 * Maps a prerequisite element onto typed accessors. Ten string attributes, among them id, type,
 * resource, recommendation and recommendation_params, go through JaxbDatatypeConverter into
 * unqualified attributes. Several XML names use underscores, such as error_num_id for
 * getErrorNumId, while changeDBConfiguration keeps camel case. Four child elements, initActions,
 * prerequisiteHandler, compiledResult and resourceBundleHandler, each own a fixed slot from 0 to 3
 * that their accessors, populateNodeArray and getSchemaObject share. The prerequisiteHandler slot
 * is read back through PrerequisiteHandlerImpl, so that class decodes the handler element.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PrerequisiteImpl
	extends JaxbNode
	implements Prerequisite
{
	public PrerequisiteImpl()
	{
		super();
	}

	/**
	 * New element named Prerequisite in no namespace, owned by the given document.
	 */
	public PrerequisiteImpl(XMLDocument ownerDoc)
	{
		super("Prerequisite", "", ownerDoc);
	}

	public PrerequisiteImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public PrerequisiteImpl(XMLElement node)
	{
		super(node);
	}

	/**
	 * The Java name differs from the stored attribute: setDetailedRecommendationId(x) writes x in
	 * lexical form to detailed_recommendation_id, and the getter reads that same name back, so
	 * both must change together.
	 */
	public void setDetailedRecommendationId(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("detailed_recommendation_id", "", lexval);
	}

	public String getDetailedRecommendationId()
	{
		String lexval = super.getJaxbAttr("detailed_recommendation_id", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setId(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("id", "", lexval);
	}

	public String getId()
	{
		String lexval = super.getJaxbAttr("id", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setDetailedId(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("detailed_id", "", lexval);
	}

	public String getDetailedId()
	{
		String lexval = super.getJaxbAttr("detailed_id", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setResource(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("resource", "", lexval);
	}

	public String getResource()
	{
		String lexval = super.getJaxbAttr("resource", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setErrorNumId(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("error_num_id", "", lexval);
	}

	public String getErrorNumId()
	{
		String lexval = super.getJaxbAttr("error_num_id", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setRecommendation(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("recommendation", "", lexval);
	}

	public String getRecommendation()
	{
		String lexval = super.getJaxbAttr("recommendation", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setExternId(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("extern_id", "", lexval);
	}

	public String getExternId()
	{
		String lexval = super.getJaxbAttr("extern_id", "");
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

	/**
	 * Typed as a string, not a boolean, so callers receive the attribute text and interpret it
	 * themselves.
	 */
	public void setChangeDBConfiguration(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("changeDBConfiguration", "", lexval);
	}

	public String getChangeDBConfiguration()
	{
		String lexval = super.getJaxbAttr("changeDBConfiguration", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setInitActions(InitActions value)
	{
		super.setElement("initActions", "", (JaxbNode) value, 0);
	}

	/**
	 * Builds a fresh InitActionsImpl template on the owner document each call and reads slot 0,
	 * the slot populateNodeArray fills from an initActions child.
	 */
	public InitActions getInitActions()
	{
		InitActionsImpl obj = new InitActionsImpl(super.getOwnerDocument());
		return (InitActions) super.getElement("initActions", "", obj, 0);
	}

	public void setPrerequisiteHandler(PrerequisiteHandler value)
	{
		super.setElement("prerequisiteHandler", "", (JaxbNode) value, 1);
	}

	/**
	 * The template is a PrerequisiteHandlerImpl, so the handler child is read through that class's
	 * own className, extensions and action slots.
	 */
	public PrerequisiteHandler getPrerequisiteHandler()
	{
		PrerequisiteHandlerImpl obj = new PrerequisiteHandlerImpl(super.getOwnerDocument());
		return (PrerequisiteHandler) super.getElement("prerequisiteHandler", "", obj, 1);
	}

	public void setCompiledResult(CompiledResult value)
	{
		super.setElement("compiledResult", "", (JaxbNode) value, 2);
	}

	public CompiledResult getCompiledResult()
	{
		CompiledResultImpl obj = new CompiledResultImpl(super.getOwnerDocument());
		return (CompiledResult) super.getElement("compiledResult", "", obj, 2);
	}

	public void setResourceBundleHandler(ResourceBundleHandler value)
	{
		super.setElement("resourceBundleHandler", "", (JaxbNode) value, 3);
	}

	public ResourceBundleHandler getResourceBundleHandler()
	{
		ResourceBundleHandlerImpl obj = new ResourceBundleHandlerImpl(super.getOwnerDocument());
		return (ResourceBundleHandler) super.getElement("resourceBundleHandler", "", obj, 3);
	}

	/**
	 * Declared after the child accessors but still a plain attribute; it has no slot and no entry
	 * in the schema array.
	 */
	public void setRecommendationParams(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("recommendation_params", "", lexval);
	}

	public String getRecommendationParams()
	{
		String lexval = super.getJaxbAttr("recommendation_params", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	/**
	 * Walks the direct children once, in document order, and records each unqualified initActions,
	 * prerequisiteHandler, compiledResult or resourceBundleHandler element in its slot before the
	 * base class processes the node. Elements with these names in another namespace match nothing.
	 */
	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode) node.getFirstChild();
		int i = 0;
		while (n != null)
		{
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			// Children with no local name, such as text between elements, are stepped over.
			if (name == null)
			{
				n = (XMLNode) n.getNextSibling();
				i++;
				continue;
			}
			// A missing namespace is treated as empty so that unqualified children compare equal
			// to the empty string.
			if (namespace == null)
				namespace = "";
			if (name != null && name.equals("initActions") && namespace.equals(""))
				super.setNodeArrayValue(0, n);
			if (name != null && name.equals("prerequisiteHandler") && namespace.equals(""))
				super.setNodeArrayValue(1, n);
			if (name != null && name.equals("compiledResult") && namespace.equals(""))
				super.setNodeArrayValue(2, n);
			if (name != null && name.equals("resourceBundleHandler") && namespace.equals(""))
				super.setNodeArrayValue(3, n);
			n = (XMLNode) n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}

	/**
	 * Child element names in slot order; the position of each name here must equal the slot number
	 * used by its accessors and by populateNodeArray.
	 */
	protected static final Object _Prerequisite[] = {"initActions", "prerequisiteHandler", "compiledResult", "resourceBundleHandler"};

	protected Object[] getSchemaObject()
	{
		return _Prerequisite;
	}
}
