/*
 * Element implementation of ReferenceType. The document-only constructor fixes the element name
 * ReferenceType in the schema namespace. The other constructors take an explicit name and
 * namespace, or wrap a parsed node.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ReferenceTypeImpl extends XmlReferenceTypeImpl implements ReferenceType
{
	public ReferenceTypeImpl(XMLDocument ownerDoc)
	{
		super("ReferenceType","http://www.oracle.com/sysman/emgc/Properties",ownerDoc);
	}
	
	public ReferenceTypeImpl(String name,String namespace,XMLDocument ownerDoc)
	{
		super(name,namespace,ownerDoc);
	}
	
	public ReferenceTypeImpl(XMLElement node)
	{
		super(node);
	}
	
}
