/*
 * Marks the BackupData element: it joins the backup data accessors with the JAXB Element marker
 * interface.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import javax.xml.bind.Element;

public interface BackupData extends BackupDataType, Element
{

}
