package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DictionaryImpl extends XmlDictionaryImpl implements Dictionary
{
	public DictionaryImpl(XMLDocument ownerDoc)
	{
		super("Dictionary","http://www.oracle.com/sysman/emgc/Properties",ownerDoc);
	}
	
	public DictionaryImpl(XMLElement node)
	{
		super(node);
	}
	
}
