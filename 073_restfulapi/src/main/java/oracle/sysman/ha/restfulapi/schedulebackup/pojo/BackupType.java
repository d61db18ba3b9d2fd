package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

/**
 * Backup types a custom cloud-storage backup accepts. The handler compares the matched constant name with
 * getValue ignoring case, so the value is the constant name itself.
 */
public enum BackupType {
    INCREMENTAL1;

    public String getValue() {
        return name();
    }
}
