/*
 * Element contract that holds one boolean value, read through isValue.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface ApplyChangeToImageCopy extends Element 
{

	public void setValue (boolean value);

	public boolean isValue ();

}
