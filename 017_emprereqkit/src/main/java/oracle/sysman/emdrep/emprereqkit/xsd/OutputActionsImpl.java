/*
 * Binds an element that holds a list of action children and one compiledResult child to a
 * DOM-backed JaxbNode. When a tree is parsed, populateNodeArray files each child into slot 0 (the
 * action list) or slot 1 (compiledResult). createJaxbNode wraps each action element as an
 * ActionImpl. The getters and setters use the same slot numbers, so they must stay in step with
 * the order of _OutputActions.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/** This class represents the following data elements
	element "action"(action, true)
	element "compiledResult"(compiledResult)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.OutputActionsImpl
	This class is a schema derived implementation interface.
**/
public class OutputActionsImpl extends JaxbNode implements OutputActions 
{
	public OutputActionsImpl() { 
		super();
	}
	/**
	 * Creates a new element named OutputActions in the empty namespace;
	 * ObjectFactory.createOutputActions calls this with the factory's shared owner document.
	 */
	public OutputActionsImpl(XMLDocument ownerDoc) {
		super("OutputActions", "", ownerDoc);
	}
	public OutputActionsImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}
	public OutputActionsImpl(XMLElement node) {
		super(node);
	}
	/** @order 1 **/
	public List getAction() {
		// Slot 0 matches the position of _Action in _OutputActions; populateNodeArray fills this
		// list from the element's action children.
		return (List)super.getList("action", "", this, 0);
	}
	/** @order 2 **/
	public void setCompiledResult(CompiledResult value) {
		super.setElement("compiledResult", "", (JaxbNode)value, 1);
	}
	/** @order 2 **/
	public CompiledResult getCompiledResult() {
		CompiledResultImpl obj = new CompiledResultImpl(getOwnerDocument());
		return (CompiledResult)super.getElement("compiledResult", "", (JaxbNode)obj, 1);
	}
	public Object createJaxbNode(XMLNode node) {
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		if (namespace == null) {
			namespace = "";
		} 
		// A null namespace was folded to empty above, so only unqualified action elements match
		// here; any other child, including compiledResult, is left to the superclass.
		if (name.equals("action") && namespace.equals("")) {
			ActionImpl obj = new ActionImpl((XMLElement)node);
			return obj;
		} 
		return super.createJaxbNode(node);
	}
	public void populateNodeArray(XMLNode node) {
		XMLNode n = (XMLNode)node.getFirstChild();
		for (int i = 0; n !=  null; ) {
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			// Children with no local name are stepped over before any name test is made.
			if (name == null ) {
				n = (XMLNode)n.getNextSibling();
				i++;
				continue;
			} 
			if (namespace == null) {
				namespace = "";
			} 
			if ((name != null) && (name.equals("action")) && (namespace.equals(""))) {
				super.setNodeVectorValue("action", "", this, 0, n);
			}
			if ((name != null) && (name.equals("compiledResult")) && (namespace.equals(""))) {
				super.setNodeArrayValue(1, n);
			}
			n = (XMLNode)n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}
	protected static final Object[] _Action = new Object[] {};
	protected static final Object[] _OutputActions = new Object[] {OutputActionsImpl._Action, "compiledResult"}; 
	protected Object[] getSchemaObject() {
		return _OutputActions;
	}
}
