// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class PlanResolution {
    public PlanResolution() {}
    public java.lang.String getCreateRequest() { return null; }
    public java.lang.Object getIssueGuid() { return null; }
    public java.lang.String getIssueType() { return null; }
    public java.lang.Object getPlatformId() { return null; }
    public void setCreateRequest(java.lang.String requestXML) {}
    public void setIssueGuid(java.lang.String issueGuid) {}
    public void setIssueType(java.lang.String issueType) {}
    public void setPlatformId(int a0) {}
    public void setRequestStatus(java.lang.String requestStatus) {}
}
