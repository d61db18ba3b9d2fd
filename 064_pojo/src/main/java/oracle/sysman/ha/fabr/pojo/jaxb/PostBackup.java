/*
 * Element interface for PostBackup, adding no members to PostBackupType's live Callback list.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PostBackup extends PostBackupType, Element {

}
