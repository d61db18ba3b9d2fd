/*
 * Pairs each backup scope with a fixed string from getValue; name() and toString() still give the
 * constant name, such as WHOLE rather than wholeDB.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public enum BackupScope {
    WHOLE("wholeDB"),
    TABLESPACE("tablespace"),
    DATAFILE("datafile"),
    RECOVERFILESONDISK("recoverFilesOnDisk"),
    ARCHIVELOG("archivelog"),
    CDBROOT("cdbRoot"),
    PDBS("pdbs");

    private final String value;

    BackupScope(String value) {
        this.value=value;
    }

    public String getValue() {
        return this.value;
    }
}
