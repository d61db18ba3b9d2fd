// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.page.rfe;

public class RfeMsgBean {
    public RfeMsgBean() {}
    public void setCacheKey(java.lang.String a0) {}
    public void setHostName(java.lang.String server) {}
    public void setRfeFileName(java.lang.String filename) {}
    public void setRfeReturnUrl(java.lang.String returnUrl) {}
    public void setRfeViewMode(boolean a0) {}
    public void setUseHostPrefCredsOfHostTgt(boolean a0) {}
}
