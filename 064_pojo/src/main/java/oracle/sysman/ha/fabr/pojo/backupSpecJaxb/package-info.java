/**
 * Binds the package to the BackupSpecXML 12.1 namespace with qualified elements.
 */
@XmlSchema(namespace = "http://www.oracle.com/ha/BackupSpecXML/12.1", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
