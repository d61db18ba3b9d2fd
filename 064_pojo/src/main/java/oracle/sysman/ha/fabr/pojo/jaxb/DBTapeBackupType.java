package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Type of the DBTapeBackup element; the code reads none of its properties.
 */
public interface DBTapeBackupType {

}
