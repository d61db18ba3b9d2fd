/*
 * Pairs each incremental backup kind with a fixed string that getValue returns, different from the
 * constant's name.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public enum BackupIncrementalType {
    DIFFERENTIAL("incrementalDifferential"),
    CUMULATIVE("incrementalCumulative");

    private final String value;

    BackupIncrementalType(String value) {
        this.value=value;
    }

    public String getValue() {
        return this.value;
    }
}
