/*
 * Joins TapeBackupType's accessors with the JAXB Element marker for the TapeBackup element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface TapeBackup extends TapeBackupType, Element {
}
