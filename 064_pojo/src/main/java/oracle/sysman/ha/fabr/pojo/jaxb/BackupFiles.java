/*
 * Element interface for BackupFiles; all accessors, including getHost, come from BackupFilesType.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface BackupFiles extends BackupFilesType, Element {

}
