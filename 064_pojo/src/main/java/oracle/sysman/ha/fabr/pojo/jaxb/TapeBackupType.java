/*
 * Getters and setters for the three child elements of a tape backup, each holding one typed value.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

public interface TapeBackupType {

    void setOSBAdminServer(OSBAdminServerType value);

    OSBAdminServerType getOSBAdminServer();

    void setDBTapeBackup(DBTapeBackupType value);

    DBTapeBackupType getDBTapeBackup();

    void setFSTapeBackup(FSTapeBackupType value);

    FSTapeBackupType getFSTapeBackup();
}
