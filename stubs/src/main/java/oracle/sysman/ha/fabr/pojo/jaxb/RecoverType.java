// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public interface RecoverType {
    default void setBackupConfiguration(oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType backupConfig) {}
    default void setObjectList(oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType a0) {}
    default void setScheduler(oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType schType) {}
    default oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType getBackupConfiguration() { return null; }
    default oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType getScheduler() { return new oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType(); }
}
