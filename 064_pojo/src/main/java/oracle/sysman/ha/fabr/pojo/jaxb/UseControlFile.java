/*
 * Joins AnyType with the JAXB Element marker for the UseControlFile element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface UseControlFile extends AnyType, Element {
}
