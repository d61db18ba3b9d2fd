// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans;

public class ProvCommonCredentialsDataBeanNG {
    private java.lang.String credGuid;
    private java.lang.String credName;
    private java.lang.String credOwner;
    public ProvCommonCredentialsDataBeanNG() {}
    public java.lang.Object getCredGuid() { return credGuid; }
    public java.lang.Object getCredName() { return credName; }
    public java.lang.Object getCredOwner() { return credOwner; }
    public void setCredGuid(java.lang.String credGuid) { this.credGuid = credGuid; }
    public void setCredHost(java.lang.String targetHost) {}
    public void setCredName(java.lang.String credName) { this.credName = credName; }
    public void setCredOwner(java.lang.String credOwner) { this.credOwner = credOwner; }
    public void setCredsHome(java.lang.String targetOH) {}
}
