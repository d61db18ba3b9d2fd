// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api;

public class EMJobInfoBean {
    private java.lang.String jobActualID;
    private java.lang.String m_jobID;
    private java.lang.String m_jobName;
    public EMJobInfoBean() {}
    public java.lang.Object getJobActualID() { return jobActualID; }
    public java.lang.String getJobID() { return m_jobID; }
    public java.lang.String getJobName() { return m_jobName; }
    public void setJobActualID(java.lang.String jobActualID) { this.jobActualID = jobActualID; }
    public void setJobID(java.lang.String jobID) { this.m_jobID = jobID; }
    public void setJobName(java.lang.String jobName) { this.m_jobName = jobName; }
}
