// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class SqlJobDetails extends oracle.sysman.gcagent.jobs.JobDetails {
    public SqlJobDetails() {}
    public void setArguments(java.lang.Object a0) {}
    public void setSql(java.lang.Object a0) {}
}
