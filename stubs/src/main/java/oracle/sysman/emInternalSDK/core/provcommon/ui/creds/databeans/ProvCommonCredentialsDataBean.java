// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans;

public class ProvCommonCredentialsDataBean {
    public ProvCommonCredentialsDataBean() {}
    public java.lang.Object getCredsTarget() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.String getUsername() { return null; }
    public boolean isCredentialsValid() { return false; }
    public void setCredsHome(java.lang.String targetOH) {}
    public void setCredsTarget(java.lang.String targetName) {}
    public void setPassword(java.lang.String passWd) {}
    public void setProductName(java.lang.String a0) {}
    public void setUsername(java.lang.String userName) {}
}
