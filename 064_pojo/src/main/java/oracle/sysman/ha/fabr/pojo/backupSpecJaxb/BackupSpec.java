/*
 * Marks the BackupSpec root element by joining its accessors with the JAXB Element marker
 * interface.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import javax.xml.bind.Element;

public interface BackupSpec extends BackupSpecType, Element
{

}
