/*
 * A UseProxyCopyByMMV element that carries a single boolean value.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface UseProxyCopyByMMV extends Element {

    void setValue(boolean value);

    boolean isValue();
}
