package oracle.sysman.emgc.provision.xml.jaxb.par;

import javax.xml.bind.Element;

/**
 * The root "par" element; its content is exactly that of ParType.
 */
public interface Par extends ParType, Element
{
	// Full interface inherited
}
