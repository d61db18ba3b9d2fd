// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the credential reference set on it and hands it back (a bare reference when none was set).
package oracle.sysman.emSDK.core.sec.credstore.ui;

public class EMCredsSegmentBean {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credentialReference;
    public EMCredsSegmentBean() {}
    public void setPrefCredName(java.lang.String a0) {}
    public void addConfigOption(java.lang.String a0, java.lang.String a1) {}
    public void applyInputSettings() {}
    public void clearCurrentSelection() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference() { return credentialReference != null ? credentialReference : new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference(boolean a0) { return getCredentialReference(); }
    public java.lang.String getNewcredname() { return null; }
    public boolean isSaveCredSelected() { return false; }
    public void setActivity(oracle.sysman.emSDK.core.sec.credstore.EMActivity a0) {}
    public void setAlwaysSaveNewCred(boolean a0) {}
    public void setAuthenticatingTargetType(java.lang.Object targetType) {}
    public void setCredSetUsageType(java.lang.Object a0) {}
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credentialReference, oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode a1) { this.credentialReference = credentialReference; }
    public void setEnforcePrefCredsAreSet(boolean a0) {}
    public void setFilterCriteria(oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria a0) {}
    public void setInstruction(java.lang.String a0) {}
    public void setMode(oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode a0) {}
    public void setNewCredAllowed(boolean a0) {}
    public void setNewCredNamePrefix(java.lang.String a0) {}
    public void setNewCredTypeName(java.lang.String newCredType) {}
    public void setPasswordVerificationAllowed(boolean a0) {}
    public void setSearchByCredName(boolean a0) {}
    public void setSearchByCredSet(boolean a0) {}
    public void setShowSaveDetails(boolean a0) {}
    public void setShowTestButton(boolean a0) {}
    public void setStripeName(java.lang.String a0) {}
    public void setSupportedCredSets(java.lang.String[] scredSets) {}
    public void setSupportedCredTypes(java.lang.String[] supportedCredTypes) {}
    public void setTarget(java.lang.String targetName, java.lang.String a1) {}
    public void setTitle(java.lang.String a0) {}
    public static class CredSegmentMode {
        public static final oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode CREDS_SEGMENT_MODE_EDIT_MODE = new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode();
        public static final oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode CREDS_SEGMENT_MODE_VIEW_MODE = new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode();
        public CredSegmentMode() {}
    }
}
