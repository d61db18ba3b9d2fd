/*
 * Element contract that holds a single string value through setValue and getValue.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface ActionHostName extends Element 
{

	public void setValue (String value);

	public String getValue ();

}
