// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.httpsupport;

public class SupportSession {
    public SupportSession() {}
    public void setAuthSession(oracle.sysman.emSDK.core.mos.model.oauth.MOSARUOAuthSession authSession) {}
    public void setCookieStoreId(java.lang.Object a0) {}
    public void setMosLoginId(java.lang.String a0) {}
    public void setMosPassword(char[] a0) {}
    public void setSecureToken(java.lang.String secureToken) {}
}
