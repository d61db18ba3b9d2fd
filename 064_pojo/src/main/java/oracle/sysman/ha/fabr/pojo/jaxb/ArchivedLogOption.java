/*
 * Element form of ArchivedLogOptionType, adding no members of its own.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface ArchivedLogOption extends ArchivedLogOptionType, Element {
}
