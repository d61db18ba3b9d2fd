/*
 * Binds CasesType to an XML element holding repeated caseVar children. populateNodeArray passes
 * each caseVar child with no namespace to setNodeVectorValue under slot 0. createJaxbNode wraps
 * such children as CaseVarTypeImpl, and getCaseVar returns the list held in that slot.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CasesTypeImpl extends JaxbNode implements CasesType
{
	public CasesTypeImpl()
	{
		super();
	}

	public CasesTypeImpl(XMLDocument ownerDoc)
	{
		super("CasesType", "", ownerDoc);
	}

	public CasesTypeImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public CasesTypeImpl(XMLElement node)
	{
		super(node);
	}

	public List getCaseVar()
	{
		return super.getList("caseVar", "", this, 0);
	}

	@Override
	public Object createJaxbNode(XMLNode node)
	{
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		if(namespace == null)
		{
			namespace = "";
		}
		// name is used without a null check, so the node must have a local name. Any other name,
		// or any namespace, falls through to the base class's createJaxbNode.
		if((name.equals("caseVar")) && namespace.equals(""))
		{
			CaseVarTypeImpl obj = new CaseVarTypeImpl((XMLElement)node);
			return obj;
		}
		else
		return super.createJaxbNode(node);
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
				if((name != null && name.equals("caseVar")) && namespace.equals(""))
				{
					// put all the "caseVar" elements into the list
					super.setNodeVectorValue("caseVar", "", this, 0, n);
				}
				n = (XMLNode)n.getNextSibling();
				i++;
			}
		}
		super.populateNodeArray(node);
	}

	protected static final Object[] _CaseVar = {};
	/**
	 * One entry, an empty array, stands for the single repeated caseVar slot 0.
	 */
	protected static final Object[] _CasesType = {_CaseVar};

	protected Object[] getSchemaObject()
	{
		return _CasesType;
	}
}
