/*
 * Adds the JAXB Element marker to PreBackupType's Callback list accessor.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PreBackup extends PreBackupType, Element{}
