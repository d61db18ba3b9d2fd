/*
 * Element interface for BackupConfiguration; every accessor comes from BackupConfigurationType.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface BackupConfiguration extends BackupConfigurationType, Element {

}
