/*
 * A JAXB element whose content is a single string, read and written through getValue and setValue.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface Provider extends Element{

    public void setValue(java.lang.String value);

    public java.lang.String getValue();

}
