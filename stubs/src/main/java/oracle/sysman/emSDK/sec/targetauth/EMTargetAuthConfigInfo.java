// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth;

public class EMTargetAuthConfigInfo {
    public EMTargetAuthConfigInfo() {}
    public void addCustomProperty(java.lang.String a0, java.lang.String a1) {}
    public void addSecureTargetType(java.lang.String a0) {}
    public void addUrl(java.lang.String a0) {}
    public void setCredSetName(java.lang.String a0) {}
    public void setHandler(java.lang.Object a0) {}
    public void setHomePage(java.lang.String a0) {}
    public void setLoginPage(java.lang.String a0) {}
    public void setPasswordAtt(java.lang.String a0) {}
    public void setPluginName(java.lang.String a0) {}
    public void setSavecredsAtt(java.lang.String a0) {}
    public void setUsernameAtt(java.lang.String a0) {}
}
