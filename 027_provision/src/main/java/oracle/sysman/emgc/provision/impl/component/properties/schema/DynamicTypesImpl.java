package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DynamicTypesImpl extends XmlDynamicTypesImpl implements DynamicTypes
{
	public DynamicTypesImpl(XMLDocument ownerDoc)
	{
		super("DynamicTypes","http://www.oracle.com/sysman/emgc/Properties",ownerDoc);
	}
	
	public DynamicTypesImpl(XMLElement node)
	{
		super(node);
	}
	
}
