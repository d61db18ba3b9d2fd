// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the lists it hands out, and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class AnalysisResults {
    public AnalysisResults() {}
    public oracle.mos.patch.model.entities.plans.Validation getValidation() { return new oracle.mos.patch.model.entities.plans.Validation(); }
    public static class BackportRequest {
        public BackportRequest() {}
        public java.lang.Object getIssueGuid() { return null; }
        public oracle.mos.patch.model.entities.plans.PatchList getPatchList() { return new oracle.mos.patch.model.entities.plans.PatchList(); }
        public java.lang.Object getRequestStatus() { return null; }
        public java.lang.Object getRequestedDateMs() { return null; }
        public oracle.mos.patch.model.entities.plans.ResolutionMessageList getResolutionMessageList() { return new oracle.mos.patch.model.entities.plans.ResolutionMessageList(); }
        public oracle.mos.patch.model.entities.plans.ResolutionPatchList getResolutionPatchList() { return new oracle.mos.patch.model.entities.plans.ResolutionPatchList(); }
    }
    public static class ConflictSet {
        public ConflictSet() {}
        public java.lang.String getIssueGuid() { return null; }
        public oracle.mos.patch.model.entities.plans.PatchList getPatchList() { return new oracle.mos.patch.model.entities.plans.PatchList(); }
        public java.lang.String getRequestStatus() { return null; }
        public java.lang.String getRequestedDate() { return null; }
        public java.lang.Object getRequestedDateMs() { return null; }
        public oracle.mos.patch.model.entities.plans.ResolutionMessageList getResolutionMessageList() { return new oracle.mos.patch.model.entities.plans.ResolutionMessageList(); }
        public oracle.mos.patch.model.entities.plans.ResolutionPatchList getResolutionPatchList() { return new oracle.mos.patch.model.entities.plans.ResolutionPatchList(); }
    }
    public static class HomeGroup {
        public HomeGroup() {}
        public oracle.mos.patch.model.entities.plans.BackportRequestList getBackportRequestList() { return new oracle.mos.patch.model.entities.plans.BackportRequestList(); }
        public oracle.mos.patch.model.entities.plans.ConflictSetList getConflictSetList() { return new oracle.mos.patch.model.entities.plans.ConflictSetList(); }
        public java.lang.String getHostName() { return null; }
        public oracle.mos.patch.model.entities.plans.MessageList getMessageList() { return new oracle.mos.patch.model.entities.plans.MessageList(); }
        public java.lang.String getOracleHome() { return null; }
        public java.lang.String getOrgId() { return null; }
    }
    public static class Message {
        private java.lang.String m_messageId;
        private oracle.mos.patch.model.entities.plans.AnalysisResults.PatchList patchList = new oracle.mos.patch.model.entities.plans.AnalysisResults.PatchList();
        private java.lang.String severity;
        private java.lang.String text;
        public Message() {}
        public java.lang.String getMessageId() { return m_messageId; }
        public oracle.mos.patch.model.entities.plans.AnalysisResults.PatchList getPatchList() { return patchList; }
        public java.lang.String getResolutionText() { return null; }
        public java.lang.String getSeverity() { return severity; }
        public java.lang.String getText() { return text; }
        public void setMessageId(java.lang.String messageId) { this.m_messageId = messageId; }
        public void setPatchList(oracle.mos.patch.model.entities.plans.AnalysisResults.PatchList messagePatches) { this.patchList = messagePatches; }
        public void setSeverity(java.lang.String messageSeverity) { this.severity = messageSeverity; }
        public void setText(java.lang.String messageText) { this.text = messageText; }
    }
    public static class Patch {
        private java.lang.String m_abstract;
        private java.lang.Integer patchId;
        private java.lang.String m_patchName;
        private java.lang.String m_platformId;
        private java.lang.String m_releaseId;
        public Patch() {}
        public void addDeployabilityIssue(java.lang.Object a0) {}
        public java.lang.Object getAbstract() { return m_abstract; }
        public java.lang.Object getClassificationID() { return null; }
        public java.lang.Object getDescription() { return null; }
        public java.lang.Object getFrom() { return null; }
        public java.util.List<oracle.mos.patch.model.entities.plans.AnalysisResults.Patch.DeployabilityIssue> getIssues() { return new java.util.ArrayList<>(); }
        public java.lang.Object getLanguage() { return null; }
        public java.lang.Object getLanguageID() { return null; }
        public java.lang.Object getPatchID() { return null; }
        public java.lang.Object getPatchId() { return patchId; }
        public java.lang.Object getPatchName() { return m_patchName; }
        public java.lang.Object getPlatform() { return null; }
        public java.lang.Object getPlatformID() { return null; }
        public java.lang.String getPlatformId() { return m_platformId; }
        public java.lang.Object getProduct() { return null; }
        public java.lang.Object getProductID() { return null; }
        public java.lang.Object getRelease() { return null; }
        public java.lang.Object getReleaseID() { return null; }
        public java.lang.String getReleaseId() { return m_releaseId; }
        public java.lang.Object getType() { return null; }
        public java.lang.Object getUniquePatchID() { return null; }
        public boolean hasIssues() { return false; }
        public java.lang.Object isSystemPatch() { return null; }
        public void setAbstract(java.lang.String patchAbstract) { this.m_abstract = patchAbstract; }
        public void setPatchId(java.lang.Integer patchId) { this.patchId = patchId; }
        public void setPatchName(java.lang.String patchName) { this.m_patchName = patchName; }
        public void setPlatformId(java.lang.String platformId) { this.m_platformId = platformId; }
        public void setReleaseId(java.lang.String releaseId) { this.m_releaseId = releaseId; }
        public static class DeployabilityIssue {
            public DeployabilityIssue() {}
            public java.lang.Object getExpectedValue() { return null; }
            public java.lang.Object getFoundValue() { return null; }
            public java.lang.String getIssueMessage() { return null; }
            public oracle.mos.patch.model.entities.plans.Reason getReason() { return null; }
        }
        public static class DeployabilityIssueReason {
            public static final java.lang.Object ISSUE_MAKES_NON_DEPLOYABLE = null;
            public static final java.lang.Object ISSUE_OFFLINE_NON_DEPLOYABLE = null;
            public DeployabilityIssueReason() {}
        }
    }
    public static class PatchList {
        private java.util.List<oracle.mos.patch.model.entities.plans.AnalysisResults.Patch> patch = new java.util.ArrayList<>();
        public PatchList() {}
        public java.util.List<oracle.mos.patch.model.entities.plans.AnalysisResults.Patch> getPatch() { return patch; }
        public boolean isEmpty() { return false; }
    }
}
