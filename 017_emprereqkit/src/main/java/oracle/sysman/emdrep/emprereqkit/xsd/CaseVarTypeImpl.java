/*
 * Binds CaseVarType to an XML element. Its value is an attribute with no namespace, and its
 * command and result children sit in slots 0 and 1. populateNodeArray scans existing children to
 * record those two slots, then defers to the base class. The slot numbers match _CaseVarType and
 * the accessors.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CaseVarTypeImpl extends JaxbNode implements CaseVarType
{
	public CaseVarTypeImpl()
	{
		super();
	}

	public CaseVarTypeImpl(XMLDocument ownerDoc)
	{
		super("CaseVarType", "", ownerDoc);
	}

	public CaseVarTypeImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public CaseVarTypeImpl(XMLElement node)
	{
		super(node);
	}

	/**
	 * The value lives in an attribute named value, not in the element text as it does in
	 * ArgumentImpl.
	 */
	public void setValue(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("value", "", lexval);
	}

	public String getValue()
	{
		String lexval = super.getJaxbAttr("value", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	public void setCommand(Command value)
	{
		super.setElement("command", "", (JaxbNode)value, 0);
	}

	public Command getCommand()
	{
		// A new CommandImpl in this node's owner document is passed to getElement for slot 0, and
		// the result is cast to Command.
		CommandImpl obj = new CommandImpl(getOwnerDocument());
		return (Command)super.getElement("command", "", obj, 0);
	}

	public void setResult(Result value)
	{
		super.setElement("result", "", (JaxbNode)value, 1);
	}

	public Result getResult()
	{
		ResultImpl obj = new ResultImpl(getOwnerDocument());
		return (Result)super.getElement("result", "", obj, 1);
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
				// Only children in no namespace named command or result are recorded; any other
				// child is skipped.
				if((name != null && name.equals("command")) && namespace.equals(""))
				{
					super.setNodeArrayValue(0, n);
				}
				if((name != null && name.equals("result")) && namespace.equals(""))
				{
					super.setNodeArrayValue(1, n);
				}
				n = (XMLNode)n.getNextSibling();
				i++;
			}
		}
		super.populateNodeArray(node);
	}

	protected static final Object[] _CaseVarType = {"command", "result"};

	protected Object[] getSchemaObject()
	{
		return _CaseVarType;
	}
}
