/*
 * Joins UseRecoveryCatalogType with the JAXB Element marker for this element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface UseRecoveryCatalog extends UseRecoveryCatalogType, Element {
}
