// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class SiEventProcessContext {
    public SiEventProcessContext() {}
    public java.sql.Connection getConnection() { return null; }
    public oracle.sysman.si.common.jobs.utils.JobLogger getLogger() { return new oracle.sysman.si.common.jobs.utils.JobLogger(); }
    public oracle.sysman.si.common.jobs.utils.TargetModelClient getTargetModelClient() { return new oracle.sysman.si.common.jobs.utils.TargetModelClient(); }
}
