// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans;

public class ProvCommonCredentialsDataBean {
    private java.lang.String credsTarget;
    private java.lang.String password;
    private java.lang.String username;
    private java.lang.String productName;
    public ProvCommonCredentialsDataBean() {}
    public java.lang.Object getCredsTarget() { return credsTarget; }
    public java.lang.String getPassword() { return password; }
    public java.lang.String getProductName() { return productName; }
    public java.lang.String getUsername() { return username; }
    public boolean isCredentialsValid() { return false; }
    public void setCredsHome(java.lang.String targetOH) {}
    public void setCredsTarget(java.lang.String targetName) { this.credsTarget = targetName; }
    public void setPassword(java.lang.String passWd) { this.password = passWd; }
    public void setProductName(java.lang.String productName) { this.productName = productName; }
    public void setUsername(java.lang.String userName) { this.username = userName; }
}
