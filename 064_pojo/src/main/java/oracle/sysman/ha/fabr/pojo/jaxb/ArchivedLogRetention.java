/*
 * Element form of ArchivedLogRetentionType, adding no members of its own.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface ArchivedLogRetention extends ArchivedLogRetentionType, Element {
}
