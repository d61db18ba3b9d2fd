/*
 * Marks the ObjectList element by joining its list accessors with the JAXB Element marker
 * interface.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import javax.xml.bind.Element;

public interface ObjectList extends ObjectListType, Element
{

}
