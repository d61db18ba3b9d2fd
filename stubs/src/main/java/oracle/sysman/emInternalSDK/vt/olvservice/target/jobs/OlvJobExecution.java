// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.target.jobs;

public class OlvJobExecution {
    public OlvJobExecution() {}
    public java.lang.String getJobExecutionID() { return null; }
    public java.lang.String getJobName() { return null; }
    public java.lang.String getJobType() { return null; }
}
