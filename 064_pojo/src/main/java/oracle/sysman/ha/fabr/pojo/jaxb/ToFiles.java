/*
 * A ToFiles element that carries a single string value.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface ToFiles extends Element {

    void setValue(String value);

    String getValue();
}
