// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public enum BackupType {
    ;
    public static final oracle.sysman.ha.restfulapi.schedulebackup.pojo.BackupType INCREMENTAL1 = null;
    public static java.lang.String getValue() { return null; }
}
