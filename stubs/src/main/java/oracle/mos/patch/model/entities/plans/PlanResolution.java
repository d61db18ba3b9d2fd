// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class PlanResolution {
    private java.lang.String createRequest;
    private java.lang.String m_issueGuid;
    private java.lang.String m_issueType;
    private int platformId;
    public PlanResolution() {}
    public java.lang.String getCreateRequest() { return createRequest; }
    public java.lang.Object getIssueGuid() { return m_issueGuid; }
    public java.lang.String getIssueType() { return m_issueType; }
    public java.lang.Object getPlatformId() { return platformId; }
    public void setCreateRequest(java.lang.String requestXML) { this.createRequest = requestXML; }
    public void setIssueGuid(java.lang.String issueGuid) { this.m_issueGuid = issueGuid; }
    public void setIssueType(java.lang.String issueType) { this.m_issueType = issueType; }
    public void setPlatformId(int platformId) { this.platformId = platformId; }
    public void setRequestStatus(java.lang.String requestStatus) {}
}
