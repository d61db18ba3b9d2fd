/*
 * Element implementation of PropType. The one-argument document constructor fixes the element name
 * PropType in the schema namespace. The others take a caller's name and namespace, or wrap an
 * existing node.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PropTypeImpl extends XmlPropTypeImpl implements PropType
{
	public PropTypeImpl(XMLDocument ownerDoc)
	{
		super("PropType","http://www.oracle.com/sysman/emgc/Properties",ownerDoc);
	}
	
	public PropTypeImpl(String name,String namespace,XMLDocument ownerDoc)
	{
		super(name,namespace,ownerDoc);
	}
	
	public PropTypeImpl(XMLElement node)
	{
		super(node);
	}
	
}
