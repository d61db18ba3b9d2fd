// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class BasicReportJob {
    public BasicReportJob() {}
    public boolean canProceed() { return false; }
    public java.lang.String createJobs() { return null; }
    public java.util.HashMap getJobExceptions() { return new java.util.HashMap<>(); }
    public int getStatusCode() { return 0; }
    public void setSARMLogDirsMap(java.lang.Object a0) {}
}
