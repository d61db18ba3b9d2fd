/*
 * Marks the TargetItem element by joining its accessors with the JAXB Element marker interface.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import javax.xml.bind.Element;

public interface TargetItem extends TargetItemType, Element
{

}
