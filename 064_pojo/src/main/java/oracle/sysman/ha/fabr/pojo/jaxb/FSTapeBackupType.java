package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Type of the FSTapeBackup element; the code reads none of its properties.
 */
public interface FSTapeBackupType {

}
