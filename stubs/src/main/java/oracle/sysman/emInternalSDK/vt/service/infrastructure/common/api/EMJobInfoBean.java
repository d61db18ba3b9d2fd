// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api;

public class EMJobInfoBean {
    public EMJobInfoBean() {}
    public java.lang.Object getJobActualID() { return null; }
    public java.lang.String getJobID() { return null; }
    public java.lang.String getJobName() { return null; }
    public void setJobActualID(java.lang.String a0) {}
    public void setJobID(java.lang.String jobID) {}
    public void setJobName(java.lang.String jobName) {}
}
