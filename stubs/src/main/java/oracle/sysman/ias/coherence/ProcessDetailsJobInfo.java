// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence;

public class ProcessDetailsJobInfo extends oracle.sysman.ias.coherence.JobInfo {
    public ProcessDetailsJobInfo() {}
    public void addNodeDetails(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public void setBatchId(java.lang.String batchId) {}
    public void setEMHostCredentials(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setEmUser(java.lang.String emUser) {}
    public void setTargetHost(java.lang.String host) {}
}
