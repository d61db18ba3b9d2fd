// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.schedulebackup;

public class HaBackupJobParams {
    public HaBackupJobParams() {}
    public java.lang.Object getJobDescription() { return null; }
    public java.lang.String getJobName() { return null; }
}
