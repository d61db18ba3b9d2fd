// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the issue type, platform, release and conflicting patches it is made with and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class PlanIssue {
    private java.lang.String issueType;
    private java.lang.String platformId;
    private java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> issuePatches = new java.util.ArrayList<>();
    private java.lang.String releaseId;
    public static final java.lang.String CONFLICT_SET_ISSUE = "CONFLICT_SET_ISSUE";
    public PlanIssue() {}
    public PlanIssue(java.lang.String issueType, java.lang.String platformId, java.lang.String releaseId, java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> conflictingPatches, java.util.ArrayList<java.lang.String> mergeBugs, java.lang.String mergePatchesXml, java.lang.String mergeBugsXml, java.lang.Object a7) { this.issueType = issueType; this.platformId = platformId; this.releaseId = releaseId; this.issuePatches = conflictingPatches; }
    public java.lang.Object generateIssueGuid() { return null; }
    public java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> getIssuePatches() { return issuePatches; }
    public java.lang.Object getIssueType() { return issueType; }
    public java.lang.Object getPlatformId() { return platformId; }
    public java.lang.Object getReleaseId() { return releaseId; }
    public java.lang.Object getRequestXML() { return null; }
}
