// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.cloneHome;

public class CommandProcessor {
    public CommandProcessor() {}
    public int buildValidatedJobParams() { return 0; }
    public java.lang.String getError() { return null; }
    public oracle.sysman.emSDK.job.dtd.Parameter[] getJobParams() { return new oracle.sysman.emSDK.job.dtd.Parameter[0]; }
    public oracle.sysman.emSDK.job.dtd.Target[] getJobTargets() { return new oracle.sysman.emSDK.job.dtd.Target[0]; }
    public java.lang.String getJobType() { return null; }
    public void setParams(java.sql.Connection conn, oracle.sysman.emSDK.swlib.context.ProvisionContext a1) {}
}
