package oracle.sysman.emgc.provision.impl.component.properties.schema;

import javax.xml.bind.Element;

public interface DynamicTypes extends XmlDynamicTypes, Element 
{
	
}
