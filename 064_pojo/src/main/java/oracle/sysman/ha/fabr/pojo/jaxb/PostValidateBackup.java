/*
 * Adds the JAXB Element marker to PostValidateBackupType's Callback list accessor.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PostValidateBackup extends PostValidateBackupType, Element{}
