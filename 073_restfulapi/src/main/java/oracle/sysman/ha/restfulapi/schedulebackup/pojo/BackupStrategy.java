/*
 * Lists backup strategies as bare constants with no paired string value.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public enum BackupStrategy {
    ORACLE_SUGGESTED,
    CUSTOM,
    CONTROL_FILE;
}
