/*
 * Element interface for PostPurgeBackup, adding no members to PostPurgeBackupType's live Callback
 * list.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PostPurgeBackup extends PostPurgeBackupType, Element {

}
