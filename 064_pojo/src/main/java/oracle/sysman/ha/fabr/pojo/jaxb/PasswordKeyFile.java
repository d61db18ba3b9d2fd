package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

/**
 * Simple-content element holding a single string, with no child elements or attributes.
 */
public interface PasswordKeyFile
    extends Element
{


    /**
     * Sets the value of the xsdString property.
     * 
         * @param value xsdStringProperty
     */
    void setValue(String value);

    /**
     * Gets the value of the xsdString property.
     * 
         * @return possible object of the xsdString property.  possible value null
     */
    String getValue();

}
