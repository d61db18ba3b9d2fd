// Stand-in for a class of the project's own package gcagent.tmmain.persistence (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.persistence;

public class PersistenceManager {
    public static final java.lang.Object DELETE = null;
    public static final java.lang.Object DOWN_POLL_SLEEP = null;
    public static final java.lang.Object ESTABLISHING_CONNECTION = null;
    public static final java.lang.Object INITIALZE = null;
    public static final java.lang.Object MODIFY = null;
    public static final java.lang.Object MONITORING = null;
    public static final java.lang.Object NEW = null;
    public static final java.lang.Object RUNNING = null;
    public static final java.lang.Object STOPPED = null;
    public PersistenceManager() {}
    public static class MONITORING_STATE {
        public static final oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE DOWN_POLL_SLEEP = new oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE();
        public static final oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE ESTABLISHING_CONNECTION = new oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE();
        public static final oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE MONITORING = new oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE();
        public static final oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE STOPPED = new oracle.sysman.gcagent.tmmain.persistence.PersistenceManager.MONITORING_STATE();
        public MONITORING_STATE() {}
        public java.lang.String name() { return null; }
    }
    public enum NOTIFICATIONS {
        DELETE, MODIFY, NEW;
    }
    public enum STATE {
        INITIALZE, RUNNING, STOPPED;
    }
}
