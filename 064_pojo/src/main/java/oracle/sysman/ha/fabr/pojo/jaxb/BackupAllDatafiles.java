package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

/**
 * Simple-content element whose text holds a single boolean.
 */
public interface BackupAllDatafiles extends Element {

    /**
     * Sets the value of the value property.
     * 
     */
    void setValue (boolean value);

    /**
     * Gets the value of the value property.
     * 
     */
    boolean isValue ();

}
