/*
 * Element implementation of TypeDefinitions. The document-only constructor fixes the element name
 * TypeDefinitions in the schema namespace. The other constructors take an explicit name and
 * namespace, or wrap a parsed node.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TypeDefinitionsImpl extends XmlTypeDefinitionsImpl implements TypeDefinitions
{
	public TypeDefinitionsImpl(XMLDocument ownerDoc)
	{
		super("TypeDefinitions","http://www.oracle.com/sysman/emgc/Properties",ownerDoc);
	}
	
	public TypeDefinitionsImpl(String name,String namespace,XMLDocument ownerDoc)
	{
		super(name,namespace,ownerDoc);
	}
	
	public TypeDefinitionsImpl(XMLElement node)
	{
		super(node);
	}
	
}
