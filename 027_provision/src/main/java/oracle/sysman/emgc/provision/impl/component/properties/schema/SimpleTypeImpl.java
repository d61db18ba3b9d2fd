/*
 * Element implementation of SimpleType, built straight on the base property type. The
 * document-only constructor fixes the name SimpleType in the schema namespace. The other
 * constructors take an explicit name and namespace, or wrap a parsed node.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SimpleTypeImpl extends XmlBasePropertyTypeImpl implements SimpleType
{
	public SimpleTypeImpl(XMLDocument ownerDoc)
	{
		super("SimpleType","http://www.oracle.com/sysman/emgc/Properties",ownerDoc);
	}
	
	public SimpleTypeImpl(String name,String namespace,XMLDocument ownerDoc)
	{
		super(name,namespace,ownerDoc);
	}
	
	public SimpleTypeImpl(XMLElement node)
	{
		super(node);
	}
	
}
