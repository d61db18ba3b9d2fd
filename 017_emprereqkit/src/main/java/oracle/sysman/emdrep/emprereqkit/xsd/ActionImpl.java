/*
 * Binds the Action accessors to an XML element. id, caseVariable and order are attributes with no
 * namespace, converted between text and Java values by JaxbDatatypeConverter. cases, command and
 * result are child elements held in slots 0, 1 and 2. populateNodeArray scans an existing
 * element's children to fill those slots, and getSchemaObject supplies the child order. The slot
 * numbers used in the accessors, in populateNodeArray and in _Action must agree.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ActionImpl extends JaxbNode implements Action
{
	public ActionImpl()
	{
		super();
	}

	public ActionImpl(XMLDocument ownerDoc)
	{
		// Creates a new element named Action, with no namespace, owned by ownerDoc.
		super("Action", "", ownerDoc);
	}

	public ActionImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public ActionImpl(XMLElement node)
	{
		super(node);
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

	public void setCaseVariable(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("caseVariable", "", lexval);
	}

	public String getCaseVariable()
	{
		String lexval = super.getJaxbAttr("caseVariable", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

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

	public void setCases(CasesType value)
	{
		super.setElement("cases", "", (JaxbNode)value, 0);
	}

	public CasesType getCases()
	{
		// A fresh CasesTypeImpl in this node's owner document is passed to getElement for slot 0.
		// The result is cast to CasesType.
		CasesTypeImpl obj = new CasesTypeImpl(getOwnerDocument());
		return (CasesType)super.getElement("cases", "", obj, 0);
	}

	public void setCommand(Command value)
	{
		super.setElement("command", "", (JaxbNode)value, 1);
	}

	public Command getCommand()
	{
		CommandImpl obj = new CommandImpl(getOwnerDocument());
		return (Command)super.getElement("command", "", obj, 1);
	}

	public void setResult(Result value)
	{
		super.setElement("result", "", (JaxbNode)value, 2);
	}

	public Result getResult()
	{
		ResultImpl obj = new ResultImpl(getOwnerDocument());
		return (Result)super.getElement("result", "", obj, 2);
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
			// Nodes without a local name are stepped past without being recorded.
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
				// Only children in no namespace named cases, command or result are passed to
				// setNodeArrayValue, each with its own slot index.
				if((name != null && name.equals("cases")) && namespace.equals(""))
				{
					super.setNodeArrayValue(0, n);
				}
				if((name != null && name.equals("command")) && namespace.equals(""))
				{
					super.setNodeArrayValue(1, n);
				}
				if((name != null && name.equals("result")) && namespace.equals(""))
				{
					super.setNodeArrayValue(2, n);
				}
				n = (XMLNode)n.getNextSibling();
				i++;
			}
		}
		super.populateNodeArray(node);
	}

	/**
	 * Child names in slot order: cases sits at index 0, matching slot 0 in setCases, getCases and
	 * populateNodeArray.
	 */
	protected static final Object[] _Action = {"cases", "command", "result"};

	protected Object[] getSchemaObject()
	{
		return _Action;
	}
}
