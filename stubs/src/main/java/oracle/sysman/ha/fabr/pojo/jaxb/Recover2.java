// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class Recover2 {
    public Recover2() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType getBackupConfiguration() { return null; }
    public oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType getScheduler() { return new oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType(); }
}
