package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

/**
 * Simple-content element whose whole value is its text.
 */
public interface AuxiliaryLocation extends Element {

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setValue (String value);

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getValue ();

}
