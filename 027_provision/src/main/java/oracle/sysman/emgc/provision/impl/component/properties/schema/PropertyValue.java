/*
 * Marks XmlPropertyValue as a JAXB Element without adding any members.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import javax.xml.bind.Element;

public interface PropertyValue extends XmlPropertyValue, Element 
{
	
}
