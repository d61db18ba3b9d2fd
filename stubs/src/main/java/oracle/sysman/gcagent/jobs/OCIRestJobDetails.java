// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class OCIRestJobDetails extends oracle.sysman.gcagent.jobs.JobDetails {
    public OCIRestJobDetails() {}
    public void setArguments(java.lang.Object a0) {}
    public void setRestPayload(java.lang.Object a0) {}
}
