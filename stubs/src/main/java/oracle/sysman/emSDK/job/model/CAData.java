// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.job.model;

public class CAData {
    private java.lang.String cAName;
    private java.lang.Object description;
    private java.lang.Object jobType;
    private java.lang.Object targetType;
    private int jobTypeCategory;
    private java.lang.String m_jobId;
    private java.lang.Object version;
    public CAData() {}
    public CAData(java.lang.String cAName, java.lang.Object description, java.lang.Object jobType, boolean a3, java.lang.String owner, java.util.ArrayList a5, java.lang.Object targetType, int jobTypeCategory) { this.cAName = cAName; this.description = description; this.jobType = jobType; this.targetType = targetType; this.jobTypeCategory = jobTypeCategory; }
    public void addJobCredentials(oracle.sysman.emSDK.job.model.CredentialData credData) {}
    public java.lang.String getCAName() { return cAName; }
    public java.lang.Object getDescription() { return description; }
    public java.lang.Object getJobId() { return m_jobId; }
    public java.lang.Object getJobType() { return jobType; }
    public int getJobTypeCategory() { return jobTypeCategory; }
    public java.lang.String getNlsCAType() { return null; }
    public java.lang.Object getTargetType() { return targetType; }
    public java.lang.Object getVersion() { return version; }
    public void setExecutionId(java.lang.String a0) {}
    public void setJobCredentials(oracle.sysman.emSDK.job.model.CredentialData credData) {}
    public void setJobId(java.lang.String jobId) { this.m_jobId = jobId; }
    public void setVersion(java.lang.Object version) { this.version = version; }
}
