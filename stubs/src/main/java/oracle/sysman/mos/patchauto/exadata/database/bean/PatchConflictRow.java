// Stand-in for a class of the project's own package mos.patchauto.exadata.database.bean (part 083) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and the list of its child rows and gives them back, and does no other work.
package oracle.sysman.mos.patchauto.exadata.database.bean;

public class PatchConflictRow {
    private oracle.mos.patch.model.entities.plans.PatchPlan m_patch = new oracle.mos.patch.model.entities.plans.PatchPlan();
    private oracle.mos.patch.model.entities.plans.PlanIssue m_issue = new oracle.mos.patch.model.entities.plans.PlanIssue();
    private java.util.ArrayList<oracle.mos.patch.model.entities.plans.ResolutionRequest> m_requests = new java.util.ArrayList<>();
    private final java.util.List<oracle.sysman.mos.patchauto.exadata.database.bean.PatchConflictRow> children = new java.util.ArrayList<>();
    public PatchConflictRow() {}
    public java.util.List<oracle.sysman.mos.patchauto.exadata.database.bean.PatchConflictRow> getChildren() { return children; }
    public oracle.mos.patch.model.entities.plans.PlanIssue getIssue() { return m_issue; }
    public oracle.mos.patch.model.entities.plans.PatchPlan getPatch() { return m_patch; }
    public java.util.List<oracle.mos.patch.model.entities.plans.ResolutionRequest> getRequests() { return (java.util.List<oracle.mos.patch.model.entities.plans.ResolutionRequest>) m_requests; }
    public void setIssue(oracle.mos.patch.model.entities.plans.PlanIssue issue) { this.m_issue = issue; }
    public void setMessages(java.util.ArrayList<oracle.mos.patch.model.entities.plans.AnalysisResults.Message> messages) {}
    public void setPatch(oracle.mos.patch.model.entities.plans.PatchPlan patch) { this.m_patch = patch; }
    public void setRequestStatus(java.lang.String requestStatus) {}
    public void setRequests(java.util.ArrayList<oracle.mos.patch.model.entities.plans.ResolutionRequest> requests) { this.m_requests = requests; }
}
