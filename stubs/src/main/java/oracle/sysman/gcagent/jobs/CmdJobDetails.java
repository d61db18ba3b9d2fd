// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class CmdJobDetails extends oracle.sysman.gcagent.jobs.JobDetails {
    public CmdJobDetails() {}
    public CmdJobDetails(java.lang.Object a0, java.lang.Object a1) {}
    public java.lang.String getCommand() { return null; }
    public void setArguments(java.lang.Object a0) {}
    public void setCommand(java.lang.String a0) {}
    public void setEnvironment(java.lang.Object a0) {}
}
