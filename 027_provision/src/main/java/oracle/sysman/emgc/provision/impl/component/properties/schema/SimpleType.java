/*
 * Marks XmlBasePropertyType directly as a JAXB Element, adding no members.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import javax.xml.bind.Element;

public interface SimpleType extends XmlBasePropertyType, Element 
{
	
}
